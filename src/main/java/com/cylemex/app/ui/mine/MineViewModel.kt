package com.cylemex.app.ui.mine

import app.data.AppDataProvider
import com.elritix.data.AppSettingsRepository
import com.elritix.data.BookRepository
import com.elritix.data.CoreStoreHolder
import com.elritix.data.MappingFunction2
import com.elritix.data.MemoryLruCache
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import me.ApiService
import model.User

/**
 * The Mine tab's view model: the streams of NotificationActiveItemModel under the names the tab
 * reads, plus the signed-in user and the server's menu list.
 */
class MineViewModel(
    repository: MemoryLruCache,
    bookRepository: BookRepository,
    systemRepository: AppSettingsRepository,
    profileRepo: CoreStoreHolder
) : NotificationActiveItemModel(repository, CoreStoreHolder(bookRepository.store, 1), systemRepository, profileRepo) {

    /** The signed-in user shown in the header. */
    val user: BehaviorSubject<User> = BehaviorSubject.create()

    /** The account list (the user's ids) for the header's id line. */
    val balanceList: Subject<Any> get() = feedSubject

    /** The activity banner's operations. */
    val mainMenus: Subject<Any> get() = actSubject

    /** The menu rows, split into the upper and lower lists by the tab. */
    val secondaryMenus: BehaviorSubject<List<*>> = BehaviorSubject.create()

    /** The share request's state (loading, share info, error). */
    val list: Subject<Any> get() = shareSubject
    val shareResult: Subject<Any> get() = shareSubject

    /** The recent-watch strip's result. */
    val banners: Subject<Any> get() = resultSubject

    /** Each value asks for the user to be refreshed (debounced). */
    val refresh: Subject<Any> get() = debounceSubject

    val settingsRepository: AppSettingsRepository get() = systemRepository

    /** The source the recent-watch strip reloads from on resume. */
    val historyCache: NotificationActiveItemModel get() = this


    init {
        disposables.add(
            repository.observeUsers()
                .subscribe({ user.onNext(it) }, {})
        )
        disposables.add(
            (AppDataProvider.store.userApi.service as ApiService).getUserMotionMenu()
                .subscribeOn(Schedulers.io())
                .map { MappingFunction2(26).invoke(it) as List<*> }
                .subscribe({ secondaryMenus.onNext(it) }, { secondaryMenus.onNext(emptyList<Any>()) })
        )
    }
}
