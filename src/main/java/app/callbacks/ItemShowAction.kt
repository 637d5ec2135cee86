/*
 * Reports an item_show event for one book on the search_explore page when its exposure timer
 * fires. When personalized is set, it also queues personalized exposure work. It then marks the
 * book exposed in the shared ExposureViewModel.
 */
package app.callbacks

import androidx.work.ExistingWorkPolicy
import androidx.work.workDataOf
import group.deny.app.analytics.Analytics
import org.json.JSONObject

class ItemShowAction(
    val item: ItemSensorData,
    val personalized: Boolean,
    val bookId: String,
    val viewModel: ExposureViewModel
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        val sensorData = JSONObject().apply {
            // Nullable fields are put only when present, so the event omits them instead of
            // sending null.
            item.recommendId?.let { put("recommend_id", it) }
            put("page", "search_explore")
            item.rankingType?.let { put("ranking_type", it) }
            put("book_id", item.bookId)
            item.rankId?.let { put("ranking_id", it) }
            item.rankingScope?.let { put("ranking_scope", it) }
            put("ui_type", item.uiType)
            put("index_in_group", item.indexInGroup)
            put("index_in_page", item.indexInPage)
            item.dataId?.let { put("data_id", it) }
        }
        Analytics.sensorsApi?.track("item_show", sensorData)

        if (personalized) {
            val map = linkedMapOf("book_id" to bookId)
            val pairs = map.toList().toTypedArray()
            val data = workDataOf(*pairs)
            // The unique work named PersonalizedBookExposeWorker carries book_id.
            // APPEND_OR_REPLACE chains each new request after any pending one.
            app.work.WorkRequests.b.beginUniqueWork(
                "PersonalizedBookExposeWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                app.work.WorkRequests.g("PersonalizedBookExposeWorker", data)
            ).enqueue()
        }

        // The bookId parameter, not item.bookId, keys the exposure state.
        viewModel.exposedBooks.add(bookId)
        viewModel.bookTimers.remove(bookId)
    }
}
