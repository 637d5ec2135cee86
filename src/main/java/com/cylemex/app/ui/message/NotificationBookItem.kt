package com.cylemex.app.ui.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.g_2
import com.bumptech.glide.Glide
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.model.NotificationMessage
import app.binding.MessageBookItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationBookItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {
    /**
     * Must be assigned before bindMessage or refreshDescription runs; as a lateinit property,
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var message: NotificationMessage
    /**
     * When true, bindMessage hides the timestamp view instead of filling it.
     */
    var sameDay = false
    var listener: ((NotificationMessage) -> Unit)? = null
    /**
     * Receives the message and the clicked "more actions" view, so a caller can anchor a menu to
     * it.
     */
    var actionListener: (
        (NotificationMessage, View) -> Unit
    )? = null
    var expandListener: ((NotificationMessage) -> Unit)? =
        null
    var visibleChangeListener: (
        (view: Boolean, message: NotificationMessage) -> Unit
    )? = null
    var fullVisibleChangeListener: (
        (view: Boolean, message: NotificationMessage) -> Unit
    )? = null

    /**
     * Inflated on first access and attached to this FrameLayout, so the child views exist only
     * after bindMessage or a refresh first touches binding.
     */
    private val binding by lazy {
        MessageBookItemBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    /**
     * Fills the views from message and sets the click handlers. Each handler reads its listener
     * field at click time, so listeners assigned after binding are still used.
     */
    fun bindMessage() {
        if (sameDay) {
            binding.messageCreateTime.isVisible = false
        } else {
            binding.messageCreateTime.isVisible = true
            val todayStart = g_2.l(System.currentTimeMillis())
            // createTime is multiplied by 1000 for comparison with the millisecond value from
            // g_2.l. A time at or after that value gets the "today" label.
            if (todayStart <= message.createTime * 1000L
            ) {
                binding.messageCreateTime.text =
                    context.getString(
                        R.string.message_today
                    )
            } else if (todayStart -
                86400000
                <= message.createTime * 1000L
            ) {
                // Reached when createTime * 1000 falls within 86,400,000 ms (one day) before that
                // value. For example, a time 3,600,000 ms before it is labelled "yesterday".
                binding.messageCreateTime.text =
                    context.getString(
                        R.string.message_yesterday
                    )
            } else {
                // Older times are formatted with the pattern from the date_format string, using
                // the default locale.
                binding.messageCreateTime.text = SimpleDateFormat(
                    context.getString(
                        R.string.date_format
                    ),
                    Locale.getDefault()
                ).format(
                    Calendar.getInstance().also {
                        it.timeInMillis = message.createTime * 1000L
                    }.time
                )
            }
        }
        binding.itemMessageDesc.text = message.desc
        // An empty desc hides the description view.
        binding.itemMessageDesc.isVisible = message.desc.isNotEmpty()
        binding.itemMessageTitle.text = message.title
        // The hint shows only when hintType is 0.
        binding.itemMessageHint.isVisible = message.hintType == 0
        // Two chained posts run the truncation check on later main-thread passes, after the new
        // title and description text have been set.
        binding.itemMessageTitle.post(::refreshTitle)
        // With no book, the cover and book title keep whatever they showed before.
        message.book?.run {
            Glide.with(context)
                .load(cover?.vert)
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                .into(binding.messageBookCover)
            binding.messageBookTitle.text = name
        }

        binding.actionMore.setOnClickListener {
            actionListener?.invoke(message, it)
        }
        binding.contentLayout.setOnClickListener {
            listener?.invoke(message)
        }
        // Expands both texts, hides the button, clears expanded and notifies expandListener. These
        // are the same steps as onExpandClicked.
        binding.messageMore.setOnClickListener {
            binding.itemMessageTitle.setExpand(true)
            binding.itemMessageDesc.setExpand(true)
            it.isVisible = false
            message.expanded = false
            expandListener?.invoke(message)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.itemMessageTitle.setDisableTouche(true)
        binding.itemMessageDesc.setDisableTouche(true)
    }

    fun refreshTitle() {
        binding.itemMessageDesc.post(
            ::refreshDescription
        )
    }

    /**
     * The more button is shown, and expanded set to true, when either the title or the description
     * reports truncation. Otherwise both are cleared.
     */
    fun refreshDescription() {
        val isMoreVisible = binding.itemMessageTitle.isTruncated() ||
            binding.itemMessageDesc.isTruncated()
        binding.messageMore.isVisible = isMoreVisible
        message.expanded = isMoreVisible
    }

    internal companion object {
        const val DEFAULT_VALUE = 0

        /** The "more" button: shows the whole title and text and reports the expand. */
        @JvmStatic
        fun onExpandClicked(item: NotificationBookItem, view: View) {
            item.binding.itemMessageTitle.setExpand(true)
            item.binding.itemMessageDesc.setExpand(true)
            view.isVisible = false
            item.message.expanded = false
            item.expandListener?.invoke(item.message)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
