/*
 * Wraps one picked image's Uri as an adapter entry whose item type is always 0.
 */
package com.cylemex.app.ui.feedback.submit

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity

class FeedBackImageItem(val imgUri: Uri) : MultiItemEntity {
    override val itemType: Int get() = 0
}
