/*
 * Runs GET calls through OkHttp and wraps each outcome in an ApiResponse: the caller passes a URI,
 * headers from buildHeaders, query parameters and a ResponseParser, and HttpClient.get builds,
 * executes and parses. I/O and JSON errors become error responses rather than exceptions.
 */
package api

import android.net.Uri
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import line.auth.InternalAccessToken
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import response.ApiResponse
import java.io.IOException

/**
 * Sends the LINE API client's calls under [baseUri] and turns the JSON answers into ApiResponse.
 */
class ApiDispatcher(val baseUri: Uri, val httpClient: HttpClient) {

    /**
     * A parser may throw JSONException, which get reports as INTERNAL_ERROR.
     */
    fun interface ResponseParser<T> {
        fun parse(json: JSONObject): T
    }

    class HttpClient(private val client: OkHttpClient) {

        fun <T> get(
            uri: Uri,
            headers: Map<String, String>,
            queryParameters: Map<String, String>,
            parser: ResponseParser<T>
        ): ApiResponse<T> {
            // Parameters are appended to any already on the URI, so a key may appear twice.
            val builder = uri.buildUpon()
            queryParameters.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
            val request = Request.Builder().url(builder.build().toString())
            headers.forEach { (key, value) -> request.header(key, value) }
            return try {
                // execute blocks the calling thread; use closes the response even when parsing
                // throws.
                client.newCall(request.build()).execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    if (response.isSuccessful) {
                        ApiResponse.success(parser.parse(JSONObject(body)))
                    } else {
                        // A non-2xx status keeps the raw body as the message: a 404 with body "{}"
                        // gives SERVER_ERROR with "{}".
                        ApiResponse.ofError(LineApiResponseCode.SERVER_ERROR, LineApiError(body))
                    }
                }
            } catch (e: IOException) {
                ApiResponse.ofError(LineApiResponseCode.SERVER_ERROR, LineApiError(e.toString()))
            } catch (e: org.json.JSONException) {
                // Also catches a successful but empty or non-object body.
                ApiResponse.ofError(LineApiResponseCode.INTERNAL_ERROR, LineApiError(e.toString()))
            }
        }
    }

    companion object {
        /** The bearer authorization of the token; no headers without a token. */
        @JvmStatic
        fun buildHeaders(token: InternalAccessToken?): Map<String, String> =
            if (token == null) emptyMap() else mapOf("Authorization" to "Bearer " + token.accessToken)

        /** Reads whether the user agreed to the open chat terms. */
        @JvmField
        val agreementParser = ResponseParser { json -> json.optBoolean("agreed", false) }
    }
}
