// Parked from com/cylemex/app/ui/feedback/detail/DetailAdapter.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import com.bumptech.glide.b_2
                            b_2.d(mContext).k(user.images[i])
                                .n(R.drawable.placeholder_gray)
                                .L(ImageLoadOptions.defaults())
                                .H(image)
                val t = reply.time * 1000L
                    .setGone(R.id.feedback_reply_image_group, reply.images.isNotEmpty())
                if (reply.images.isNotEmpty()) {
                        if (i < reply.images.size) {
                            b_2.d(mContext).k(reply.images[i])
                                .n(R.drawable.placeholder_gray)
                                .L(ImageLoadOptions.defaults())
                                .H(image)
                    .setText(R.id.feedback_reply_user_nick, user.nick)
                b_2.e(helper.itemView).k(user.avatar)
                    .f(R.drawable.img_user)
                    .n(R.drawable.img_user)
                    .L(ImageLoadOptions.defaults())
                    .H(helper.getView<ImageView>(R.id.feedback_reply_user_avatar))
                            b_2.d(mContext).k(user.images[i])
                                .n(R.drawable.placeholder_gray)
                                .L(ImageLoadOptions.defaults())
                                .H(image)
