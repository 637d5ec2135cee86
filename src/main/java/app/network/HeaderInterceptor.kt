/*
 * OkHttp interceptor that adds app, device and locale headers plus a lang query parameter to every
 * request. It then estimates how far the device clock is from the server's, using the response
 * Date header and the measured round trip. serverTimeOffset holds that estimate in seconds and
 * changes only when a Date header parses.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import apiconfig.ApiHeaders as ModelMapper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class HeaderInterceptor : Interceptor {
    @JvmField
    var serverTimeOffset = 0L

    @JvmField
    var authToken: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val url = originRequest.url.newBuilder()

        url.addQueryParameter("lang", ModelMapper.LANG)

        val builder = originRequest.newBuilder()
            .addHeader("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            .addHeader("User-Agent", ModelMapper.UA)
            .addHeader("X-App-Version", ModelMapper.APP_VERSION)
            .addHeader("X-App-Fc", ModelMapper.FC)
            .addHeader("X-App-MediaSource", ModelMapper.MEDIA_SOURCE)
            .addHeader("X-App-BuildChannel", ModelMapper.BUILD_CHANNEL)
            .addHeader("Authorization", authToken ?: "")
            .addHeader("Device-Uuid", ModelMapper.DEVICE_ID)
            .addHeader("Accept-Language", ModelMapper.LANG)
            .addHeader("X-TIMEZONE", ModelMapper.TIMEZONE)
            .addHeader("X-OPERATOR", ModelMapper.OPERATOR_INFO)
            .url(url.build())

        var response: Response
        val startNs = System.nanoTime()
        response = chain.proceed(builder.build())
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        response.header("Date")?.let {
            try {
                val date =
                    SimpleDateFormat(
                        "EEE, dd MMM yyyy HH:mm:ss z",
                        Locale.US,
                    ).parse(it)
                date?.time?.let {
                    // Assumes the server stamped Date halfway through the round trip. Date
                    // 1,000,000 ms and tookMs 400 give 1,000,200, and a local time of 1,005,200
                    // then gives an offset of 5. A positive offset means the device runs ahead,
                    // and the division by 1000 truncates toward zero.
                    val serverTime = it + tookMs / 2
                    serverTimeOffset = (System.currentTimeMillis() - serverTime) / 1000
                }
            } catch(e: Exception) {
                // An unparsable Date header leaves the offset unchanged.
            }
        }
        return response
    }
}
