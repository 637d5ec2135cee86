package app.data

import android.util.Log
import android.view.View
import androidx.datastore.preferences.protobuf.d
import app.account.email.BindEmailFragment
import app.account.email.EmailStateObserver
import app.account.email.ViewModelCallback
import app.ads.AdsConfigMapper
import app.ads.AdsConfigSyncTask
import app.callbacks.EventCallback
import app.encoding.JsonEncoderConfig
import app.encoding.JsonObjectEncoder
import app.functions.ValueConsumer
import app.functions.ValueMapper
import app.model.AdsConfig
import app.model.ApiResult
import app.model.H5ExpiryInfo
import app.transport.TransportBackend
import app.transport.TransportRequest
import app.transport.UploadResponse
import com.google.firebase.encoders.EncodingException
import com.cylemex.app.ui.settings.email.EmailState
import com.elritix.data.MappingFunction
import searchui.LoadResultHandler
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * One class serves many callbacks, keyed by kind. The target must have the type that kind expects,
 * or the cast throws ClassCastException.
 */
class HttpRequestSender(val target: Any, val kind: Int) : ValueConsumer, ValueMapper {
    /**
     * Kinds not listed fall through to ViewModelCallback.
     */
    override fun accept(message: Any) {
        when (kind) {
            0,
            1 -> (target as MappingFunction).invoke(message)
            2,
            3 -> (target as LoadResultHandler).invoke(message)
            9,
            11,
            12 -> (target as AdsConfigSyncTask).invoke(message)
            13,
            14 -> (target as EmailStateObserver).invoke(message)
            15 -> {
                // Kind 15 ignores the message: it hides the progress view, re-enables the button
                // and moves to the SET_PWD step.
                val fragment = target as BindEmailFragment
                fragment.getVerifyCodeRoot().continueLoadingProgress.visibility = View.GONE
                fragment.getVerifyCodeRoot().continueButton.isClickable = true
                fragment.getViewModel().stepState.emit(EmailState.SET_PWD)
            }
            16,
            17,
            18,
            19,
            20,
            21 -> (target as EmailStateObserver).invoke(message)
            22 -> (target as ViewModelCallback).invoke(message)
            23 -> (target as EventCallback).invoke(message)
            24,
            25,
            26,
            27 -> (target as ViewModelCallback).invoke(message)
            else -> (target as ViewModelCallback).invoke(message)
        }
    }

    /**
     * Each kind casts its result to a fixed type. Every kind except 4, 6, 7, 8 and 10 must yield
     * an ApiResult.
     */
    override fun apply(input: Any): Any = when (kind) {
        4 -> {
            (target as MappingFunction).invoke(input) as Int
        }
        6,
        7 -> {
            (target as AdsConfigMapper).invoke(input) as List<*>
        }
        8 -> {
            (target as MappingFunction).invoke(input) as H5ExpiryInfo
        }
        10 -> {
            (target as AdsConfigMapper).invoke(input) as AdsConfig
        }
        else -> {
            (target as ViewModelCallback).invoke(input) as ApiResult
        }
    }

    // Posts the gzip-compressed JSON body; connection failures map to 500, encoding and I/O failures to 400.
    @Throws(IOException::class)
    fun send(someObject: Any): d {
        // Requires a TransportRequest argument and a TransportBackend target.
        val request = someObject as TransportRequest
        val backend = target as TransportBackend
        val url = request.url
        // Level 4 is Log.INFO.
        if (Log.isLoggable(com.bumptech.glide.c_2.y("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url)
        }
        val url2 = request.url
        val httpURLConnection: HttpURLConnection = url2.openConnection() as HttpURLConnection
        // Connect timeout is 30000 ms (30 s), while the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(backend.readTimeout)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed, so 301, 302 and 307 reach the Location branch below.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val str = request.apiKey
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str)
        }
        try {
            // The nested use blocks close the gzip stream, which writes its trailer, before the
            // connection stream.
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    val body = request.body
                    val bufferedWriter = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    val config = backend.encoder.encoderConfig as JsonEncoderConfig
                    val encoder = JsonObjectEncoder(
                        bufferedWriter,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    encoder.encode(body)
                    encoder.finish()
                    // The BufferedWriter is never closed, so without this flush the buffered JSON
                    // would not reach the gzip stream before it closes.
                    encoder.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            com.bumptech.glide.c_2.y("CctTransportBackend")
            return d(500, null, 0)
        } catch (e: UnknownHostException) {
            com.bumptech.glide.c_2.y("CctTransportBackend")
            return d(500, null, 0)
        } catch (e: EncodingException) {
            com.bumptech.glide.c_2.y("CctTransportBackend")
            return d(400, null, 0)
        } catch (e: IOException) {
            com.bumptech.glide.c_2.y("CctTransportBackend")
            return d(400, null, 0)
        }
        // Reading the status only after the body has been written sends the request.
        val responseCode = httpURLConnection.getResponseCode()
        if (Log.isLoggable(com.bumptech.glide.c_2.y("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        com.bumptech.glide.c_2.r(
            "CctTransportBackend",
            "Content-Type: %s",
            httpURLConnection.getHeaderField("Content-Type")
        )
        com.bumptech.glide.c_2.r(
            "CctTransportBackend",
            "Content-Encoding: %s",
            httpURLConnection.getHeaderField("Content-Encoding")
        )
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            return if (responseCode == 200) {
                httpURLConnection.getInputStream().use { inputStream ->
                    val responseStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    responseStream.use {
                        // Only a 200 response carries a wait time; every other status reports 0.
                        val waitMillis = UploadResponse.parse(BufferedReader(InputStreamReader(responseStream))).waitMillis
                        d(responseCode, null, waitMillis)
                    }
                }
            } else {
                d(responseCode, null, 0)
            }
        }
        // Redirect results carry the Location header as a URL.
        return d(responseCode, URL(httpURLConnection.getHeaderField("Location")), 0)
    }
}
