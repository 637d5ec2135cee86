package com.cylemex.app.ui.player

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import app.binding.ChooseIndexOverlayBinding
import app.callbacks.ItemFactory
import app.drama.DramaDetail
import app.model.CollectEntry
import app.work.WorkRequests
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.cylemex.app.ui.player.DramaPlayActivity.Companion.EXTRA_DRAMA_ID
import com.cylemex.app.ui.player.DramaPlayActivity.Companion.EXTRA_EPISODE
import com.cylemex.app.ui.player.DramaPlayActivity.Companion.EXTRA_PROGRESS
import com.elritix.data.DramaCollectTask
import com.elritix.data.UserStore
import com.novelyouth.app.R
import com.ss.ttvideoengine.Resolution
import cytadex.AnimatedPopup
import cytadex.IndexDialog
import cytadex.PlayerMenuDialog
import group.deny.ad.topon.AdDelegateFragment
import group.deny.ad.topon.AdFragmentLazy
import group.deny.ad.topon.AdLoadCallback
import group.deny.ad.topon.BannerAdState
import group.deny.ad.topon.LoadingState
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import state.EmptyResult
import state.ErrorDetail

/**
 * The player page: loads the drama (DramaPlayViewModel) and hosts the short-play SDK's player on it, starting at
 * the episode and second of the intent or else of the user's watch record. DramaPlayDetailListener answers the
 * player's callbacks; the overlay opens the episode index and the speed/resolution menu.
 */
class DramaPlayFragment : Fragment(), AdLoadCallback {

    private val viewModel: DramaPlayViewModel by lazy {
        ViewModelProvider(this, DramaPlayViewModelFactory(getBookId())).get(DramaPlayViewModel::class.java)
    }
    private val adDelegate = AdFragmentLazy(this, ItemFactory(24))
    private val disposables = CompositeDisposable()
    private val containerId = View.generateViewId()

    /** The drama being played. */
    var shortPlay: ShortPlay? = null
    var playerFragment: ShortPlayFragment? = null
    var resolutions: List<Resolution>? = null
    var currentResolution: Resolution? = null
    var playSpeed = 1f

    /** The bottom view of ad pages, inflated once. */
    var currentView: View? = null

    /** The loaded bottom banner of drama pages. */
    var bannerView: View? = null

    /** Episodes (1-based) that play without an unlock: value 1. */
    val itemPositions = SparseIntArray()

    /** The overlay of each bound episode. */
    val itemViews = SparseArray<View>()
    var playedSeconds = 0
    /** The playing episode; each episode that starts is kept as the user's watch record. */
    var episodeNumber = 0
        set(value) {
            if (field != 0 && value != field) playedSeconds = 0
            field = value
            saveRecord()
        }

    /** The end-of-series tip while it is built or shown. */
    var playerController: AnimatedPopup? = null

    /** The drama to play once this one ends. */
    var currentShortPlay: ShortPlay? = null

    fun getPlayerViewModel(): DramaPlayViewModel = viewModel

    fun getBookId(): Long = arguments?.getLong(EXTRA_DRAMA_ID) ?: 0L

    fun getAdDelegate(): AdDelegateFragment = adDelegate.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = containerId
            setBackgroundColor(Color.BLACK)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad delegate joins the child fragments before the player does (not from the player's callbacks).
        getAdDelegate()
        disposables.add(viewModel.popularSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            when (val state = result.state) {
                EmptyResult -> startPlayer(result.data as DramaDetail)
                is ErrorDetail -> Toast.makeText(requireContext(), state.desc, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        })
        disposables.add(viewModel.feedSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            when (val next = result.data) {
                is DramaDetail -> currentShortPlay = next.shortPlay
                is ShortPlay -> currentShortPlay = next
            }
        })
    }

    override fun onPause() {
        super.onPause()
        saveRecord()
    }

    /** Keeps the user's watch record of the drama (drama_record): the episode and second reached. */
    private fun saveRecord() {
        val play = shortPlay ?: return
        if (episodeNumber < 1) return
        val entry = CollectEntry(episodeNumber, playedSeconds, 53, play.id, System.currentTimeMillis())
        Completable.fromAction(DramaCollectTask(viewModel.repository, entry, 1)).subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        playerController?.dismiss()
        playerController = null
        itemViews.clear()
    }

    /** Starts the player on the drama: at the intent's episode when one is given, else at the record's. */
    private fun startPlayer(detail: DramaDetail) {
        if (playerFragment != null) return
        val play = detail.shortPlay
        shortPlay = play
        val args = arguments
        val askedEpisode = args?.getInt(EXTRA_EPISODE, 1) ?: 1
        val askedProgress = args?.getInt(EXTRA_PROGRESS, 0) ?: 0
        val fromIntent = askedEpisode > 1 || askedProgress > 0
        val episode = (if (fromIntent) askedEpisode else detail.index).coerceIn(1, maxOf(1, play.total))
        val progress = if (fromIntent) askedProgress else detail.second
        // The episode the page opens on plays without an unlock.
        itemPositions.put(episode, 1)
        playedSeconds = progress
        val player = PSSDK.createDetailFragment(play, episode, progress, DramaPlayDetailListener(this, play))
        playerFragment = player
        childFragmentManager.beginTransaction().replace(containerId, player).commit()
    }

