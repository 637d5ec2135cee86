/*
 * Routes the mine screen's events to UI updates and actions, picking the behaviour by the branch
 * number fixed at construction. The class implements both Kotlin's Function1 and RxJava's
 * Consumer, so one instance can serve as a lambda or as a subscriber, and accept forwards to
 * invoke. Branches 0 to 3, 8, 11 and the fallback take Unit click events and start requests,
 * activities, dialogs or gated actions. Branches 4 to 7, 9 and 10 take typed data and write it
 * into the fragment's binding, adapters and view models. Branch 0 pushes a loading state into the
 * view model's shareResult before starting the share request, while branch 6 renders a
 * CollectLoadResult of ShareInfo.
 */
package com.cylemex.app.ui.mine

import app.data.AppDataProvider
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.work.ExistingWorkPolicy
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.help.FeedBackActivity
import com.cylemex.app.ui.message.LambdaAdapter
import com.cylemex.app.ui.settings.SettingsActivity
import com.elritix.data.MappingFunction
import com.elritix.data.MappingFunction2
import app.common.AppUtils
import app.common.ShareHelper
import group.deny.app.analytics.Analytics
import app.work.WorkRequests as v_2
import app.model.ActOperationList
import model.BadgeInfo
import model.User as EmailInfo
import app.model.MotionMenu
import app.model.ShareInfo
import app.state.CollectLoadResult
import app.state.EmptyResult
import app.state.ErrorDetail
import app.state.Loading as LoadingResult
import share.ShareDialogFragment

/**
 * Holds no state of its own beyond the target fragment and the branch selector, so every effect
 * lands on the fragment, its view models or global analytics.
 */
