/*
 * Base for full-screen dialog fragments whose content is a subclass's view binding. onCreateDialog
 * builds the dialog, onCreateView stores the binding from createBinding, and onViewCreated calls
 * initView. onDestroyView drops the binding and clears subscriptions, so subclasses touch binding
 * only between those two points. Lifecycle steps are also reported to FragmentTrackHelper.
 */
package com.cylemex.app

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable

abstract class BaseDialogFragment<VB : ViewBinding>:DialogFragment() {


    protected var _binding: VB? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    val binding: VB get() = _binding!!
    val disposables = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Tapping outside the content cancels the dialog, which also dismisses the fragment.
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Final, so subclasses cannot skip this cleanup; views taken from the binding must not be used
     * after it.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        disposables.clear()
    }

    abstract fun initView()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 记录 Fragment 切换生命周期
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Final, unlike onResume, so the pause tracking always runs.
     */
    final override fun onPause() {
        super.onPause()
        // 记录 Fragment 切换生命周期
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // 记录 Fragment 切换生命周期
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 记录 Fragment 切换生命周期
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }




}
