/*
 * Renders one notification message as a card. bind fills the date header, title, description,
 * ongoing time, hint, image and click targets from message and isSameDay. Because message is
 * lateinit, it must be assigned before bind. Text measurement steps are posted to run later.
 * updateShowMore decides whether "show more" appears and records the answer in message.canExpand.
 * expand opens both texts and reports through expandListener.
 */
package com.cylemex.app.ui.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.MessageItemBinding
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.model.NotificationMessage
import com.cylemex.app.ui.message.ActiveItemAction as UpdateAction

class NotificationActiveItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * The layout is inflated into this view on first access, so its child views exist only once
     * bind or a companion method touches binding.
     */
    private val binding: MessageItemBinding by lazy {
        MessageItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    lateinit var message: NotificationMessage
    var isSameDay = false

    var listener: ((NotificationMessage) -> Unit)? = null
    var actionListener: ((NotificationMessage, View) -> Unit)? = null
    var expandListener: ((NotificationMessage) -> Unit)? = null
    var visibleChangeListener: ((Boolean, NotificationMessage) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, NotificationMessage) -> Unit)? = null

    fun bind() {
        if (isSameDay) {
            binding.messageCreateTime.visibility = View.GONE
        } else {
            binding.messageCreateTime.visibility = View.VISIBLE
            val todayStart = androidx.databinding.g_2.l(System.currentTimeMillis())
            // createTime is in seconds and is scaled to milliseconds first. A time at or after
            // todayStart shows "today", and one within the 86,400,000 ms before it shows
            // "yesterday". Older times use the date_format pattern.
            if (todayStart <= message.createTime * 1000L) {
                binding.messageCreateTime.text = context.getString(R.string.message_today)
            } else if (todayStart - 86400000L <= message.createTime * 1000L) {
                binding.messageCreateTime.text = context.getString(R.string.message_yesterday)
            } else {
                binding.messageCreateTime.text = SimpleDateFormat(
                    context.getString(R.string.date_format), Locale.getDefault()
                ).format(Calendar.getInstance().apply { timeInMillis = message.createTime * 1000L }.time)
            }
        }

        binding.itemMessageDesc.text = message.desc
        binding.itemMessageDesc?.visibility = if (message.desc.isNotEmpty()) View.VISIBLE else View.GONE

        binding.itemMessageTitle.text = message.title

        // Only type 2 messages with a positive ongoingTime, also in seconds, show the ongoing time
        // line.
        if (message.type == 2 && message.ongoingTime > 0L) {
            binding.itemMessageTimeStamp.visibility = View.VISIBLE
            binding.itemMessageTimeStamp.text = context.getString(
                R.string.actcenter_ongoing_time,
                SimpleDateFormat(
                    context.getString(R.string.datetime_format_minute), Locale.getDefault()
                ).format(Calendar.getInstance().apply { timeInMillis = message.ongoingTime * 1000L }.time)
            )
        } else {
            binding.itemMessageTimeStamp.visibility = View.GONE
        }

        binding.itemMessageHint.visibility = if (message.hintStatus == 0) View.VISIBLE else View.GONE
        // The top row shows when either the timestamp or the hint is visible, and collapses when
        // both are gone.
        binding.messageTop.visibility =
            if (binding.itemMessageTimeStamp.visibility == View.VISIBLE ||
                binding.itemMessageHint.visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE

        // Posting defers this step to the view's message queue, so it runs after this bind pass
        // has set the texts.
        binding.itemMessageTitle.post(UpdateAction(this, 0))

        // The placeholder doubles as the error image, so a failed load leaves the placeholder in
        // place.
        com.bumptech.glide.Glide.with(context)
            .load(message.imageUrl)
            .placeholder(R.drawable.banner_placeholder)
            .error(R.drawable.banner_placeholder)
            .into(binding.itemMessageImg)

        // Modes 0, 1 and 2 of one listener class tell apart taps on the card body, the
        // more-actions button and "show more".
        binding.clContent.setOnClickListener(NotificationActiveItemClickListener(this, 0))
        binding.actionMore.setOnClickListener(NotificationActiveItemClickListener(this, 1))
        binding.showMore.setOnClickListener(NotificationActiveItemClickListener(this, 2))

        binding.itemMessageTitle.setDisableTouche(true)
        binding.itemMessageDesc.setDisableTouche(true)
    }

    companion object {
        @JvmStatic
        fun scheduleUpdate(v: NotificationActiveItem) {
            v.binding.itemMessageDesc.post(UpdateAction(v, 1))
        }

        @JvmStatic
        fun expand(item: NotificationActiveItem, view: View?) {
            item.binding.itemMessageTitle.setExpand(true)
            item.binding.itemMessageDesc.setExpand(true)
            // The tapped view must be non-null and is hidden. Clearing canExpand records that the
            // message is already expanded.
            view!!.visibility = View.GONE
            item.message.canExpand = false
            item.expandListener?.invoke(item.message)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Shows "show more" only while the title or the description is cut off
        @JvmStatic
        fun updateShowMore(item: NotificationActiveItem) {
            val overflowing = item.binding.itemMessageTitle.isOverflowing() ||
                item.binding.itemMessageDesc.isOverflowing()
            item.binding.showMore.visibility = if (overflowing) View.VISIBLE else View.GONE
            // canExpand follows the same test, so it is false whenever "show more" is hidden.
            item.message.canExpand = overflowing
        }
    }
}
