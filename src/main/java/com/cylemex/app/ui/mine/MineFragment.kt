/*
 * Builds the "mine" screen. When the view is created it enqueues a unique work request, loads a
 * banner ad into the ad container if a placement id is configured, wires up three lists, a scroll
 * listener and a banner click listener, and subscribes throttled clicks and view-model streams to
 * handlers. Every subscription made in onViewCreated goes into the fragment's disposables.
 * onResume pushes a refresh and registers its work in the view model's disposables, replacing the
 * history subscription from the previous resume. onDestroyView detaches the ad's listener and
 * renderer before destroying it, and MotionMenuAdapter binds each menu row's icon, title and
 * badge.
 */
package com.cylemex.app.ui.mine

import app.data.AppDataProvider
import ads.AdConfig
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import com.anythink.banner.api.ATBannerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding3.view.clicks
import com.cylemex.app.ui.message.NotificationActivity
import com.cylemex.app.ui.history.HistoryActivity
import com.cylemex.app.ui.mine.MineFragmentObserver as MineEventHandler
import com.cylemex.app.ui.mine.MineCallback as MineViewModelCallback
import app.callbacks.ViewModelFactory
import app.callbacks.ExposureViewModel
import android.content.Intent
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.messaging.q_2
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.main.MainViewModel
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.ModelMapper
import app.binding.MineFragmentBinding
import decoration.GridSpacingConfig
import decoration.GridSpacingDecoration
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.work.WorkRequests as v_2
import listener.TaggedHolder
import app.model.MotionMenu
import model.User
import org.json.JSONObject
import render.NativeAdRender
import widget.ScrollChangeHandler

class MineFragment : BaseFragment<MineFragmentBinding>(), ScreenAutoTracker {

