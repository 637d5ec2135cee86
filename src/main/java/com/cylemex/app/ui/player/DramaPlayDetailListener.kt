/*
 * Implements the short-play SDK's detail-page listener for one DramaPlayFragment, turning each SDK
 * callback into state written on the fragment or views handed to the player. Item selection clears
 * the fragment's resolution fields, and onVideoInfoFetched fills them again. Selection also swaps
 * the bottom extra view: ad items get a default layout, and other items get the banner or start a
 * banner load. Progress ticks drive the overlay seek bar found in fragment.itemViews, and on the
 * final episode they show an end tip at 10 seconds left and launch currentShortPlay at 0. Played
 * episodes update episodeNumber and send analytics with a persisted read counter, while
 * isNeedBlock and showAdIfNeed gate episodes through itemPositions and the ad delegate.
 */
package com.cylemex.app.ui.player

import android.app.AlertDialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.appsflyer.AppsFlyerLib
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.google.android.gms.measurement.internal.d3
import com.novelyouth.app.R
import com.cylemex.app.ui.player.view.CustomCollectView
import com.cylemex.app.ui.player.view.CustomErrorView
import com.cylemex.app.ui.player.view.CustomLikeView
import com.cylemex.app.ui.player.view.CustomLoadingView

import common.ContextHolder
import common.dp

import app.binding.StateErrorBinding as StateLayoutErrorBinding

import group.deny.app.analytics.Analytics as AnalyticsManager

import org.json.JSONObject

import cytadex.AnimatedPopup as PlayEndTipPopup

/**
 * Callbacks that take their own shortPlay parameter shadow this field, so only
 * onObtainPlayerControlViews reads the ShortPlay given to the constructor.
 */
