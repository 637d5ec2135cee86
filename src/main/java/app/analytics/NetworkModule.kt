package app.analytics

import app.callbacks.ItemFactory
import app.network.HeaderInterceptor
import app.network.NetworkFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The API's HTTP stack: the header interceptor, the client and the Retrofit instance, each built on
 * first use (NetworkFactory builds the client and Retrofit), and the services made from them.
 * debug logs whole request and response bodies.
 */
class NetworkModule(@JvmField val debug: Boolean = false) {

    val headerInterceptor: Lazy<HeaderInterceptor> = lazy { ItemFactory(4).invoke() as HeaderInterceptor }

    val client: Lazy<OkHttpClient> = lazy { NetworkFactory(this, 0).invoke() as OkHttpClient }

    val retrofit: Lazy<Retrofit> = lazy { NetworkFactory(this, 1).invoke() as Retrofit }

    fun <T> create(service: Class<T>): T = retrofit.value.create(service)

    companion object {
        /** The one module the app shares. */
        @JvmStatic
        val lazyInstance: Lazy<NetworkModule> = lazy { NetworkModule() }
    }
}
