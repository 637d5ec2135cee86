package group.deny.ad.topon

import adconfig.AdConfig
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The ad state an activity's pages share: [configSubject] carries the current user's page configs
 * (page to config) each time they change, [loadSubject] signals that the placements are loaded.
 */
class AdsDelegateViewModel : ViewModel() {
    val loadSubject: PublishSubject<Unit> = PublishSubject.create()
    val configSubject: BehaviorSubject<Result<Map<String, AdConfig>>> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    init {
        disposables.add(
            ads.RemoteConfig.adsRepository.observeAdsConfigs().subscribe(
                { list ->
                    @Suppress("UNCHECKED_CAST")
                    configSubject.onNext(Result.success((list as List<AdConfig>).associateBy { it.page }))
                },
                { configSubject.onNext(Result.failure(it)) }
            )
        )
        disposables.add(
            TopOnAdManager.instance.loaded.observe()
                .filter { AdRxPredicate().invoke(it) }
                .subscribe { AdEventHandler(this).invoke(it) }
        )
    }

    /** Counts one shown ad of [page] in the stored config. */
    fun decrementAdConfigShowNum(page: String) {
        disposables.add(
            Completable.fromAction { ads.RemoteConfig.adsRepository.decrementAdConfigShowNum(page) }
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
