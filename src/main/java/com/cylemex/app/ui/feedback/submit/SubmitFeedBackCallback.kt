/*
 * Sends three kinds of events from the feedback screen back into SubmitFeedBackFragment: the
 * runtime permission result, taps on an image's remove button, and taps on a feedback-type label.
 * It holds no state of its own and only reads and changes the fragment's adapters and fields, so
 * the fragment can register separate instances for each role. A denied permission leads to a
 * dialog whose button is handled by PermissionSettingsListener with kind 0.
 */
package com.cylemex.app.ui.feedback.submit

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.novelyouth.app.R

class SubmitFeedBackCallback(private val fragment: SubmitFeedBackFragment) :
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, ActivityResultCallback<Boolean> {
    /**
     * Receives the outcome of the fragment's permissionLauncher request; true means the media
     * permission was granted.
     */
    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.openImagePicker()
        } else {
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(fragment.getString(R.string.dialog_text_upload_permission))
                .setTitle(fragment.getString(R.string.dialog_title_permission))
                .setPositiveButton(R.string.dialog_button_grant_permission, PermissionSettingsListener(fragment, 0))
                .show()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.item_feed_back_img_remove) {
            fragment.imageAdapter.remove(position)
            // Removing an image frees a slot. The header item is appended again at the end if
            // fewer than 4 entries remain and it is absent, so removing one of 4 images leaves 3
            // and brings the header back.
            if (fragment.imageAdapter.itemCount < 4 && !fragment.imageAdapter.data.contains(fragment.imageAdapter.headerItem)) {
                fragment.imageAdapter.addData(fragment.imageAdapter.headerItem)
            }
            fragment.updateImageCount()
        }
    }

    /**
     * Feed types are 1-based, so the label at position 0 gives type 1, which is the fragment's
     * default.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        fragment.labelAdapter.selectedPosition = position
        fragment.labelAdapter.notifyDataSetChanged()
        fragment.feedType = position + 1
    }

}