    fun playEpisode(index: Int) {
        playerFragment?.startPlayIndex(index)
    }

    fun setSpeed(speed: Float) {
        this.playSpeed = speed
        playerFragment?.setPlaySpeed(speed)
    }

    fun setResolution(resolution: Resolution) {
        currentResolution = resolution
        playerFragment?.setResolution(resolution)
    }

    /** Loads the drama again after a failure. */
    fun retry() {
        if (playerFragment == null) viewModel.loadDrama() else playerFragment?.startPlayIndex(maxOf(1, episodeNumber))
    }

    /** The episode index sheet; a chosen episode plays. */
    fun showIndexDialog() {
        val play = shortPlay ?: return
        IndexDialog(play.title ?: "", play.progressState, play.total, episodeNumber).apply {
            selectionCallback = DramaPlayCallback(this@DramaPlayFragment, DramaPlayCallback.S_Index)
        }.show(childFragmentManager, "index")
    }

    /** The speed and resolution menu. */
    fun showMenuDialog() {
        PlayerMenuDialog(playSpeed, currentResolution, resolutions).apply {
            speedPopup = DramaPlayCallback(this@DramaPlayFragment, DramaPlayCallback.S_Speed)
            resolutionPopup = DramaPlayCallback(this@DramaPlayFragment, DramaPlayCallback.S_Resolution)
        }.show(childFragmentManager, "menu")
    }

    /**
     * The collect control toggled: the drama is saved to, or removed from, the user's collection, and the change
     * is sent to the server (CollectDramaOptPushWorker, opt 1 adds). The player
     * calls this before it flips shortPlay.isCollected, so the old value is read here.
     */
    fun onCollectChanged() {
        val play = shortPlay ?: return
        val collect = !play.isCollected
        val store = viewModel.repository.delegate as UserStore
        val userId = store.getUserId()
        val entry = CollectEntry(maxOf(1, episodeNumber), playedSeconds, 53, play.id, System.currentTimeMillis())
        disposables.add(Completable.fromAction {
            if (collect) {
                store.localStore.saveCollect(entry, userId)
            } else {
                store.localStore.database.openHelper.writableDatabase.execSQL(
                    "delete from `drama_collect` where userId = ? and dramaId = ? and sectionId = ?",
                    arrayOf<Any>(userId, play.id, 53)
                )
            }
        }.subscribeOn(Schedulers.io()).subscribe({}, {}))
        val change = Data.Builder().putLong("id", play.id).putInt("opt", if (collect) 1 else 0)
            .putInt("eps", entry.dramaEps).putInt("second", entry.dramaSecond).build()
        WorkRequests.b.enqueue(WorkRequests.g("CollectDramaOptPushWorker", change))
    }

    override fun onAdLoading(placementId: String?, state: LoadingState?) {}

    override fun onAdLoaded(placementId: String?, state: LoadingState?) {
        if (placementId != PAGE_BANNER || bannerView != null) return
        val banner = (getAdDelegate().getAdEntry(PAGE_BANNER) as? BannerAdState)?.bannerView ?: return
        bannerView = banner
        playerFragment?.setBottomExtraViewContent(banner, ShortPlayFragment.BottomViewType.AD)
    }

    override fun onAdFailed(placementId: String?, state: LoadingState?) {}

    override fun onAdInfo(info: MutableMap<Any?, Any?>?) {}

    override fun onAdClicked() {}

    override fun onAdDismissed() {}

    /** The overlay laid over each episode: drama name and description, episode index entry, menu and seek bar. */
    inner class CustomOverlayView(context: Context) : FrameLayout(context), PSSDK.IControlView {
        val overlayBinding: ChooseIndexOverlayBinding = ChooseIndexOverlayBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.player_overlay, this, true)
        )

        /** Answers the overlay's clicks. */
        var overlayState: View.OnClickListener? = null
            set(value) {
                field = value
                overlayBinding.chooseIndexLayout.setOnClickListener(value)
                overlayBinding.moreIcon.setOnClickListener(value)
            }

        override fun getControlViewType(): PSSDK.ControlViewType = PSSDK.ControlViewType.Custom

        override fun bindItemData(fragment: ShortPlayFragment?, shortPlay: ShortPlay?, position: Int) {
            itemViews.clear()
            itemViews.put(position, this)
            overlayBinding.dramaName.text = shortPlay?.title
            overlayBinding.dramaDesc.text = shortPlay?.desc
            overlayBinding.chooseIndexTitle.text = getString(R.string.drama_all_eps, shortPlay?.total ?: 0)
            overlayBinding.overlaySeekBar.progress = 0
        }
    }

    companion object {
        const val PAGE_UNLOCK = "new_chapter"
        const val PAGE_BANNER = "reader_bottom_banner"
    }
}
