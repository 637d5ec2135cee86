/*
 * Presents the exit confirmation as a bottom sheet-like dialog with an OK and a Cancel button.
 * Both buttons get an ExitClickListener bound to this fragment, told apart by the ints 0 and 1.
 * The handler stored in binding3 can also be set through the listener alias.
 */
package dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.novelyouth.app.R
import com.cylemex.app.BaseDialogFragment
import app.binding.ExitDialogBinding
import app.holder.MultiHandler

class ExitDialogFragment : BaseDialogFragment<ExitDialogBinding>() {

    override fun initView() {}

    /**
     * Window size and gravity are applied in onResume, after the dialog window exists, stretching
     * it to full width at the bottom.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OK passes 0 and Cancel passes 1 to the shared listener class.
        binding!!.okButton.setOnClickListener(ExitClickListener(this, 0))
        binding!!.cancelButton.setOnClickListener(ExitClickListener(this, 1))

    }


    /**
     * Backing field for listener; both names read and write the same value.
     */
    @JvmField
    var binding3: MultiHandler? = null

    /** The exit confirmation's handler, under the name the back-press callback sets. */
    var listener: MultiHandler?
        get() = binding3
        set(value) {
            binding3 = value
        }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExitDialogBinding =
        ExitDialogBinding.bind(inflater.inflate(R.layout.dialog_exit, container, false))
}
