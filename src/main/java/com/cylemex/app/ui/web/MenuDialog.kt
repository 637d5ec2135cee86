/*
 * Shows a bottom-anchored dialog with five fixed buttons, a horizontal list of extra menu items
 * and a title. It shares WebMenuViewModel with its activity, and observes that model's items and
 * title through MenuDialogCallback instances. The kind number of each callback picks its job: 0
 * replaces the list, 1 sets the title, and 2, used by the adapter, passes a tapped item to
 * resultCallback. The opener must set resultCallback and dismissCallback before showing the
 * dialog.
 */
package com.cylemex.app.ui.web

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WebMenuBinding
import app.callbacks.CallbackDispatcher2
import app.callbacks.DispatchLambda
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class MenuDialog : DialogFragment() {

    var resultCallback: DispatchLambda? = null
    var dismissCallback: CallbackDispatcher2? = null
    /**
     * Assigned in onCreateView, so any callback that touches the binding must run after the view
     * exists.
     */
    lateinit var mBinding : WebMenuBinding
    /**
     * Created on first access; its kind-2 callback forwards a tapped row's bundle to
     * resultCallback.
     */
    val adapter: MenuAdapter by lazy { MenuAdapter(MenuDialogCallback(this,2)) }
    private val viewModel : WebMenuViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.external_web_menu_dialog, container, false)
        mBinding = WebMenuBinding.bind(view)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, once the dialog window exists: full width, content
        // height, pinned to the bottom, with a transparent background so the layout's own
        // background shows.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each button gets its own listener instance, told apart by the number passed with the
        // dialog.
        mBinding.back.setOnClickListener (MenuClickListener(this,0))
        mBinding.refresh.setOnClickListener (MenuClickListener(this,1))
        mBinding.forward.setOnClickListener (MenuClickListener(this,2))
        mBinding.report.setOnClickListener (MenuClickListener(this,3))
        mBinding.close.setOnClickListener (MenuClickListener(this,4))
        mBinding.externalMenuList.adapter = adapter
        mBinding.externalMenuList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val itemsCallback = MenuDialogCallback(this,0)
        // LiveData delivers the current value when the observer becomes active, so the list and
        // the title fill in as soon as the dialog starts.
        viewModel.items.observe(this) { itemsCallback.invoke(it) }

        val titleCallback = MenuDialogCallback(this,1)
        viewModel.title.observe(this) { titleCallback.invoke(it) }
    }
}
