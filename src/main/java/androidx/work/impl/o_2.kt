/*
 * Runs one of many zero-argument producers, chosen by an integer selector and bound to one target
 * object, so a single class can serve as many small factory functions. Each invoke call casts the
 * target to the type its selector expects, then builds or looks up a value: view models through
 * ViewModelProvider, adapters, a Moshi instance, system services, cached user data, or a layout
 * adjustment. The class keeps no result between calls, so every call repeats its branch's work. A
 * null target, or a target of the wrong type for the selector, makes the cast throw.
 */
package androidx.work.impl

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.NotificationManager
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.ads.AdsRepository
import com.cylemex.app.BaseFragment
import app.account.email.BindEmailFragment
import app.account.email.EmailViewModel
import com.elritix.data.network.request.RequestBookShelfListModel
import app.callbacks.CallbackDispatcher2 as DispatchingCallback
import app.callbacks.ViewModelFactory
import app.email.reset.ChangeEmailFragment
import app.email.reset.EmailViewModel as ChangeEmailViewModel
import com.elritix.data.network.model.CloudBookModel
import ui.language.LanguageSelectDialog
import ui.language.ViewModelFactory as LanguageViewModelFactory
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.cylemex.app.ActionDialogDelegateFragment
import com.cylemex.app.BaseActivity
import com.cylemex.app.CyleMexApp
import com.cylemex.app.ui.feedback.detail.FeedbackDetailFragment
import com.cylemex.app.ui.feedback.detail.FeedbackDetailViewModel
import com.cylemex.app.ui.feedback.detail.FeedbackDetailViewModelFactory
import com.cylemex.app.ui.feedback.submit.SubmitFeedBackFragment
import com.cylemex.app.ui.feedback.submit.SubmitFeedBackViewModel
import com.cylemex.app.ui.feedback.user.UserFeedBackFragment
import com.cylemex.app.ui.feedback.user.UserFeedBackViewModel
import com.cylemex.app.ui.home.model_helpers.ViewBindingHolder
import com.cylemex.app.ui.home.model_helpers.ViewBindingKotlinModel
import com.cylemex.app.ui.message.NotificationActivity
import com.cylemex.app.ui.message.NotificationController
import com.cylemex.app.ui.profile.nickname.NickNameFragment
import com.cylemex.app.ui.profile.nickname.NickNameViewModel
import com.cylemex.app.ui.player.adapter.PlayerIndexAdapter
import com.cylemex.app.ui.web.MenuAdapter
import com.cylemex.app.ui.web.MenuDialog
import com.cylemex.app.ui.web.MenuDialogCallback
import com.squareup.moshi.Moshi
import com.elritix.data.CoreStoreHolder
import com.elritix.data.ConsumerAdapter
import com.elritix.data.MemoryLruCache
import com.elritix.data.UserStore
import com.elritix.data.network.adapter.CloudBookModelJsonAdapter
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationListModelJsonAdapter
import com.elritix.data.network.model.ActOperationModel
import cytadex.IndexDialog
import group.deny.common.AppUpdateObserver
import group.deny.google.FCMService
import me.ApiService
import json.MoshiProvider
import mapper.ModelMapper
import nativead.NativeAdFragment
import searchui.SearchResultFragment
import searchui.SearchViewModel
import java.lang.reflect.Type

/**
 * Selectors without their own branch fall to the last branch, which returns the notification
 * manager. That includes 0, 1 and anything above 26, and such a selector works only when its
 * target is an FCMService.
 */
