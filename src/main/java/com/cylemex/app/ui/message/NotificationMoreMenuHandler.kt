/*
 * Two-argument callback for message list items, chosen by action code. Code 0 inflates a
 * more-options popup and shows it through a HighlightGuide. It then wires the delete, detail and
 * mark-read entries to listeners that each receive the same guide. Any other code handles
 * visibility reports: a message that stays visible for one second starts MessageShowAction.
 * Pending timers are kept per message id in the exposure view model.
 */
package com.cylemex.app.ui.message

import app.callbacks.CallbackDispatcher
import app.callbacks.MessageShowAction
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.novelyouth.app.R
import group.deny.highlight.HighlightImpl
import group.deny.highlight.HighlightGuide
import lambdas.ViewLambda
import app.model.NotificationMessage
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class NotificationMoreMenuHandler(
    private val fragment: NotificationFragment,
    private val controller: NotificationController,
    private val action: Int
) : Function2<Any?, Any, Any?> {
    override fun invoke(p1: Any?, p2: Any): Any? {
        // The first argument is cast before either branch runs, so a value that is not a
        // NotificationMessage fails here for every action.
        val messageId = (p1 as NotificationMessage).id.toString()
        return when (action) {
            0 -> {
                val v = p2 as View
                val menu = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.message_item_more_layout, null)
                val read: View = menu.findViewById<View>(R.id.message_menu_more_read)!!
                // The read entry shows only when status is 0; any other status hides it.
                read.isVisible = p1.status == 0
                val guide = HighlightGuide(fragment.requireActivity())
                val block = ViewLambda(7, v, menu)
                val highlight = guide.impl as HighlightImpl
                // Parameters are added only while the highlight is not showing, so a repeat call
                // while it is open does not add a second entry.
                if (!highlight.isShowing) {
                    highlight.highlightParameters.add(listOf(block.invoke()))
                }
                val maskContainer = highlight.maskContainer
                // The mask highlights nothing, is transparent, and consumes back presses.
                maskContainer.enableHighlight = false
                maskContainer.interceptBackPressed = true
                maskContainer.setBackgroundColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.transparent)
                )
                highlight.show()

                val delete: View = menu.findViewById<View>(R.id.message_menu_more_delete)!!
                delete.setOnClickListener(com.anythink.debug.adapter.a_2(fragment, 3, p1, guide))
                val detail: View = menu.findViewById<View>(R.id.message_menu_more_detail)!!
                detail.setOnClickListener(NotificationItemClickListener(fragment, p1, controller, guide, 0))
                val markRead: View = menu.findViewById<View>(R.id.message_menu_more_read)!!
                markRead.setOnClickListener(NotificationItemClickListener(fragment, p1, controller, guide, 1))
                Unit
            }
            else -> {
                val isVisible1 = p2 as Boolean
                val shareViewModel = fragment.exposureViewModel
                val bookId = p1.book?.bookId?.toString()
                val typeStr = controller.type.toString()
                val hasImg = p1.image.isNotEmpty()
                val isFold = p1.isFold

                // Ids already in exposedMessages are ignored, so no timer is started or removed
                // for them.
                if (!shareViewModel.exposedMessages.contains(messageId)) {
                    val disposables = shareViewModel.disposables
                    val messageTimers = shareViewModel.messageTimers
                    // A visible report starts a timer only when none is pending for this id, so
                    // each message has at most one timer.
                    if (isVisible1 && messageTimers[messageId] == null) {
                        // Report exposure once the message has stayed visible for one second
                        val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                        val consumer = CallbackDispatcher(
                            MessageShowAction(messageId, typeStr, bookId, hasImg, isFold, shareViewModel),
                            9
                        )
                        val disposable = timer
                            .doOnNext(consumer)
                            .subscribe()
                        // The disposable is kept by message id, to be found when the message
                        // hides, and also in disposables.
                        messageTimers[messageId] = disposable
                        disposables.add(disposable)
                    } else if (!isVisible1) {
                        messageTimers.remove(messageId)
                            ?.run(disposables::remove)
                    }
                }
                Unit
            }
        }
    }
}
