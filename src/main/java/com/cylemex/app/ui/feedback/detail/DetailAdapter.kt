/*
 * Renders a feedback thread in a RecyclerView: an opening post, replies and user replies, each a
 * FeedItem whose viewType picks the layout. BaseQuickAdapter asks getDefItemViewType for the type,
 * onCreateDefViewHolder inflates the matching layout, and convert fills it according to the item's
 * concrete class. All three item kinds follow one pattern. Each formats a timestamp given in
 * seconds and shows up to four image slots. Each also registers click listeners on every slot, so
 * the adapter's child-click handler can react to image taps.
 */
package com.cylemex.app.ui.feedback.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R

import util.BookStringHelper
import image.ImageLoadOptions
import model.FeedHeader
import model.FeedItem
import model.FeedReply
import model.FeedUserReply

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class DetailAdapter : BaseQuickAdapter<FeedItem, BaseViewHolder>(ArrayList()) {
    override fun getDefItemViewType(position: Int): Int {
        // The type comes from the item, so an item whose viewType is not 1, 2 or 3 makes
        // onCreateDefViewHolder throw.
        return mData[position].viewType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each known type inflates its own layout; any other value throws IllegalArgumentException
        // with the type in its message instead of returning a blank holder.
        return when (viewType) {
            1 -> createBaseViewHolder(parent, R.layout.item_feed_detail_header)
            2 -> createBaseViewHolder(parent, R.layout.item_feed_detail_reply)
            3 -> createBaseViewHolder(parent, R.layout.item_feed_detail_user_reply)
            else -> throw IllegalArgumentException(BookStringHelper.concat(viewType, "No such viewType of ", ", Cannot create ViewHolder."))
        }
    }

    override fun convert(helper: BaseViewHolder, item: FeedItem) {
        when (val feedItem = item) {
            is FeedHeader -> {
                val user = feedItem.user
                // user.type is 1-based: type 1 reads types[0], while type 0 gives index -1, and a
                // type beyond the array length gives an index past its end.
                val index = user.type - 1
                val types = mContext.resources.getStringArray(R.array.use_feed_items)
                // Out-of-range indexes show an empty type label instead of throwing.
                val typeString = if (types.size <= index || index < 0) "" else types[index]
                // Times are stored in seconds and Date expects milliseconds, so 1,700 seconds
                // becomes 1,700,000 ms.
                val t = user.time * 1000L
                // setGone shows the image group only when there is at least one image and hides it
                // with GONE otherwise, so the four slots take no space on text-only posts.
                helper.setText(R.id.feedback_detail_content, user.content)
                    .setText(R.id.feedback_detail_type, typeString)
                    .setText(R.id.feedback_detail_time, SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault()).format(Date(t)))
                    .setGone(R.id.feedback_detail_image_group, user.images.isNotEmpty())
                    .addOnClickListener(R.id.feedback_detail_image_1)
                    .addOnClickListener(R.id.feedback_detail_image_2)
                    .addOnClickListener(R.id.feedback_detail_image_3)
                    .addOnClickListener(R.id.feedback_detail_image_4)
                // With an empty list the slots are skipped; because the group is hidden, whatever
                // state a recycled holder left in them does not show.
                if (user.images.isNotEmpty()) {
                    // Exactly four slots exist, so at most four images show, and any image beyond
                    // the fourth is never loaded.
                    for (i in 0..3) {
                        val image: ImageView = when (i) {
                            0 -> helper.getView<ImageView>(R.id.feedback_detail_image_1)
                            1 -> helper.getView(R.id.feedback_detail_image_2)
                            2 -> helper.getView(R.id.feedback_detail_image_3)
                            3 -> helper.getView(R.id.feedback_detail_image_4)
                            else -> {
                                throw IllegalArgumentException("没有更多图片了")
                            }
                        }
                        // With two images, slots 0 and 1 load them and slots 2 and 3 become
                        // INVISIBLE.
                        if (i < user.images.size) {
                            image.visibility = View.VISIBLE
                            Glide.with(mContext).load(user.images[i])
                                .placeholder(R.drawable.placeholder_gray)
                                .transition(ImageLoadOptions.defaults())
                                .into(image)
                        } else {
                            // INVISIBLE keeps the empty slot's layout space, unlike GONE.
                            // Visibility is set on every bind because a recycled holder may have
                            // shown more images before.
                            image.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            is FeedReply -> {
                val reply = feedItem.reply
                // Replies carry createTime in seconds, converted to milliseconds the same way as
                // the header time.
                val t = reply.createTime * 1000L
                helper.setText(R.id.feedback_reply_content, reply.content)
                    .setText(R.id.feedback_reply_time, SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault()).format(Date(t)))
                    .setGone(R.id.feedback_reply_image_group, reply.items.isNotEmpty())
                    .addOnClickListener(R.id.feedback_reply_image_1)
                    .addOnClickListener(R.id.feedback_reply_image_2)
                    .addOnClickListener(R.id.feedback_reply_image_3)
                    .addOnClickListener(R.id.feedback_reply_image_4)
                // Same four-slot rule as the header, driven by reply.items instead of images.
                if (reply.items.isNotEmpty()) {
                    for (i in 0..3) {
                        val image: ImageView = when (i) {
                            0 -> helper.getView<ImageView>(R.id.feedback_reply_image_1)
                            1 -> helper.getView(R.id.feedback_reply_image_2)
                            2 -> helper.getView(R.id.feedback_reply_image_3)
                            3 -> helper.getView(R.id.feedback_reply_image_4)
                            else -> {
                                throw IllegalArgumentException("没有更多图片了")
                            }
                        }
                        if (i < reply.items.size) {
                            image.visibility = View.VISIBLE
                            Glide.with(mContext).load(reply.items[i])
                                .placeholder(R.drawable.placeholder_gray)
                                .transition(ImageLoadOptions.defaults())
                                .into(image)
                        } else {
                            image.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            is FeedUserReply -> {
                val user = feedItem.user
                val t = user.time * 1000L
                helper.setText(R.id.feedback_reply_user_content, user.content)
                    .setText(R.id.feedback_reply_user_nick, user.nickName)
                    .setText(R.id.feedback_reply_user_time, SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault()).format(Date(t)))
                    .setGone(R.id.feedback_reply_user_image_group, user.images.isNotEmpty())
                    .addOnClickListener(R.id.feedback_reply_user_image_1)
                    .addOnClickListener(R.id.feedback_reply_user_image_2)
                    .addOnClickListener(R.id.feedback_reply_user_image_3)
                    .addOnClickListener(R.id.feedback_reply_user_image_4)
                // The avatar shows img_user while loading and when the load fails, so a missing or
                // broken avatar URL still leaves a picture.
                Glide.with(helper.itemView).load(user.avatar)
                    .error(R.drawable.img_user)
                    .placeholder(R.drawable.img_user)
                    .transition(ImageLoadOptions.defaults())
                    .into(helper.getView<ImageView>(R.id.feedback_reply_user_avatar))
                // Same four-slot image handling as the other two kinds.
                if (user.images.isNotEmpty()) {
                    for (i in 0..3) {
                        val image: ImageView = when (i) {
                            0 -> helper.getView<ImageView>(R.id.feedback_reply_user_image_1)
                            1 -> helper.getView(R.id.feedback_reply_user_image_2)
                            2 -> helper.getView(R.id.feedback_reply_user_image_3)
                            3 -> helper.getView(R.id.feedback_reply_user_image_4)
                            else -> {
                                throw IllegalArgumentException("没有更多图片了")
                            }
                        }
                        if (i < user.images.size) {
                            image.visibility = View.VISIBLE
                            Glide.with(mContext).load(user.images[i])
                                .placeholder(R.drawable.placeholder_gray)
                                .transition(ImageLoadOptions.defaults())
                                .into(image)
                        } else {
                            image.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}
