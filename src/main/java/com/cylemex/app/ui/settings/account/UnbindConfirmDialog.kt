/*
 * Shows a centred confirmation dialog that either unlinks a social account or, once setMessage is
 * called, confirms exiting. Callers set pendingSnsAccount, hideCancelButton and the message before
 * the view is created, because onViewCreated reads them once to fill in the text, the confirm
 * label and the cancel button's visibility. Both buttons are handled by SnsButtonClickListener,
 * which reads the same fields again on click.
 */
package com.cylemex.app.ui.settings.account

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.DialogConfirmBinding
import com.novelyouth.app.R
import com.cylemex.app.BaseDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import common.ObjectPair

@SensorsDataIgnoreTrackAppViewScreen
class UnbindConfirmDialog : BaseDialogFragment<DialogConfirmBinding>() {
    /**
     * SnsButtonClickListener reads this pair when confirm is clicked: the first value is the
     * fragment, the second the platform name.
     */
    var pendingSnsAccount: ObjectPair? = null
    /**
     * Besides hiding the button, true makes the confirm click skip the unbind request.
     */
    var hideCancelButton = false
    var exitMode = false

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val displayMetrics = resources.displayMetrics
            // Width is 83% of the screen width, truncated: a 1080 px screen gives 896 px (from
            // 896.4).
            val width = (displayMetrics.widthPixels * 0.83f).toInt()
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            it.window?.setLayout(width, height)
            it.window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Stays empty unless setMessage is called.
     */
    private var message = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener(SnsButtonClickListener(this, 0))
        binding.confirmButton.setOnClickListener(SnsButtonClickListener(this, 1))
        // Read only here, so calling setMessage after the view exists leaves the shown text
        // unchanged.
        binding.descText.text = message

        binding.confirmButton.text = getString(if (exitMode) {
            R.string.confirm_exit_app
        } else {
            R.string.account_unbind_dialog_btn_confirm
        })

        binding.cancelButton.visibility = if (hideCancelButton) View.GONE else View.VISIBLE
    }

    override fun initView() {}


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogConfirmBinding.bind(
            inflater.inflate(R.layout.dialog_unbind_confirm, container, false)
        )

    fun setMessage(message: String) {
        this.message = message
        // Any message also switches the confirm label to confirm_exit_app.
        this.exitMode = true
    }
}
