/*
 * Confirms deleting history entries, with the cancel and delete buttons each wired to
 * DeleteDialogClickListener. The caller must set host before delete is pressed, because the
 * listener takes the HistoryFragment from it. The hint text is the string passed to show, which is
 * saved before the view exists.
 */
package com.cylemex.app.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.binding.LibraryDeleteDialogBinding
import com.cylemex.app.BaseDialogFragment
import store.DataStore

@SensorsDataIgnoreTrackAppViewScreen
class DeleteHistoryDialog :
    BaseDialogFragment<LibraryDeleteDialogBinding>() {

    /**
     * DeleteDialogClickListener casts this value to HistoryFragment.
     */
    var host: DataStore? = null
    var title: String? = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LibraryDeleteDialogBinding {
        return LibraryDeleteDialogBinding.bind(
            inflater.inflate(
                R.layout.dialog_library_delete,
                container,
                false
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener(DeleteDialogClickListener(this, 0))
        binding.delete.setOnClickListener(DeleteDialogClickListener(this, 1))
        // title was already set by show before the view was created.
        binding.deleteHint.text = title

    }

    override fun show(manager: FragmentManager, s: String?) {
        // The tag argument becomes the hint text, while the real fragment tag is always the fixed
        // string.
        title = s
        super.show(manager, "history_delete_dialog")
    }

    override fun onResume() {
        super.onResume()
        // The window is 83% of the screen width; for example, 1080 px gives (1080 × 0.83).toInt()
        // = 896.
        val width = requireContext().resources.displayMetrics.widthPixels
        dialog?.window?.setLayout((width * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initView() {

    }


}
