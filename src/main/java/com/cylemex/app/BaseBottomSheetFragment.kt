/*
 * Base for bottom-sheet dialogs whose layout comes from a subclass's view binding, sized to a
 * fixed or screen-relative height and opened fully expanded. Subclasses supply createBinding and
 * initView. onCreateView stores the binding, onViewCreated then calls initView, and onDestroyView
 * drops the binding and clears subscriptions. onStart attaches a BottomSheetDismissCallback so
 * that dragging the sheet down to its collapsed state dismisses the fragment, and lifecycle steps
 * report to FragmentTrackHelper.
 */
package com.cylemex.app

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBottomSheetFragment<VB : ViewBinding>() : BottomSheetDialogFragment() {
    protected var _binding: VB? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, because
     * _binding is null outside that span.
     */
    val binding: VB get() = _binding!!
    val disposables = CompositeDisposable()
    /**
     * Zero means unset; any non-zero value wins over heightRatio in onStart.
     */
    protected var fixedHeight: Int = 0 // 固定高度
    protected var heightRatio: Float = 0.88f // 高度占屏幕比例

    /**
     * Final so every subclass keeps the CommentBottomSheetStyle theme; setStyle has to run before
     * the dialog is created.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Log.isLoggable("FragmentManager", 2)) {
            toString()
        }
        // dialog style and theme
        setStyle(STYLE_NORMAL, R.style.CommentBottomSheetStyle)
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

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear() disposes the held subscriptions but leaves the container usable, so the same
        // instance serves the next view.
        disposables.clear()
    }

    abstract fun initView()



    override fun onStart() {
        super.onStart()
        val metrics = resources.displayMetrics
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. If the
        // design_bottom_sheet lookup returns null, sizing and background are skipped.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val layoutParams = bottomSheet?.layoutParams
        // Example: with fixedHeight 0 on a 2000-pixel-high screen and the default ratio 0.88, the
        // sheet is 1760 pixels high.
        layoutParams?.height =
            if (fixedHeight != 0) fixedHeight else (metrics.heightPixels * heightRatio).toInt()
        bottomSheet?.layoutParams = layoutParams

        bottomSheet?.setBackgroundResource(R.color.transparent)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        val behavior = dialog.behavior
        // A peek height of 0 makes the collapsed state show nothing. Together with opening
        // expanded and dismissing on collapse, the sheet has no half-open resting position.
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // 添加回调监听滑动状态
        val callback = BottomSheetDismissCallback(behavior, this)
        // onStart runs on each start, and each run registers another callback on the same
        // behavior.
        behavior.addBottomSheetCallback(callback)
    }


    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 记录 Fragment 切换生命周期
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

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
