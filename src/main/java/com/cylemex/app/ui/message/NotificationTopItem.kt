/*
 * Header view for a message list that shows a title chosen by type and an optional read-all
 * button. Callers set type, showReadAll and listener, then call bind. The binding inflates into
 * this view on first use.
 */
package com.cylemex.app.ui.message

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.novelyouth.app.R
import app.binding.MessageHeaderBinding

/**
 * 推送消息页- 置顶 View
 */
class NotificationTopItem @JvmOverloads constructor(context: Context) : FrameLayout(context) {
    var type = 0
    var showReadAll = false
    var listener: (() -> Unit)? = null
    private val binding by lazy {
        MessageHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Types 1, 3, 4 and 5 put a category heading and a space before the list title; for example,
     * type 3 gives the comment heading followed by the list title. Type 2 uses the activity string
     * alone, and any other type uses the plain list title.
     */
    private val topResByType
        get() = when (type) {
            1 -> context.getString(R.string.notification_head_system) + " " + context.getString(R.string.message_list_title)
            2 -> context.getString(R.string.notification_activity)
            3 -> context.getString(R.string.notification_head_comment) + " " + context.getString(R.string.message_list_title)
            4 -> context.getString(R.string.notification_head_follow) + " " + context.getString(R.string.message_list_title)
            5 -> context.getString(R.string.notification_head_writer) + " " + context.getString(R.string.message_list_title)
            else -> context.getString(R.string.message_list_title)
        }

    fun bind() {
        binding.messageTitle.text = topResByType
        binding.readAllMessage.isVisible = showReadAll
        if (showReadAll) {
            // listener is read at click time, so it may be set after bind. A later bind with
            // showReadAll false hides the button but leaves this handler attached.
            binding.readAllMessage.setOnClickListener {
                listener?.invoke()
            }
        }
    }
}
