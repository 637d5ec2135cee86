/*
 * Declares Retrofit GET endpoints for ad lists, ad and H5 configuration, and reward claiming. Each
 * one returns an RxJava Single of a network model. Retrofit generates the implementation, and no
 * request goes out until the Single is subscribed.
 */
package app.ads2

import group.deny.ad.core.network.AdRewardModel
import group.deny.ad.core.network.AdsConfigModel
import group.deny.ad.core.network.AdsConfigsModel
import group.deny.ad.core.network.AdsRewardModel
import group.deny.ad.core.network.H5ConfigsModel
import io.reactivex.Single as AsyncResult
import retrofit2.http.GET as HttpGet
import retrofit2.http.Query as QueryParam

interface AdsApi {

    @HttpGet("v1/mn/getInfo")
    fun getH5Config(): AsyncResult<H5ConfigsModel>

    @HttpGet("v1/ads.unlogin_list_new")
    fun getUnloginAdsList(): AsyncResult<AdsConfigsModel>

    @HttpGet("v1/ads.config")
    fun getAdsConfig(): AsyncResult<AdsConfigModel>

    /**
     * The query keys differ from the parameter names: rootId is sent as id and adId as version_id.
     */
    @HttpGet("v1/ads.finish_new")
    fun finishAdReward(
        @QueryParam("id") rootId: Int,
        @QueryParam("version_id") adId: Int,
    ): AsyncResult<AdRewardModel>

    @HttpGet("v1/ads.list_new")
    fun getAdsList(@QueryParam("book_id") id: Int): AsyncResult<AdsConfigsModel>

    @HttpGet("v1/ads.reward")
    fun getAdsReward(): AsyncResult<AdsRewardModel>
}