    /**
     * Set in onViewCreated only when a placement id exists; while it stays null, every ?. call in
     * onDestroyView does nothing.
     */
    var bannerView: ATBannerView? = null
    /**
     * Scoped to this fragment and built by a factory given 9; it supplies the user, menu, list,
     * banner and balance streams and the refresh subject fed in onResume.
     */
    val viewModel: MineViewModel by lazy { ViewModelProvider(this, ViewModelFactory(9))[MineViewModel::class.java] }
    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with anything else
     * using the same activity's provider.
     */
    val userInfoSource: MainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }

    /**
     * Separate instance from secondaryMenuAdapter so the two menu lists keep independent data
     * while binding rows the same way.
     */
    val mainMenuAdapter: MotionMenuAdapter by lazy {
        MotionMenuAdapter()
    }

    val secondaryMenuAdapter: MotionMenuAdapter by lazy {
        MotionMenuAdapter()
    }

    val historyAdapter: MineDramaHistoryAdapter by lazy { MineDramaHistoryAdapter() }

    /** Reports the activity banner's impressions. */
    val accountViewModel: ExposureViewModel by lazy { ViewModelProvider(this, ViewModelFactory(1))[ExposureViewModel::class.java] }

    /** The progress shown while the share info loads. */
    val sharedViewModel: dialogs.AuthHelper
        get() = mLoadingDialog

    /**
     * Passing false leaves attaching the inflated root to the fragment machinery; bind then
     * resolves the mine_frag child views.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineFragmentBinding {
        return MineFragmentBinding.bind(inflater.inflate(R.layout.mine_frag, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 触发书籍历史记录拉取任务
        v_2.b.beginUniqueWork("BookHistoryPullWorker", ExistingWorkPolicy.REPLACE, v_2.g("BookHistoryPullWorker", null)).enqueue()

        // A null or empty id skips the ad entirely and hides its container instead.
        val placementId = AdConfig.placementId("mine_native")
        if (!placementId.isNullOrEmpty()) {
            // 使用native模式或自渲染模式加载广告
            val adView = ATBannerView(requireContext())
            // Stored before loading so onDestroyView can release the banner even if the load never
            // finishes.
            bannerView = adView
            // Clearing first ensures the container holds only this banner if it already had
            // children.
            binding.adContainer.run {
                removeAllViews()
                addView(adView)
            }

            adView.run {

                // The placement id, renderer and listener are all set before loadAd, so the load's
                // callbacks reach the listener and the custom render is used.
                setPlacementId(placementId)

                // 设置自渲染模板
                setNativeAdCustomRender(NativeAdRender(requireContext()))

                setBannerAdListener(TaggedHolder(placementId, this@MineFragment, 19))

                loadAd()
            }
        }else{
            // GONE, not INVISIBLE, so the empty container takes no layout space.
            binding.adContainer.visibility = View.GONE
        }

        binding.mainMenu.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mainMenuAdapter
        }.also {
            // The second argument is 0 for the recommend banner, 1 and 2 for the menus and 3 for
            // history, so one listener class serves all four click sources.
            mainMenuAdapter.setOnItemClickListener(MineItemClickListener(this, 1))
        }

        binding.secondaryMenu.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = secondaryMenuAdapter
        }.also {
            secondaryMenuAdapter.setOnItemClickListener(MineItemClickListener(this, 2))
        }

        binding.historyList.run {
            // With no animator, updates to history items redraw in place without change
            // animations.
            itemAnimator = null
            // Horizontal and not reversed, so history scrolls left to right.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(GridSpacingDecoration(GridSpacingConfig().apply {
                spacing = com.facebook.appevents.g_2.d(4).toInt()
                maxSpanGroupIndex = 0
            }))
            adapter = historyAdapter
        }.also {
            historyAdapter.setOnItemClickListener(MineItemClickListener(this, 3))
        }

        binding.scrollView.setScrollListener(ScrollChangeHandler(this, 17))

        binding.recommendBanner.setOnItemClickListener(MineItemClickListener(this, 0))

        // throttleFirst passes the first click in each 300 ms window and drops the rest: taps at
        // 0, 100 and 350 ms deliver the ones at 0 and 350.
        val accountCenterClicks = (binding.header.accountCenterOut).clicks()
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe(MineEventHandler(this, 12))
        val shareClicks = (binding.share).clicks()
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe(MineEventHandler(this, 0))
        val helpCenterClicks = (binding.helpCenter).clicks()
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe(MineEventHandler(this, 1))
        val settingClicks = (binding.setting).clicks()
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe(MineEventHandler(this, 2))
        val ratingClicks = (binding.rating).clicks()
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe(MineEventHandler(this, 3))
        val messageClicks = (binding.header.ivMessage).clicks()
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe(MineEventHandler(this, 8))
        // hide() keeps the fragment from casting back to the subject and emitting into it;
        // observeOn moves delivery to the main thread because handlers update views.
        val balance = viewModel.balanceList.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MineEventHandler(this, 10))
        val historyTitleClicks = (binding.historyTitle).clicks()
            .throttleFirst(300L, TimeUnit.MILLISECONDS)
            .subscribe(MineEventHandler(this, 11))
        // Grouped so one clear or dispose of disposables ends every click and data subscription
        // together.
        disposables.addAll(
            accountCenterClicks,
            shareClicks,
            helpCenterClicks,
            settingClicks,
            ratingClicks,
            balance,
            messageClicks,
            historyTitleClicks
        )

        // setUpUser runs on the main thread for each user emission.
        disposables.add(
            viewModel.user.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::setUpUser)
        )

        disposables.add(
            userInfoSource.getDataStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MineEventHandler(this, 4))
        )

        disposables.add(
            viewModel.mainMenus.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MineEventHandler(this, 5))
        )

        // The handler runs in doOnNext and subscribe() takes no callbacks, so the handler is the
        // only work done per list emission.
        disposables.add(
            viewModel.list.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(MineEventHandler(this, 6))
                .subscribe()
        )

        disposables.add(
            viewModel.secondaryMenus.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MineEventHandler(this, 7))
        )

        disposables.add(
            viewModel.banners.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MineEventHandler(this, 9))
        )
    }

    /**
     * Does nothing while userId() is 0 or below. With a positive id it loads the avatar
     * circle-cropped, showing the default drawable while loading and on error, then shows either
     * the login prompt or the user name.
     */
    private fun setUpUser(user: User) {
        if (AppDataProvider.userId() > 0) {
            Glide.with(this)
                .load(user.avatar)
                .apply(
                    RequestOptions().error(R.drawable.ic_user_default)
                        .placeholder(R.drawable.ic_user_default)
                        .circleCrop()
                        .dontAnimate()
                ).into(binding.header.userImage)

            if (!AppDataProvider.isLogin()) {
                val login_to = SpannableString(requireContext().getString(R.string.login_to))
                // The colour covers everything but the last app_name-length characters: a
                // 12-character prompt with a 5-character app name colours indices 0 to 6.
                // INCLUSIVE_EXCLUSIVE lets text inserted at the start take the colour but not text
                // appended at the end.
                login_to.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorAccent
                        )
                    ),
                    0,
                    login_to.length - requireContext().getString(R.string.app_name).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.header.userName.text = login_to
            } else {
                binding.header.userName.text = user.userName
            }
        }
    }

    /**
     * The listener and renderer are cleared before destroy so the ad reaches no fragment code
     * during teardown, and the container is emptied while binding is still usable, before the
     * super call.
     */
    override fun onDestroyView() {
        bannerView?.setBannerAdListener(null)
        bannerView?.setNativeAdCustomRender(null)
        binding.adContainer.removeAllViews()
        bannerView?.destroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each resume emits 1 on refresh, so the view model reloads every time the screen returns.
        viewModel.refresh.onNext(1)
        val settingsRepository = viewModel.settingsRepository
        // The system warning is fetched only when show_mine_guide is true. It is then also gated
        // by a check on this user's stored close time, read under a per-user key such as
        // system_warn_close_time:42.
        if (settingsRepository.userStore.preferences.getBoolean("show_mine_guide", false)) {
            val userStore = settingsRepository.userStore
            val userId = userStore.userId()
            if (!androidx.databinding.g_2.n(userStore.preferences.getLong("system_warn_close_time:$userId"))) {
                val request = userStore.remote.api.getSystemWarning()
                val operation = request
                    .map(ModelMapper(21))
                // Success and error go to callbacks 4 and 5 in doOnSuccess and doOnError; the
                // empty subscribe lambdas exist so an error does not surface as unhandled. The
                // call lives in the view model's disposables, not the fragment's.
                viewModel.disposables.add(
                    operation
                        .doOnSuccess { MineViewModelCallback(viewModel, 4).invoke(it) }
                        .doOnError { MineViewModelCallback(viewModel, 5).invoke(it) }
                        .subscribe({}, {})
                )
            }
        }

        // CompositeDisposable.remove also disposes, so the previous resume's history stream stops
        // before a new one starts and repeated resumes never stack subscribers.
        viewModel.subscriber?.let { viewModel.disposables.remove(it) }
        // LATEST keeps only the newest pending item when downstream is slower. The work runs on
        // the io scheduler with no observeOn, so callback 1 runs off the main thread.
        val history = Flowable.create(q_2(2, viewModel.historyCache, false), BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .map(ModelMapper(26))
        val historyDisposable = history
            .doOnNext { MineViewModelCallback(viewModel, 1).invoke(it) }
            .subscribe({}, {})
        // The cast holds because subscribe with onNext and onError lambdas on a Flowable returns a
        // LambdaSubscriber; keeping it lets the next resume remove it.
        viewModel.subscriber = historyDisposable as LambdaSubscriber<*>
        viewModel.disposables.add(historyDisposable)

        if (AppDataProvider.userId() <= 0) {
            v_2.k()
        }
    }

    /** The message icon: the message centre (for signed-in users). */
    fun payAndRecharge() {
        // Launches NotificationActivity with the int extra "type" set to 2.
        startActivity(Intent(requireContext(), NotificationActivity::class.java).putExtra("type", 2))
    }

    /** The recent-watch title: the full watch history. */
    fun shareReferralText() {
        // Launches HistoryActivity with no extras.
        startActivity(Intent(requireContext(), HistoryActivity::class.java))
    }

    /**
     * The screen name "mine" and the title below are what the analytics tracker records for this
     * screen.
     */
    override fun getScreenUrl(): String = "mine"

    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        // The escaped dollar makes the key the literal text $title.
        put("\$title", "mine")
    }

    class MotionMenuAdapter :
        BaseQuickAdapter<MotionMenu, BaseViewHolder>(R.layout.user_center_motion_menu_item) {

        /**
         * A badge of 1 shows only the red dot, 2 or 3 shows the text and its background, and any
         * other value hides all three; badgeText is set either way. badgeColor must be in a form
         * Color.parseColor accepts, such as #FF0000, and is applied only when non-empty.
         */
        override fun convert(helper: BaseViewHolder, item: MotionMenu) {
            val menuIcon = helper.getView<ImageView>(R.id.motion_menu_icon)
            val redDot = helper.getView<ImageView>(R.id.motion_menu_red_dot)
            val messageTextBg = helper.getView<ShapeableImageView>(R.id.motion_menu_message_text_bg)

            // The placeholder and error fill use the same colour, so a failed icon load looks the
            // same as one still loading.
            Glide.with(menuIcon)
                .load(item.iconUrl)
                .placeholder(R.color.color_E8E6E6)
                .error(R.color.color_E8E6E6)
                .into(menuIcon)

            helper.setText(R.id.motion_menu_title, item.title)
                .setVisible(R.id.motion_menu_message_text,item.badge == 2 || item.badge == 3)
                .setVisible(R.id.motion_menu_message_text_bg,item.badge == 2 || item.badge == 3)
                .setVisible(R.id.motion_menu_red_dot, item.badge == 1)
                .setText(R.id.motion_menu_message_text, item.badgeText)
                .run {
                    if (item.badgeColor.isNotEmpty()) {

                        if (item.badge == 1) {
                            redDot.setBackgroundColor(Color.parseColor(item.badgeColor))
                        } else if (item.badge == 2 || item.badge == 3) {
                            messageTextBg.setBackgroundColor(Color.parseColor(item.badgeColor))
                        }
                    }
                }
        }

    }
}
