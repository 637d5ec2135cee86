package com.cylemex.app.ui.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.g_2
import com.novelyouth.app.R
import app.binding.MessageItemBinding2 as MessageItemBinding
import app.model.NotificationMessage
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 推送消息, 只显示文字
 */
class NotificationItem @JvmOverloads constructor(context: Context) : FrameLayout(context) {
    lateinit var message: NotificationMessage
    var listener: ((NotificationMessage) -> Unit)? = null
    var actionListener: ((NotificationMessage, view: View) -> Unit)? = null
    var visibleChangeListener: ((visible: Boolean, message: NotificationMessage) -> Unit)? = null
    var fullVisibleChangeListener: ((visible: Boolean, message: NotificationMessage) -> Unit)? = null
    var sameDay: Boolean = false
    private val binding by lazy {
        MessageItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Call only after message is assigned, since it is lateinit; sameDay hides the time header for
     * rows that share a day with the row above.
     */
    fun bind() {
        if (sameDay) {
            binding.messageCreateTime.isGone = true
        } else {
            binding.messageCreateTime.isGone = false
            // message.time is in seconds and is scaled by 1000 to compare with these millisecond
            // values, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
            val today = g_2.l(System.currentTimeMillis())
            binding.messageCreateTime.text = if (today <= message.time * 1000L) {
                context.getString(R.string.message_today)
            } else if (today - 24 * 3600 * 1000 <= message.time * 1000L) {
                context.getString(R.string.message_yesterday)
            } else {
                // Anything older uses the date pattern from resources in the default locale.
                val format: DateFormat =
                    SimpleDateFormat(context.getString(R.string.date_format), Locale.getDefault())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = message.time * 1000L
                format.format(calendar.time)
            }
        }
        binding.itemMessageDesc.text = message.desc
        binding.itemMessageTitle.text = message.title
        binding.itemMessageDesc.isVisible = message.desc.isNotEmpty()
        // Unread messages (status 0) show the hint dot
        binding.itemMessageHint.isVisible = message.status == 0
        if (message.moreUrl.isNotEmpty()) {
            binding.messageViewMore.isVisible = true
            binding.contentLayout.setOnClickListener {
                // The listener is read at click time, so it may be assigned after bind.
                val listener = listener ?: return@setOnClickListener
                listener.invoke(message)
            }
        } else {
            binding.messageViewMore.isGone = true
        }
        // The action listener is also read when clicked, and a null listener makes the click do
        // nothing.
        binding.actionMore.setOnClickListener {
            val actionListener = actionListener ?: return@setOnClickListener
            actionListener.invoke(message, it)
        }
    }
}