class o_2(val target: Any?, val selector: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (selector) {
            // Needs the fragment to be attached, because requireContext throws otherwise. The cast
            // also fails under any Application class other than CyleMexApp.
            2 -> return ((target as ActionDialogDelegateFragment).requireContext()
                .applicationContext as CyleMexApp)

            // Returns null when no fragment with this tag has been added.
            3 -> return (target as BaseActivity).supportFragmentManager.findFragmentByTag(
                "ActionDialogDelegateFragment"
            )

            4 -> return (target as FeedbackDetailFragment).let {
                // The view model is scoped to the fragment, so repeated calls on the same fragment
                // get the same instance from its ViewModelStore.
                FeedbackDetailViewModelFactory(it.feedId, 0).let { factory ->
                    ViewModelProvider(it, factory).get(FeedbackDetailViewModel::class.java)
                }
            }

            // This branch and several below pass their own integer to the same factory class, and
            // that integer is not the selector value. For example, selector 11 passes 10.
            5 -> return ViewModelFactory(5).let { factory ->
                (target as SubmitFeedBackFragment).let {
                    ViewModelProvider(it, factory).get(SubmitFeedBackViewModel::class.java)
                }
            }

            6 -> return ViewModelFactory(6).let { factory ->
                (target as UserFeedBackFragment).let {
                    ViewModelProvider(it, factory).get(UserFeedBackViewModel::class.java)
                }
            }

            // Both branches delegate to a static helper on the target's own class, passing the
            // target itself.
            7 -> return ViewBindingHolder.initialValue(target as ViewBindingHolder)
            8 -> return ViewBindingKotlinModel.initialValue(target as ViewBindingKotlinModel)

            // Falls back to 2 when the intent lacks the extra, and also when the intent is null.
            9 -> return (target as NotificationActivity).intent?.getIntExtra("type", 2) ?: 2

            10 -> return NotificationController.initialValue(target as NotificationController)

            11 -> return ViewModelFactory(10).let { factory ->
                (target as NickNameFragment).let {
                    ViewModelProvider(it, factory).get(NickNameViewModel::class.java)
                }
            }

            12 -> return MenuAdapter(MenuDialogCallback(target as MenuDialog, 2))

            13 -> {
                val holder = target as CoreStoreHolder
                val userStore = holder.coreStore
                val cache = userStore.cache
                val userId = userStore.getUserId()
                // Keys combine the cache prefix and the user id, so each user has a separate
                // cached list and timestamp. For example, prefix p and user 42 give
                // p:42-19:act_operation.
                val prefix = cache.keyPrefix()
                val json = cache.getString("$prefix:$userId-19:act_operation", "")
                // A blank string means nothing is cached. The timestamp 0 used then always passes
                // the age check below, so a fetch starts.
                val cached = if (json.isBlank()) {
                    0L to ActOperationListModel()
                } else {
                    val savedTime = cache.getLong("$prefix:$userId-19:act_operation_time")
                    val moshi = (cache.moshiProvider as MoshiProvider).moshi()
                    val model = ActOperationListModelJsonAdapter(moshi).fromJson(json)
                    // If the adapter yields null, an empty list is used but the stored time is
                    // kept, so no fetch happens until that time ages out.
                    savedTime to (model ?: ActOperationListModel())
                }
                val savedTime = cached.first
                val operationModel = cached.second
                // Refresh from the server when the cached list is older than 30 minutes
                if (savedTime + 1800000L < System.currentTimeMillis()) {
                    val request = (holder.coreStore.remote.api as ApiService).getPopupAds(19)
                    val callback = DispatchingCallback(holder, 9)
                    val consumer = ConsumerAdapter(14, callback)
                    // This branch never reads the fetched result, which reaches only the consumer
                    // given to doOnSuccess. Both subscribe handlers are empty, so errors are
                    // dropped here.
                    request.doOnSuccess(consumer).subscribe({}, {})
                }
                val active = ArrayList<ActOperationModel>()
                for (item in operationModel.items as Iterable<*>) {
                    val model = item as ActOperationModel
                    // Start and end times are in seconds and are scaled to milliseconds for the
                    // comparison. Both bounds are strict: start 1000 and end 2000 are active only
                    // strictly between 1,000,000 and 2,000,000 ms.
                    if (model.startTime * 1000L < System.currentTimeMillis() && model.endTime * 1000L > System.currentTimeMillis()) {
                        active.add(model)
                    }
                }
                // Only the active items go into the copy, while count is carried over from the
                // cached model. The returned count can therefore exceed the number of items.
                return ModelMapper.toActOperationList(operationModel.copy(active, operationModel.count))
            }

            14 -> return (target as MemoryLruCache).let {
                // Reads only the local cache for the current user and returns null when no VIP
                // entry is stored there.
                val key = "vip_detail_info:user:" + (it.store as UserStore).getUserId()
                val model = (it.store as UserStore).cache.getUserVip(key)
                if (model != null) ModelMapper.toUserVipOwner(model) else null
            }

            // Passes the dialog's index minus one, so an initial index of 1 becomes 0.
            15 -> return PlayerIndexAdapter((target as IndexDialog).initialIndex - 1)

            16 -> {
                // Creates a new update manager for the observer's activity on every call.
                return AppUpdateManagerFactory.create((target as AppUpdateObserver).activity)
            }

            // Builds a new Moshi on each call, with the provider's two adapters registered for
            // their model classes.
            17 -> return Moshi.Builder().apply {
                val provider = target as MoshiProvider
                add(CloudBookModel::class.java, provider.cloudBookModelAdapter.value as CloudBookModelJsonAdapter)
                add(RequestBookShelfListModel::class.java, provider.bookShelfListAdapter.value as RequestBookShelfListModelJsonAdapter)
            }.build()

            18 -> return ViewModelFactory(16).let { factory ->
                (target as SearchResultFragment).let {
                    ViewModelProvider(it, factory).get(SearchViewModel::class.java)
                }
            }

            // Needs an attached fragment; returns the display width in pixels as a float.
            19 -> return (target as BaseFragment<*>).requireContext().resources.displayMetrics.widthPixels.toFloat()

            20 -> return (target as AdsRepository).store.getAdsSwitch()
            // Scoped to the activity rather than the fragment, so every fragment in that activity
            // using this factory shares one view model.
            21 -> return (target as BindEmailFragment).requireActivity().let { activity ->
                ViewModelFactory(17).let { factory ->
                    ViewModelProvider(activity, factory).get(EmailViewModel::class.java)
                }
            }

            // Returns the target unchanged; the cast only checks that it is a Type.
            22 -> return target as Type
            23 -> return (target as ChangeEmailFragment).requireActivity().let { activity ->
                ViewModelFactory(18).let { factory ->
                    ViewModelProvider(activity, factory).get(ChangeEmailViewModel::class.java)
                }
            }

            // Returns a one-element list holding the fragment's placement id.
            24 -> return (target as NativeAdFragment).let { listOf(it.placementId) }
            25 -> {
                val resizer = target as org.spongycastle.pqc.crypto.xmss.p_2
                val content: View? = resizer.c as ViewGroup?
                val frame = resizer.f as Rect
                // When the content view is null, the frame keeps whatever values it already held.
                content?.getWindowVisibleDisplayFrame(frame)
                val bottom = frame.bottom
                // Work happens only when the visible bottom differs from the last stored bottom,
                // so repeated calls with an unchanged frame do nothing. For example, a bottom
                // changing from 1920 to 1100 sets the height to 1100, lays out and requests
                // layout, then stores 1100.
                if (bottom != resizer.a_5) {
                    (resizer.g as FrameLayout.LayoutParams).height = bottom
                    (resizer.b as View?)?.layout(frame.left, frame.top, frame.right, bottom)
                    (resizer.b as View?)?.requestLayout()
                    resizer.a_5 = bottom
                }
                return Unit
            }

            // Activity-scoped like the email view models, so the dialog shares its view model with
            // the rest of the activity.
            26 -> return (target as LanguageSelectDialog).requireActivity().let { activity ->
                LanguageViewModelFactory().let { factory ->
                    ViewModelProvider(activity, factory).get(LanguageSelectDialog.LanguageViewModel::class.java)
                }
            }

            else -> return (target as FCMService).applicationContext.getSystemService("notification") as NotificationManager
        }
    }

}