class DramaPlayDetailListener(
    private val fragment: DramaPlayFragment,
    private val shortPlay: ShortPlay
) : PSSDK.ShortPlayDetailPageListener {
    override fun onItemSelected(
        position: Int,
        type: PSSDK.ShortPlayDetailPageListener.ItemType,
        positionValue: Int
    ) {
        type.toString()

        with(fragment) {
            // Cleared on every selection so a new item never shows the previous item's
            // resolutions; they stay null until onVideoInfoFetched runs for the new video.
            resolutions = null
            currentResolution = null
            if (type == PSSDK.ShortPlayDetailPageListener.ItemType.AD) {
                // The default bottom view is inflated once, with no parent, and the same view is
                // reused for every later ad item.
                if (currentView == null) {
                    currentView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.player_bottom_default, null)
                }
                val bottomView = currentView!!
                // playerFragment must already be set when the SDK selects an item, because the !!
                // throws otherwise.
                playerFragment!!.setBottomExtraViewContent(
                    bottomView,
                    ShortPlayFragment.BottomViewType.OTHER
                )
            } else {
                // A banner the fragment already holds is reattached as an AD bottom view; without
                // one, this call only starts a load and attaches nothing.
                if (bannerView != null) {
                    playerFragment!!.setBottomExtraViewContent(
                        bannerView, ShortPlayFragment.BottomViewType.AD
                    )
                } else {
                    // Load the bottom banner only when a placement is configured for the page
                    val adLoader = getAdDelegate().getAdLoader()
                    val placementId = adLoader.placements["reader_bottom_banner"] as String?
                    if (placementId != null && placementId.length != 0) {
                        adLoader.loadAd("reader_bottom_banner", placementId)
                    }
                }
            }

        }

    }

    override fun onVideoPlayStateChanged(shortPlay: ShortPlay, position: Int, state: Int) {}

    override fun onVideoInfoFetched(
        shortPlay: ShortPlay,
        position: Int,
        videoPlayInfo: PSSDK.VideoPlayInfo
    ) {
        fragment.apply {
            resolutions = videoPlayInfo.supportResolutions
            currentResolution = videoPlayInfo.currentResolution
            currentResolution.toString()
        }

    }

    override fun onVideoPlayCompleted(shortPlay: ShortPlay, position: Int) {}

    override fun onPlayFailed(errorInfo: PSSDK.ErrorInfo): Boolean {
        errorInfo.toString()
        // Only code 10011 is handled: the dialog's OK button runs ExitDialogListener on the
        // fragment and true is returned, while every other code returns false.
        if (errorInfo.code == 10011) {
            AlertDialog.Builder(fragment.requireContext()).apply {

                setMessage(fragment.getString(R.string.current_country_not_support))
                setPositiveButton(fragment.getString(R.string.ok), ExitDialogListener(fragment))
            }.create().show()
            return true
        }
        return false
    }

    override fun isNeedBlock(shortPlay: ShortPlay, position: Int): Boolean {
        shortPlay.toString()
        // Positions with no entry read as 0, so an episode is blocked unless itemPositions holds
        // exactly 1 for it; for example, 1 returns false, while a missing entry or 2 returns true.
        return fragment.itemPositions.get(position, 0) != 1
    }

    /**
     * Each call builds fresh views in a fixed order (like, collect, loading, error, overlay), and
     * every one uses requireContext, so the fragment must be attached.
     */
    override fun onObtainPlayerControlViews(): List<View> {
        return mutableListOf<View>().apply {

            // 1. 点赞控件
            add(fragment.run {
                val context = requireContext()
                CustomLikeView(context, null).apply {
                    mContext = context
                    currentStatus = PSSDK.ControlStatus.Normal
                    gravity = Gravity.CENTER_HORIZONTAL
                    // 图标设置
                    normalIcon = ContextCompat.getDrawable(context,
                        R.drawable.ic_player_like)
                    selectedIcon = ContextCompat.getDrawable(context,
                        R.drawable.ic_player_liked)
                    // Drawables from getDrawable start with empty bounds, so both states get an
                    // explicit 48dp square.
                    normalIcon?.setBounds(
                        0,
                        0,
                        48.dp(context),
                        48.dp(context)
                    )
                    selectedIcon?.setBounds(
                        0,
                        0,
                        48.dp(context),
                        48.dp(context)
                    )


                    setTextColor(Color.parseColor("#CCFFFFFF"))
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.BOTTOM or Gravity.RIGHT
                        // Like sits 202dp above the bottom and collect sits 116dp above it, both
                        // 10dp from the right, so like stacks above collect.
                        bottomMargin = 202.dp(requireContext())
                        rightMargin = 10.dp(requireContext())
                    }
                }
            })

            // 2. 收藏控件
            add(fragment.run {
                val context = requireContext()
                CustomCollectView(context, null).apply {
                    currentStatus = PSSDK.ControlStatus.Normal
                    gravity = android.view.Gravity.CENTER_HORIZONTAL
                    // 图标设置
                    normalIcon =
                        ContextCompat.getDrawable(context, R.drawable.ic_player_collect)
                    selectedIcon =
                        ContextCompat.getDrawable(context, R.drawable.ic_player_collected
                        )
                    normalIcon?.setBounds(
                        0,
                        0,
                        48.dp(context),
                        48.dp(context)
                    )
                    selectedIcon?.setBounds(
                        0,
                        0,
                        48.dp(context),
                        48.dp(context)
                    )

                    setTextColor(Color.parseColor("#CCFFFFFF"))

                    layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = android.view.Gravity.BOTTOM or android.view.Gravity.RIGHT
                            bottomMargin =
                                116.dp(requireContext())
                            rightMargin = 10.dp(requireContext())
                        }

                    // Collect state changes are reported to a PlayerStateObserver bound to the
                    // same fragment.
                    collectChangeListener = PlayerStateObserver(fragment)
                }
            })

            // 3. 播放中控件
            add(fragment.run {
                // A fixed 48dp indeterminate spinner, centred in the player.
                CustomLoadingView(requireContext()).apply {
                    isIndeterminate = true
                    layoutParams = FrameLayout.LayoutParams(
                        48.dp(requireContext()),
                        48.dp(requireContext())
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                }
            })

            // 4. 播放错误控件
            add(fragment.run {
                val context = requireContext()
                CustomErrorView(context).apply {
                    // Inflated with this view as parent so layout params resolve against it, but
                    // attached explicitly by addView.
                    val errorContent = LayoutInflater.from(context).inflate(
                        R.layout.state_layout_error,
                        this,
                        false
                    )
                    addView(errorContent)
                    StateLayoutErrorBinding.bind(errorContent)
                    // A click anywhere on the error view goes to FragmentClickListener with the
                    // fragment.
                    setOnClickListener(FragmentClickListener(this@run, 1))
                }
            })

            // 5. CustomOverlayView
            add(fragment.run {
                CustomOverlayView(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    overlayState = androidx.work.impl.model.l_2(
                        this@run,
                        5,
                        shortPlay, false
                    )
                }
            })

        }
    }

    override fun onEnterImmersiveMode() {}

    override fun onExitImmersiveMode() {}

    override fun onProgressChange(
        shortPlay: ShortPlay,
        position: Int,
        progress: Int,
        duration: Int,
    ) {

        // Positions without a stored view skip the update, and every stored view must be a
        // DramaPlayFragment.CustomOverlayView or the cast throws; max is rewritten only when
        // duration changes, while progress is set on every tick.
        fragment.itemViews.get(position)?.let {
            val overlayBinding = (it as DramaPlayFragment.CustomOverlayView).overlayBinding
            if (overlayBinding.overlaySeekBar.max != duration) {
                overlayBinding.overlaySeekBar.max = duration
            }
            overlayBinding.overlaySeekBar.progress = progress
        }
        // Stored on every tick for any position, not only the last episode.
        fragment.playedSeconds = progress
        // End handling needs the exact remaining value, so a tick that skips 10 or 0 never fires
        // that branch; for example, with duration 120, progress 110 leaves 10 and shows the tip,
        // and progress 120 leaves 0 and launches.
        if (position == shortPlay.total) {

            when (duration - progress) {
                10 -> {
                    // While the tip shows, no second popup is built.
                    if (fragment.playerController?.isShowing() == true) {
                        return
                    }

                    // The tip is built with an empty title when no next drama is held.
                    val title = fragment.currentShortPlay?.title ?: ""
                    val popup = PlayEndTipPopup(fragment, title)
                    // Falls back to the application context when the popup has none.
                    val popupContext = popup.context ?: ContextHolder.application
                    // Inflate the tip layout
                    val contentView: View? = try {
                        val parent = FrameLayout(popupContext)
                        LayoutInflater.from(popupContext)
                            .inflate(R.layout.layout_play_end_tip_pop, parent, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    d3(22, popup, contentView).run()
                    popup.setPopupGravity(Gravity.BOTTOM)
                    // Storing the popup here lets the showing check and the 0-second branch reach it
                    // later.
                    fragment.playerController = popup
                    popup.showPopupWindow()
                }

                0 -> {
                    // The stored tip is dismissed before the drama in currentShortPlay is
                    // launched with source "other".
                    fragment.playerController?.dismiss()
                    fragment.currentShortPlay?.let {
                        DramaPlayActivity.launcher.k(
                            it.id,
                            fragment.requireContext(), "other"
                        )
                    }
                }

            }

        }
    }

    override fun onShortPlayPlayed(shortPlay: ShortPlay, position: Int) {
        shortPlay.toString()
        // Set before isLastChapter is computed below, which reads this field.
        fragment.episodeNumber = position
        // On the last episode with no next drama held, popular dramas are requested, and
        // PopularFeedListener delivers the result to the player's view model; each replay of that
        // episode while currentShortPlay is still null requests again.
        if (position == shortPlay.total && fragment.currentShortPlay == null) {
            PSSDK.requestPopularDrama(1, 50, PopularFeedListener(fragment.getPlayerViewModel()))
        }
        val bookId = fragment.getBookId()
        val isLastChapter = fragment.episodeNumber == shortPlay.total
        val properties = JSONObject()
        properties.put("drama_id", bookId.toString())
        properties.put("episodes_code", position)
        properties.put("is_last_chapter", isLastChapter)
        AnalyticsManager.sensorsApi?.track("play_drama", properties)
        // The counter lives in mPref and rises by one per played episode, and only the exact
        // counts 3, 10 and 50 log events; for example, a stored 9 becomes 10 and logs
        // chapter_read_10, while 11 logs nothing.
        val readCount = AnalyticsManager.mPref.getInt("chapter_read_count", 0) + 1
        when (readCount) {
            3 -> AnalyticsManager.mFbLogger.logEventSafe("StartTrial")
            10 -> AppsFlyerLib.getInstance()
                .logEvent(AnalyticsManager.mContext, "chapter_read_10", emptyMap())
            50 -> AppsFlyerLib.getInstance()
                .logEvent(AnalyticsManager.mContext, "chapter_read_50", emptyMap())
        }
        // apply() writes asynchronously, so the count is saved after the events above are sent.
        AnalyticsManager.mPref.edit().putInt("chapter_read_count", readCount).apply()
    }

    override fun showAdIfNeed(
        shortPlay: ShortPlay,
        position: Int,
        listener: PSSDK.ShortPlayBlockResultListener,
    ) {
        shortPlay.toString()
        listener.toString()
        // With a new_chapter ad available, the unlock waits on the interstitial through
        // AdUnlockCallback, which holds the SDK listener; otherwise the episode is unlocked at
        // once.
        if (fragment.getAdDelegate()
                .hasAvailableAd("new_chapter")
        ) {
            fragment.getAdDelegate()
                .showInterstitial(AdUnlockCallback(listener, 9))
        } else {
            listener.onShortPlayUnlocked()
        }
    }
}
