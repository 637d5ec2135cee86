/*
 * A two-button confirmation dialog configured entirely through its arguments bundle: title,
 * content, both button texts, and an optional left-button background and text colour. The right
 * button runs actionListener and then dismisses, while the left one only dismisses. On each start
 * the window is sized to 83% of the screen width.
 */
package com.cylemex.app.ui.settings

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.novelyouth.app.R
import com.cylemex.app.BaseDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.binding.DialogBinding

@SensorsDataIgnoreTrackAppViewScreen
class TwoButtonDialogFragment : BaseDialogFragment<DialogBinding>() {
    private val titleText by lazy { arguments?.getString("dialog_title") }
    private val descriptionText by lazy { arguments?.getString("dialog_content") }
    private val negativeText by lazy { arguments?.getString("left_content") }
    private val positiveText by lazy { arguments?.getString("right_content") }
    /**
     * getInt gives 0 for a missing key, so a background of 0 or a colour of 0 (transparent) keeps
     * the layout's default; the value is null only when there are no arguments.
     */
    private val backgroundRes by lazy { arguments?.getInt("left_btn_style") }
    private val textColor by lazy { arguments?.getInt("left_btn_color") }
    /**
     * The listener is not saved with the fragment, so a dialog the system recreates has no
     * listener and its confirm button only dismisses.
     */
    var actionListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        // For example, a 1080 px wide screen gives a width of 896 px, and the height wraps the
        // content.
        dialog?.window?.setLayout((dm.widthPixels * 0.83f).toInt(),WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        binding.titleText.text = titleText
        binding.dialogContent.text = descriptionText
        binding.leftButton.text = negativeText
        binding.rightButton.text = positiveText
        backgroundRes?.takeIf { it != 0 }?.let { binding.leftButton.setBackgroundResource(it) }
        if (textColor != null && textColor != Color.TRANSPARENT) binding.leftButton.setTextColor(textColor!!)
        binding.leftButton.setOnClickListener { handleCancel() }
        binding.rightButton.setOnClickListener { handleConfirm() }
    }


    private fun handleCancel() {
        dismiss()
    }

    private fun handleConfirm() {
        actionListener?.invoke()
        dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogBinding {
        return DialogBinding.bind(inflater.inflate(R.layout.dialog_common_two_layout, parent, false))
    }
}
