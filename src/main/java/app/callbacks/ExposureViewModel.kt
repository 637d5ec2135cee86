package app.callbacks

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable as a_2
import io.reactivex.disposables.Disposable as b_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ExposureViewModel : ViewModel() {
    /**
     * These hold ids already reported, and the show actions add to them on their timers' threads.
     */
    val exposedBooks: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val exposedItems: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val exposedBanners: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val exposedMessages: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * These hold pending timers keyed by id, and the show actions remove the entry when they fire.
     */
    val bookTimers = ConcurrentHashMap<String, b_2>()
    val pendingItems = ConcurrentHashMap<String, b_2>()
    val bannerTimers = ConcurrentHashMap<String, b_2>()
    val messageTimers = ConcurrentHashMap<String, b_2>()

    val disposables = a_2()

    override fun onCleared() {
        disposables.clear()
        exposedBooks.clear()
        bookTimers.clear()
        pendingItems.clear()
        exposedItems.clear()
    }

    fun scheduleBannerExposure(
        bannerId: String,
        bannerPosition: String,
        eventId: String,
        groupId: String
    ) {
        // A banner already reported, or one whose timer is still pending, is not scheduled again.
        if (exposedBanners.contains(bannerId)) return
        if (bannerTimers[bannerId] != null) return
        // report the banner after a one-second delay, once per banner id
        val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS)
        val showAction = BannerShowAction(bannerId, bannerPosition, eventId, groupId, this)
        val disposable = timer.subscribe(CallbackDispatcher(showAction, 10))
        // The timer is kept in bannerTimers so repeat calls within the delay are ignored, and in
        // disposables so onCleared's disposables.clear() covers it.
        bannerTimers[bannerId] = disposable
        disposables.add(disposable)
    }
}
