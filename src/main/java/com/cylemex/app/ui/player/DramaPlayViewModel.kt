package com.cylemex.app.ui.player

import androidx.lifecycle.ViewModel
import app.adapter.WrapperAdapter
import app.data.AppDataProvider
import com.bytedance.sdk.shortplay.api.PSSDK
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import state.Loading
import state.Resource

/**
 * The player's data: the drama being played with the user's watch record of it (popularSubject), the drama to
 * play after it (feedSubject) and the failures of that lookup (recommendSubject).
 */
class DramaPlayViewModel(val dramaId: Long) : ViewModel() {
    val repository: WrapperAdapter = AppDataProvider.createReadRepository()
    val disposables = CompositeDisposable()

    /** The played drama: a DramaDetail with the episode and second to resume at. */
    val popularSubject: BehaviorSubject<Resource> = BehaviorSubject.create()

    /** The drama to play once this one has ended. */
    val feedSubject: BehaviorSubject<Resource> = BehaviorSubject.create()

    /** Failures and empty results of the follow-up lookup. */
    val recommendSubject: BehaviorSubject<Resource> = BehaviorSubject.create()

    init {
        loadDrama()
    }

    /** Loads the drama, then the user's record of it. */
    fun loadDrama() {
        popularSubject.onNext(Resource(Loading, null))
        PSSDK.requestFeedListByCategoryIds(emptyList(), listOf(dramaId), 1, 1, PlayFeedListListener(false, this))
    }

    /** Looks for the drama to follow this one among the popular dramas. */
    fun loadNextDrama() {
        PSSDK.requestPopularDrama(1, 50, PopularFeedListener(this))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
