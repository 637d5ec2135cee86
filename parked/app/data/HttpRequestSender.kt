// Parked, not compiled: code moved verbatim out of pending/app/data/HttpRequestSender.kt (first-commit lines as numbered below).
// Why: Firebase datatransport's CCT uploader (not served); nothing builds HttpRequestSender with a transport backend

// --- first-commit lines 3-3 ---
import android.util.Log

// --- first-commit lines 5-5 ---
import androidx.datastore.preferences.protobuf.d

// --- first-commit lines 12-13 ---
import app.encoding.JsonEncoderConfig
import app.encoding.JsonObjectEncoder

// --- first-commit lines 19-22 ---
import app.transport.TransportBackend
import app.transport.TransportRequest
import app.transport.UploadResponse
import com.google.firebase.encoders.EncodingException

// --- first-commit lines 26-36 ---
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

// --- first-commit lines 105-202 ---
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