class MineFragmentObserver(
    val fragment: MineFragment,
    val branch: Int
) : Function1<Any?, kotlin.Unit>, io.reactivex.functions.Consumer<Any?> {
    /**
     * Lets RxJava subscriptions use the same dispatch as direct Kotlin calls.
     */
    override fun accept(t: Any?) {
        invoke(t)
    }

    override fun invoke(p1: Any?): kotlin.Unit {
        // Each branch casts p1 to the type it expects, so pairing a branch with the wrong stream
        // throws ClassCastException rather than silently doing nothing.
        return when (branch) {
            0 -> {
                run {
                    val it = p1 as Unit
                    // Requests the share info and reports the share click
                    val viewModel = fragment.viewModel
                    // Emits the loading state before the network call so subscribers of
                    // shareResult can show progress while the request runs.
                    viewModel.shareResult.onNext(CollectLoadResult(LoadingResult, null))
                    val single = viewModel.repository.dataStore.remote.service.getShareInfo(2, 0)
                    // The mapped value is force-unwrapped with !!, so a null from the mapping
                    // makes the Single fail and flow into doOnError.
                    val mapped = single.map { MappingFunction2(14).invoke(it)!! }
                    val withCallbacks = mapped.doOnSuccess { MineCallback(viewModel, 10).invoke(it) }
                    val disposable = withCallbacks.doOnError { MineCallback(viewModel, 11).invoke(it) }
                        .subscribe({}, {})
                    // Adding the subscription to the view model's disposables ties the request's
                    // lifetime to that container.
                    viewModel.disposables.add(disposable)
                    Analytics.mFbLogger.logEvent(
                        bundleOf("position" to "mine"),
                        "fb_mobile_rate"
                    )
                    Analytics.mAnalytics.tracker.logEvent(
                        bundleOf("position" to "mine"),
                        "share"
                    )
                }
            }
            1 -> {
                run {
                    val it = p1 as Unit
                    val context = fragment.requireContext()
                    context.startActivity(Intent(context, FeedBackActivity::class.java))
                    Analytics.mFbLogger.logEvent(null, "help_center_click")
                    Analytics.mAnalytics.tracker.logEvent(null, "help_center_click")
                }
            }
            2 -> {
                run {
                    val it = p1 as Unit
                    val context = fragment.requireContext()
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                    Analytics.mFbLogger.logEvent(null, "settings_click")
                    Analytics.mAnalytics.tracker.logEvent(null, "settings_click")
                }
            }
            3 -> {
                run {
                    val it = p1 as Unit
                    // Uses requireFragmentManager, which throws if the fragment is not attached
                    // when the click arrives.
                    RatingDialog().show(
                        fragment.requireFragmentManager(),
                        "RatingDialog"
                    )
                    Analytics.mFbLogger.logEvent(null, "mine_rating_click")
                    Analytics.mAnalytics.tracker.logEvent(null, "mine_rating_click")
                }
            }
            4 -> {
                run {
                    val it = p1 as BadgeInfo
                    val helpCenter = it.helpCenter
                    // A null helpCenter or messageBadge leaves the matching view as it was rather
                    // than hiding it.
                    if (null != helpCenter) {
                        this.fragment.binding.helpCenterText.visibility =
                            if (helpCenter.show) View.VISIBLE else View.GONE
                        if (helpCenter.show) {
                            fragment.binding.helpCenterText.visibility = View.VISIBLE
                            fragment.binding.helpCenterText.text = helpCenter.message
                        } else {
                            fragment.binding.helpCenterText.visibility = View.GONE
                            fragment.binding.helpCenterText.text = ""
                        }
                    }
                    val messageBadge = it.messageBadge
                    if (null != messageBadge) {
                        if (messageBadge.show) {
                            // Caps the badge text: 42 unread shows "42", while 99 or 120 both show
                            // "99+".
                            if (messageBadge.unreadNum >= 99) {
                                fragment.binding.header.badge.text = "99+"
                            } else {
                                fragment.binding.header.badge.text = messageBadge.unreadNum.toString()
                            }
                            fragment.binding.header.badge.visibility = View.VISIBLE
                        } else {
                            fragment.binding.header.badge.visibility = View.GONE
                        }
                    }
                }
            }
            5 -> {
                run {
                    val it = p1 as ActOperationList
                    // Both the declared count and the actual list must be non-zero; otherwise the
                    // whole banner area is hidden.
                    if (it.count > 0 && it.operations.isNotEmpty()) {
                        fragment.binding.banner.imageOptions.placeholderResId = R.drawable.banner_placeholder
                        fragment.binding.banner.imageOptions.errorResId = R.drawable.banner_placeholder
                        fragment.binding.banner.setData(it.operations.map { BannerItem(it) })
                        // The page indicator is hidden for a single banner; for example, count 3
                        // shows it and count 1 hides it.
                        if (it.count < 2) {
                            fragment.binding.banner.indicator.visibility = View.GONE
                        } else {
                            fragment.binding.banner.indicator.visibility = View.VISIBLE
                        }
                        fragment.binding.bannerContainer.visibility = View.VISIBLE
                        fragment.binding.banner.visibility = View.VISIBLE
                        // Logs one show event per operation up front, not per page actually
                        // viewed.
                        it.operations.forEach { operation ->
                            Analytics.mFbLogger.logEvent(
                                bundleOf(
                                    "position" to "19",
                                    "event_id" to operation.id.toString()
                                ),
                                "event_banner_show"
                            )
                        }
                        // The first page gets its exposure scheduled here with index "0", since
                        // the position listener below reports only later page changes.
                        fragment.accountViewModel.scheduleBannerExposure(
                            it.operations[0].id.toString(),
                            "0",
                            it.operations[0].eventId,
                            it.operations[0].groupId.toString()
                        )
                        // The listener indexes operations by the reported position, so it relies
                        // on the banner pages matching the operations list one to one.
                        fragment.binding.banner.setOnIndicatorPositionChangedListener { position ->
                            fragment.accountViewModel.scheduleBannerExposure(
                                it.operations[position].id.toString(),
                                position.toString(),
                                it.operations[position].eventId,
                                it.operations[position].groupId.toString()
                            )
                        }
                    } else {
                        fragment.binding.bannerContainer.visibility = View.GONE
                        fragment.binding.banner.visibility = View.GONE
                    }
                }
            }
            6 -> {
                run {
                    val it = p1 as CollectLoadResult<ShareInfo>
                    val state = it.state
                    // EmptyResult acts as the finished state here and may carry data; loading
                    // shows the shared progress and both other states dismiss it.
                    when (state) {
                        is LoadingResult -> {
                            fragment.sharedViewModel.show()
                        }
                        is EmptyResult -> {
                            fragment.sharedViewModel.dismiss()
                            // With null data only the progress is dismissed and no dialog or work
                            // is started.
                            it.data?.let { shareInfo ->
                                val dialog = ShareDialogFragment()
                                dialog.arguments = bundleOf(
                                    "title" to shareInfo.title,
                                    "des" to shareInfo.content,
                                    "img_url" to shareInfo.img,
                                    "link" to shareInfo.link
                                )
                                dialog.show(fragment.childFragmentManager, "ShareDialogFragment")
                                // REPLACE cancels any pending unique work with the same name and
                                // enqueues this new request, so repeated shares keep a single
                                // pending job.
                                v_2.b.beginUniqueWork(
                                    "FinishBenefitsWorker",
                                    ExistingWorkPolicy.REPLACE,
                                    v_2.g("FinishBenefitsWorker", null)
                                ).enqueue()
                            }
                        }
                        is ErrorDetail -> {
                            fragment.sharedViewModel.dismiss()
                            // Turns the error code and description into a user message and shows
                            // it as a toast.
                            AppUtils.getErrorHint(
                                fragment.requireContext(),
                                state.code,
                                state.desc
                            ).let { msg ->
                                ShareHelper.showToast(fragment.context, msg)
                            }
                        }
                    }
                }
            }
            7 -> {
                run {
                    val it = p1 as List<MotionMenu>
                    val upMenu = ArrayList<MotionMenu>()
                    val downMenu = ArrayList<MotionMenu>()
                    // Only an exact "up" position goes to the main menu; any other value,
                    // including null, lands in the secondary menu. For example, positions up, down
                    // and side give one main and two secondary items.
                    it.forEach {
                        if (it.position == "up") {
                            upMenu += it
                        } else {
                            downMenu += it
                        }
                    }
                    fragment.mainMenuAdapter.setNewData(upMenu)
                    fragment.secondaryMenuAdapter.setNewData(downMenu)
                    // Each menu row is hidden when it has no items, so an empty list hides both.
                    fragment.binding.motionMenuUp.visibility =
                        if (upMenu.isNotEmpty()) View.VISIBLE else View.GONE
                    fragment.binding.motionMenuDown.visibility =
                        if (downMenu.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
            8 -> {
                run {
                    val it = p1 as Unit
                    // The payment flow is passed to runIfLoggedIn together with the "mine" source
                    // tag rather than called directly.
                    BaseFragment.runIfLoggedIn(fragment, "mine") { fragment.payAndRecharge() }
                }
            }
            9 -> {
                run {
                    val result = p1 as CollectLoadResult<List<com.elritix.domain.model.Bookmark>>
                    // Only EmptyResult shows history; loading or error states hide both the title
                    // and the list.
                    if (result.state is EmptyResult) {
                        fragment.binding.historyTitle.visibility = View.VISIBLE
                        fragment.binding.historyList.visibility = View.VISIBLE
                        fragment.historyAdapter.setNewData(result.data)
                    } else {
                        fragment.binding.historyTitle.visibility = View.GONE
                        fragment.binding.historyList.visibility = View.GONE
                    }
                }
            }
            10 -> {
                run {
                    val it = p1 as List<EmailInfo>
                    // Reads the first user only when the balance is positive, so in that case the
                    // list must hold at least one element or it throws IndexOutOfBoundsException.
                    if (AppDataProvider.balance > 0) {
                        if (it[0].vipStatus == 0) {
                            // Fills the mine_user_id format string with the user's id.
                            fragment.binding.header.userIdText.text = String.format(
                                fragment.resources.getString(R.string.mine_user_id),
                                it[0].id
                            )
                        } else {
                            fragment.binding.header.userIdText.text = String.format(
                                fragment.resources.getString(R.string.mine_user_id),
                                it[0].id
                            )
                        }
                    }
                }
            }
            11 -> {
                run {
                    val it = p1 as Unit
                    // Goes through the same runIfLoggedIn gate as branch 8, tagged "mine".
                    BaseFragment.runIfLoggedIn(fragment, "mine") { fragment.shareReferralText() }
                }
            }
            else -> {
                // Catches branch 12 and every other unmatched number, so an unexpected branch
                // still needs a Unit payload.
                run {
                    val it = p1 as Unit
                    val starter = MineAction(fragment, 4)
                    // Runs the action when signed in, otherwise opens the login screen
                    if (AppDataProvider.isLoggedIn()) {
                        starter.invoke()
                    } else {
                        val context = fragment.requireContext()
                        val intent = AppUtils.loginIntent(context)
                        // The source_page extra marks the mine screen as the origin of the login
                        // request.
                        intent.putExtra("source_page", "mine")
                        fragment.startActivity(intent)
                    }
                }
            }
        }
    }
}
