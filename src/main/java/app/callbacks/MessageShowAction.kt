/*
 * Reports a message_item_show event for one message when its exposure timer fires, with book_id
 * included only when bookId is non-null. It then records the id in exposedMessages and drops the
 * message's entry from messageTimers.
 */
package app.callbacks

import group.deny.app.analytics.Analytics
import org.json.JSONObject

class MessageShowAction(
    val messageId: String,
    val messageType: String,
    val bookId: String?,
    val hasImage: Boolean,
    val isFold: Boolean,
    val viewModel: ExposureViewModel
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        val sensorData = JSONObject().apply {
            put("msg_id", messageId)
            put("type", messageType)
            if (bookId != null) put("book_id", bookId)
            put("has_image", hasImage)
            put("is_fold", isFold)
        }
        Analytics.sensorsApi?.track("message_item_show", sensorData)
        viewModel.exposedMessages.add(messageId)
        viewModel.messageTimers.remove(messageId)
    }
}
