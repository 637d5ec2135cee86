/*
 * Shows the push notice dialog, whose two buttons use MainClickHandler modes 0 and 1. However it
 * closes, onDismiss writes a timestamp under "show_push_notice". The timestamp is pushed six days
 * ahead when the check box is ticked.
 */
package com.cylemex.app.ui.main

import android.content.DialogInterface
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.NoticeDialogBinding
import com.novelyouth.app.R
import com.cylemex.app.BaseDialogFragment
import app.data.AppDataProvider

class NoticeTipsDialog : BaseDialogFragment<NoticeDialogBinding>() {

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val currentTime = System.currentTimeMillis()
        val disableTime = if (binding.noticeCheck.isChecked) {
            // Closing at time T stores T plus six days when ticked, and T itself otherwise.
            currentTime + DateUtils.DAY_IN_MILLIS * 6
        } else {
            currentTime
        }
        AppDataProvider.createChapterRepository().coreStore.preferences
            .putLong(disableTime, "show_push_notice")
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Touching outside and pressing back cannot close the dialog, so only the buttons
            // dismiss it.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            val displayMetrics = resources.displayMetrics
            // The width is 83% of the screen, so 1080 px gives 896 px.
            dialog?.window?.setLayout((displayMetrics.widthPixels * 0.83f).toInt(), -2)
            dialog?.window?.setGravity(17)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NoticeDialogBinding {
        return NoticeDialogBinding.bind(inflater.inflate(R.layout.notice_tips_dialog, container, false))
    }

    override fun initView() {
        binding.noticeTipsLeftBtn.setOnClickListener(MainClickHandler(this, 0))
        binding.noticeTipsRightBtn.setOnClickListener(MainClickHandler(this, 1))
    }
}
