package addata

import app.ads.AdsRepository

/** The app's ads repository, as the placement writer reaches it. */
object AdRepositories {
    @JvmStatic
    fun get(): AdsRepository = ads.RemoteConfig.adsRepository
}
