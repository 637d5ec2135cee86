/*
 * Binds each FeedUser to a feedback list row: nickname, formatted time, content, reply count, a
 * type label from a string array, an avatar and up to four thumbnails. Every bind hides all four
 * thumbnails first, and loadImage shows only the slots it fills, so a recycled row never keeps
 * another item's pictures. Clicks on the four thumbnail views are registered as child clicks,
 * which the fragment's listener handles.
 */
package com.cylemex.app.ui.feedback.user

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifOptions
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.model.FeedUser
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserFeedBackAdapter :
    BaseQuickAdapter<FeedUser, BaseViewHolder>(R.layout.item_user_feed_back) {

    /**
     * The stable id is the item's id widened to Long, or 0 when there is no item at that position
     * or its id is null; the row-tap handler reads the feed id back from here.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id?.toLong() ?: 0L

    override fun convert(
        helper: BaseViewHolder,
        item: FeedUser
    ) {
        // item.time is in seconds, so it is multiplied by 1000 for Date; a new formatter is built
        // on every bind from the datetime_format_seconds pattern.
        helper.setText(R.id.user_feed_nick, item.nickName)
            .setText(
                R.id.user_feed_time,
                SimpleDateFormat(
                    mContext.getString(R.string.datetime_format_seconds),
                    Locale.getDefault()
                ).format(Date(item.time * 1000L))
            )
            .setText(R.id.user_feed_content, item.content)
            .setText(R.id.user_feed_back_num, item.backCount.toString())
            .setText(
                R.id.user_feed_back_type,
                mContext.resources.getStringArray(R.array.use_feed_items)
                    .let {
                        // feedback types are 1-based
                        val type = item.type
                        // Example: type 3 with a five-entry array gives it[2]; type 0, a negative
                        // type or type 6 gives an empty label.
                        if (it.size >= type && type > 0) it[type - 1] else ""
                    }
            )
            .setVisible(R.id.user_feed_img_one, false)
            .setVisible(R.id.user_feed_img_two, false)
            .setVisible(R.id.user_feed_img_three, false)
            .setVisible(R.id.user_feed_img_four, false)
            .setGone(R.id.user_feed_tips, item.showTips)
            .addOnClickListener(R.id.user_feed_img_one)
            .addOnClickListener(R.id.user_feed_img_two)
            .addOnClickListener(R.id.user_feed_img_three)
            .addOnClickListener(R.id.user_feed_img_four)

        // Colours the tip from index 2 up to, but not including, the last character; the string
        // must be at least three characters long for setSpan to accept the range.
        val spannableString = SpannableString(mContext.getString(R.string.tips_new_feed_back))
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#CE0000")),
            2,
            spannableString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        helper.setText(R.id.user_feed_tips, spannableString)

        Glide.with(mContext)
            .load(item.avatar)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.img_user)
                    .error(R.drawable.img_user)
                    .dontAnimate()
                    .set(GifOptions.DISABLE_ANIMATION, true)
            )
            .into(helper.getView<ImageView>(R.id.user_feed_avatar))

        // Only the first four images get a slot: index counts up for every image, so a fifth or
        // later image matches no branch and is skipped. img_group is shown when there is at least
        // one image and hidden otherwise.
        val images = item.images
        if (!images.isNullOrEmpty()) {
            helper.setGone(R.id.img_group, true)
            var index = 0
            for (item1 in images) {
                when (index++) {
                    0 -> loadImage(
                        helper.getView(R.id.user_feed_img_one),
                        item1
                    )
                    1 -> loadImage(
                        helper.getView(R.id.user_feed_img_two),
                        item1
                    )
                    2 -> loadImage(
                        helper.getView(R.id.user_feed_img_three),
                        item1
                    )
                    3 -> loadImage(
                        helper.getView(R.id.user_feed_img_four),
                        item1
                    )
                }
            }
        } else {
            helper.setGone(R.id.img_group, false)
        }
    }

    private companion object {
        /**
         * Makes the slot visible again after the reset in convert, then loads the path with a
         * cross-fade.
         */
        fun loadImage(imageView: AppCompatImageView, path: String) {
            imageView.visibility = View.VISIBLE
            Glide.with(imageView)
                .load(path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
    }
}
