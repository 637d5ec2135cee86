/*
 * Builds one of NetworkModule's networking objects, chosen by kind. One is an OkHttpClient
 * carrying the module's header interceptor and a logger. The other is a Retrofit instance with
 * Moshi JSON conversion and RxJava 2 calls that go through the module's client. Each invoke builds
 * a new object.
 */
package app.network

import app.analytics.NetworkModule
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as RxCallAdapterFactory
import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory as JsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import io.reactivex.schedulers.Schedulers as SchedulerPool

class NetworkFactory(
    @JvmField val module: NetworkModule,
    @JvmField val kind: Int,
) : () -> Any {
    // Kind 0 builds the HTTP client, any other kind the Retrofit instance.
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(module.headerInterceptor.value)
                val loggingInterceptor = LoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                loggingInterceptor.level = if (module.debug) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
                // Added after the header interceptor, so when module.debug is true the logged
                // requests already carry those headers.
                builder.addInterceptor(loggingInterceptor)
                builder.build()
            }
            else -> {
                // The system property api.base.url points the app at another server, such as a
                // local stand-in.
                val baseUrl = System.getProperty("api.base.url", "https://api.service.example/")
                val builder = Retrofit.Builder().baseUrl(baseUrl)
                builder.addConverterFactory(JsonConverterFactory.create(Moshi.Builder().build()))
                val scheduler = SchedulerPool.io() ?: throw NullPointerException("scheduler == null")
                // Calls made through this adapter subscribe on the io scheduler, so callers need
                // not pick a thread for the request.
                builder.addCallAdapterFactory(RxCallAdapterFactory.createWithScheduler(scheduler))
                builder.client(module.client.value)
                builder.build()
            }
        }
    }
}
