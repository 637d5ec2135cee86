/*
 * Turns one View.OnClickListener into many click handlers: the type given to the constructor picks
 * a branch in onClick, which casts target to the matching fragment, item or dialog and runs that
 * branch's action. Every branch, else included, reports the click through
 * SensorsDataAutoTrackHelper.trackViewOnClick after its action. Any type not listed falls into
 * else, so target must match the type or the cast throws ClassCastException.
 */
package app.callbacks

import android.view.View
import com.bytedance.sdk.shortplay.api.PSSDK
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
import com.anythink.debug.adapter.a_2
import io.reactivex.schedulers.Schedulers
import ui.language.LanguageSelectDialog

/**
 * Routes a click to the handler selected by [type]; only some handlers report the click to analytics.
 */
class ClickDispatcher(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    /**
     * view may be null; no branch reads it, and it is only passed on to listeners and the tracker.
     */
    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                with(target as HomeFragment) {
                    mStateHelper.showLoading()
                    // The has-more flag is read from the view model before reset() runs, so the
                    // load-more listener gets the value from before the reset.
                    loadMoreListener.setHasMoreData(homeViewModel.hasMore)
                    homeViewModel.run {
                        reset()
                        // When the SDK returns a null language list, the fixed list is used;
                        // otherwise only its first entry is sent.
                        val languages = PSSDK.getContentLanguages()?.get(0) ?: "en,zh-rCN,zh-rTW"
                        // The category request and loadFeed(true) start separately, so neither
                        // waits for the other.
                        PSSDK.requestCategoryList(languages, CategoryListCallback(this))
                        loadFeed(true)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            1 -> {
                val target = target as ShortPlayGridItem
                // A null listener means the click is only tracked.
                target.listener?.invoke(target.shortPlay)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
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
                // Type 14 does its work off the main thread and returns at once.
                val hintViewModel = (target as SearchHintFragment).hintViewModel
                // The submit task is built and handed the io scheduler before it is subscribed.
                io.reactivex.Completable.fromAction(SubmitTask(hintViewModel, 1))
                    .subscribeOn(Schedulers.io())
                    .subscribe()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            15 -> {
                val target = target as MenuItemViewHolder
                val item = target.item
                // A holder without a bound item skips its handler but still reports the click.
                if (item != null) {
                    target.onClick.invoke(item)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            16 -> {
                with(target as HighlightImpl) {
                    // Highlights update only when the highlight is cancelable; otherwise the click
                    // changes nothing but is still tracked.
                    if (cancelable) {
                        updateHighlights()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            18 -> {
                val target = target as SearchResultItem
                // realPos is passed along so the listener gets the item's position as well as the
                // play.
                target.listener?.invoke(target.shortPlay, target.realPos)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            19 -> {
                val dialog = target as DialogType4Fragment
                // The dialog is dismissed before its listener runs; the listener is cast to a_2
                // and called only when it is non-null, and a non-null listener of another type
                // throws ClassCastException.
                dialog.dismiss()
                (dialog.negativeListener as a_2?)?.onClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            20 -> {
                val dialog = target as DialogSixFragment
                dialog.dismiss()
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
                with(target as home.HomeFragment) {
                    mStateHelper.showLoading()
                    // Unlike type 0, this branch sets has-more to true instead of reading it from
                    // the view model, then resets and reloads the channel.
                    loadMoreListener.setHasMoreData(true)
                    channelViewModel.run {
                        reset()
                        loadChannel(true)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
