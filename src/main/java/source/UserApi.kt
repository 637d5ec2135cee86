package source

import app.network.HeaderInterceptor
import me.ApiService
import network.ApiClient

/**
 * The store's remote side: the ApiService built on the network module's Retrofit, and the auth
 * token the header interceptor sends.
 */
class UserApi(@JvmField val client: ApiClient) {

    val api: ApiService by lazy { client.create(ApiService::class.java) }

    val service: ApiService
        get() = api

    /** The holder of the server time offset (its interceptor reads the Date header). */
    val timeSync: UserApi
        get() = this

    val timeInfo: Lazy<HeaderInterceptor>
        get() = client.headerInterceptor

    fun setToken(token: String) {
        client.headerInterceptor.value.authToken = token
    }

    fun updateToken(token: String) {
        setToken(token)
    }
}
