/*
 * Runs when a banner's one-second exposure timer fires. It reports a banner_show event with the
 * banner's ids and current section id, then updates the ExposureViewModel that scheduled it.
 */
package app.callbacks

import app.data.AppDataProvider
import group.deny.app.analytics.Analytics
import org.json.JSONObject

class BannerShowAction(
    val bannerId: String,
    val bannerPosition: String,
    val eventId: String,
    val groupId: String,
    val viewModel: ExposureViewModel
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        val sensorData = JSONObject().apply {
            put("banner_type", "2")
            put("banner_id", bannerId)
            put("banner_position", bannerPosition)
            put("event_id", eventId)
            put("group_id", groupId)
            put("section", AppDataProvider.createReadRepository().getSectionId().toString())
        }
        Analytics.sensorsApi?.track("banner_show", sensorData)
        // Marking the banner exposed before dropping its timer leaves no moment where both of
        // scheduleBannerExposure's checks pass.
        viewModel.exposedBanners.add(bannerId)
        viewModel.bannerTimers.remove(bannerId)
    }
}
