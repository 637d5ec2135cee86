/*
 * Shows an update dialog whose title, text, button labels and close-on-tap flag come from the
 * fragment arguments. onCreateView inflates the layout and keeps the binding. onViewCreated fills
 * in the texts and wires the two buttons to onCancel and onConfirm, and onResume sizes the window.
 * Lifecycle callbacks are also passed to FragmentTrackHelper for analytics tracking. Actions can
 * be set at any time before a tap, because the click handlers read the properties when a button is
 * pressed.
 */
package ui.language

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.ConfirmDialogBinding
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@SensorsDataIgnoreTrackAppViewScreen
class UpdateVersionDialog : DialogFragment() {
    /**
     * Read once, on first access, from arguments; a missing key gives null, and the layout's own
     * text then stays.
     */
    private val titleText: String? by lazy { arguments?.getString("dia_title") }
    private val contentText: String? by lazy { arguments?.getString("dia_desc") }
    private val confirmText: String? by lazy { arguments?.getString("dia_positive") }
    private val cancelText: String? by lazy { arguments?.getString("dia_negative") }
    private val extraText: String? by lazy { arguments?.getString("extra") }
    /** dia_dismiss (default true): a tap on either button also closes the dialog. */
    private val dismissOnClick: Boolean by lazy { arguments?.getBoolean("dia_dismiss", true) ?: true }

    /**
     * A no-op by default. The Any? return type lets any lambda be assigned, and its result is
     * ignored.
     */
    var onConfirm: () -> Any? = {}

    var onCancel: () -> Any? = {}

    /**
     * Non-null only from onCreateView until onDestroyView, so the !! uses in onViewCreated hold
     * within that span.
     */
    var binding: ConfirmDialogBinding? = null

    /** The action of the button labelled dia_positive (the layout's "negative" view runs onCancel). */
    fun setPositiveAction(action: () -> Unit) {
        onCancel = action
    }

    /** The action of the button labelled dia_negative (the layout's "positive" view runs onConfirm). */
    fun setNegativeAction(action: () -> Unit) {
        onConfirm = action
    }

    /**
     * Shows the dialog with no fragment tag.
     */
    fun show(manager: FragmentManager) = show(manager, null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = ConfirmDialogBinding.bind(inflater.inflate(R.layout.dia_update_version, container, false)).apply {
            binding = this
        }
        return viewBinding.rootLayout
    }

    override fun onDestroyView() {
        // Cleared before super, so the fragment does not hold on to destroyed views.
        binding = null
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        //自适应弹窗宽度
        val width = displayMetrics.widthPixels.times(0.83).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only arguments that were supplied replace the layout text.
        titleText?.let { binding!!.titleText.text = it }
        contentText?.let { binding!!.contentText.text = it }
        // The labels are crossed on purpose to match the setters: confirmText goes on
        // negativeButton, which runs onCancel, and cancelText goes on positiveButton, which runs
        // onConfirm.
        confirmText?.let { binding!!.negativeButton.text = it }
        cancelText?.let { binding!!.positiveButton.text = it }
        // The action runs before dismiss, so it still executes when the dialog is closed by the
        // same tap.
        binding!!.negativeButton.setOnClickListener { onCancel.invoke(); if (dismissOnClick) dismiss() }
        binding!!.positiveButton.setOnClickListener {
            onConfirm.invoke()
            if (dismissOnClick) dismiss()
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
