/*
 * Single-argument callback that casts its argument to a NotificationMessage. Codes 0 to 4 forward
 * the message, together with the controller, to one of five NotificationController handlers. Any
 * other code records a message_item_expand analytics event.
 */
package com.cylemex.app.ui.message

import group.deny.app.analytics.Analytics
import app.model.NotificationMessage
import org.json.JSONObject

class NotificationExpandTracker(private val controller: NotificationController, val action: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (action) {
            0 -> {
                NotificationController.onMessageClicked(controller, p1 as NotificationMessage)


            }
            1 -> {
                NotificationController.onBookExpandClicked(controller, p1 as NotificationMessage)
            }
            2 -> {
                NotificationController.onMessageTapped(controller, p1 as NotificationMessage)
            }
            3 -> {
                NotificationController.onCardClicked(controller, p1 as NotificationMessage)

            }
            4 -> {
                NotificationController.onExpandClicked(controller, p1 as NotificationMessage)
            }
            else -> {
                val message = p1 as NotificationMessage
                val msgId = message.id.toString()
                // type is the controller's list type written as text.
                val type = controller.type.toString()
                val bookId = message.book?.bookId?.toString()
                val hasImage = message.image.isNotEmpty()
                // The event is skipped when Analytics.sensorsApi is null. book_id is added only
                // when the message has a book, so a message without one sends just msg_id, type
                // and has_image.
                Analytics.sensorsApi?.track("message_item_expand", JSONObject().apply {
                    put("msg_id", msgId)
                    put("type", type)
                    if (bookId != null) put("book_id", bookId)
                    put("has_image", hasImage)
                })
                Unit
            }
        }

    }
}
