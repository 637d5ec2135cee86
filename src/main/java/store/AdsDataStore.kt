package store

import app.adapter.WrapperAdapter
import app.ads2.AdsApi
import app.analytics.NetworkModule
import app.data.AppDataProvider
import app.h5config.MultiRoleHandler
import com.cylemex.app.CyleMexApp
import remote.AdsRemoteSource

/**
 * Where the ads data lives: [local] wraps the ad database, [remote] the ads backend. Rows are kept
 * per signed-in user (0 for a guest).
 */
class AdsDataStore(app: CyleMexApp) {
    val local: MultiRoleHandler = MultiRoleHandler(WrapperAdapter(app))

    val remote: AdsRemoteSource by lazy {
        AdsRemoteSource(NetworkModule.lazyInstance.value.create(AdsApi::class.java))
    }

    fun userId(): Int = AppDataProvider.currentUserId()

    /** The user id, under the name the lazily read userId supplier (o_2 kind 20) calls. */
    fun getAdsSwitch(): Int = userId()

    /** The user id that keys the stored splash placement ("splash_ad_placement_id:<id>"). */
    fun placementIndex(): Int = userId()
}
