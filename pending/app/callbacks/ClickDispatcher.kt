package app.callbacks

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.anythink.debug.activity.MainActivity
import com.anythink.debug.adapter.a_2
import com.anythink.debug.fragment.NetworkDebuggerFragment
import com.anythink.debug.view.AdSourceInfoFoldItemView
import com.anythink.debug.view.PlaceGroupFoldItemView
import com.anythink.debug.view.PlaceListFoldItemView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.facebook.internal.v0_2
import com.google.android.material.datepicker.q_2
import com.linecorp.linesdk.widget.LoginButton
import com.cylemex.app.ui.feedback.submit.SubmitTask
import com.cylemex.app.ui.home.epoxy_models.ShortPlayGridItem
import com.cylemex.app.ui.message.NotificationTopItem
import com.cylemex.app.ui.profile.nickname.NickNameFragment
import com.cylemex.app.ui.search.hint.SearchHintFragment
import com.cylemex.app.ui.search.result.SearchResultItem
import com.cylemex.app.ui.web.MenuItemViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.dialog.DialogSixFragment
import app.ui.dialog.DialogType4Fragment
import group.deny.highlight.HighlightImpl
import nativead.NativeAdFragment
import scheduling.RxSchedulers
import ui.language.LanguageSelectDialog

/**
 * Routes a click to the handler selected by [type]; only some handlers report the click to analytics.
 */
class ClickDispatcher(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    /**
     * Each branch casts target with "as", so a type code paired with the wrong target throws
     * ClassCastException. Cases 2 to 6, 8 to 11 and 17 report nothing to analytics.
     */
    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                with(target as HomeFragment) {
                    mStateHelper.showLoading()
                    // This reads hasMore before reset() runs, so it carries the previous state.
                    // The default branch passes true instead.
                    loadMoreListener.setHasMoreData(homeViewModel.hasMore)
                    homeViewModel.run {
                        reset()
                        // Only the first entry of the SDK language list is used. A null list falls
                        // back to the fixed string.
                        val languages = PSSDK.getContentLanguages()?.get(0) ?: "en,zh-rCN,zh-rTW"
                        PSSDK.requestCategoryList(languages, CategoryListCallback(this))
                        loadFeed(true)
                    }
                }
                // Tracking runs after the handler, so a click whose handler throws is never
                // reported.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            1 -> {
                val target = target as ShortPlayGridItem
                target.listener?.invoke(target.shortPlay)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            2 -> MainActivity.i(target as Function1<*, *>, view)
            3 -> NetworkDebuggerFragment.l(target as NetworkDebuggerFragment, view)
            4 -> AdSourceInfoFoldItemView.f(target as AdSourceInfoFoldItemView, view)
            5 -> PlaceGroupFoldItemView.e(target as PlaceGroupFoldItemView, view)
            6 -> PlaceListFoldItemView.e(target as PlaceListFoldItemView, view)
            7 -> {
                val dialog = target as v0_2
                dialog.cancel()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            8 -> {
                val picker = target as q_2
                picker.v0.setEnabled(picker.q().s0())
                picker.t0.toggle()
                picker.i0 = if (picker.i0 == 1) 0 else 1
                picker.u(picker.t0)
                picker.t()
            }

            9 -> with(target as com.google.android.material.textfield.c_2) {
                if (i != null) {
                    i!!.text?.clear()
                    q()
                }
            }

            10 -> (target as com.google.android.material.textfield.i_2).u()
            11 -> {
                val target = target as com.google.android.material.textfield.t_2
                if (target.f != null) {
                    // The cursor is captured before the transformation method is swapped and
                    // restored afterwards. A negative selection is not restored.
                    val start = target.f!!.selectionEnd
                    if (target.f != null && target.f!!.transformationMethod is PasswordTransformationMethod) {
                        target.f!!.transformationMethod = null
                    } else {
                        target.f!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (start >= 0) {
                        target.f!!.setSelection(start)
                    }
                    target.q()
                }
            }

            12 -> {
                val item = target as NotificationTopItem
                item.listener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            13 -> {
                (target as NickNameFragment).activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            14 -> {
                val hintViewModel = (target as SearchHintFragment).hintViewModel.value
                // The submit task is built and handed RxSchedulers.background before c() is
                // called.
                io.reactivex.internal.operators.completable.c_2(SubmitTask(hintViewModel, 1), 1)
                    .f(RxSchedulers.background)
                    .c()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            15 -> {
                val target = target as MenuItemViewHolder
                val item = target.item
                // The listener runs only when an item is bound, but the click is tracked either
                // way.
                if (item != null) {
                    target.onClick.invoke(item)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            16 -> {
                with(target as HighlightImpl) {
                    // Highlights are updated only when cancelable is set, and the click is tracked
                    // regardless.
                    if (cancelable) {
                        updateHighlights()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            17 -> LoginButton.e(target as LoginButton, view)
            18 -> {
                val target = target as SearchResultItem
                target.listener?.invoke(target.shortPlay, target.pendingIndex)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            19 -> {
                val dialog = target as DialogType4Fragment
                // The dialog is dismissed before its listener is notified, so the listener runs
                // after dismissal.
                dialog.dismiss()
                (dialog.listener as a_2?)?.onClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            20 -> {
                val dialog = target as DialogSixFragment
                dialog.m(false, false)
                dialog.listener?.onClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            21 -> {
                (target as NativeAdFragment).requireActivity().finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            22 -> {
                (target as LanguageSelectDialog).dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            else -> {
                // Type codes above 22 land here, on home.HomeFragment rather than case 0's
                // HomeFragment. Load-more is always re-enabled and the channel is reloaded, not
                // the feed.
                with(target as home.HomeFragment) {
                    mStateHelper.showLoading()
                    loadMoreListener.setHasMoreData(true)
                    channelViewModel.value.run {
                        reset()
                        loadChannel(true)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
