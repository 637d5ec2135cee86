package remote

import app.ads2.AdsApi
import network.ApiClient
import retrofit2.Retrofit

/**
 * The ad and user-action stores' remote side: the network module's Retrofit (serviceCreator) and
 * the ad/H5 configuration API built on it.
 */
class RemoteClient(@JvmField val client: ApiClient) {
    val serviceCreator: Retrofit
        get() = client.retrofit.value

    val service: AdsApi by lazy { serviceCreator.create(AdsApi::class.java) }

    val api: AdsApi
        get() = service
}
