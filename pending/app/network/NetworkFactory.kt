package app.network

import app.analytics.NetworkModule
import calladapter.RxCallAdapterFactory
import com.squareup.moshi.b0_2
import com.squareup.moshi.y_2
import converter.JsonConverterFactory
import httplogging.LoggingInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import scheduling.SchedulerPool

class NetworkFactory(
    @JvmField val module: NetworkModule,
    @JvmField val kind: Int,
) : () -> Any {
    // Kind 0 builds the HTTP client, any other kind the Retrofit instance.
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val builder = OkHttpClient.Builder()
                // Application interceptors run in the order added, so the logger sees requests
                // after these headers are attached.
                builder.addInterceptor(module.headerInterceptor.value)
                val loggingInterceptor = LoggingInterceptor()
                loggingInterceptor.redactedHeaders = emptySet()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                // Full bodies are logged only when module.debug is set; otherwise logging stays
                // off.
                loggingInterceptor.level = if (module.debug) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
                builder.addInterceptor(loggingInterceptor)
                builder.build()
            }
            else -> {
                val baseUrl = "https://api.service.example/"
                val builder = Retrofit.Builder().baseUrl(baseUrl)
                builder.addConverterFactory(JsonConverterFactory(b0_2(y_2(0))))
                // Fails at once with a NullPointerException if the io scheduler is not set up.
                val scheduler = SchedulerPool.io ?: throw NullPointerException("scheduler == null")
                builder.addCallAdapterFactory(RxCallAdapterFactory(scheduler, 0))
                // Requests go through the client held by module.client, so they pass its
                // interceptors.
                builder.client(module.client.value)
                builder.build()
            }
        }
    }
}
