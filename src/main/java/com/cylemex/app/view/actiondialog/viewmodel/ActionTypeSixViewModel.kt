package com.cylemex.app.view.actiondialog.viewmodel

import androidx.lifecycle.ViewModel
import app.data.AppDataProvider
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import me.ApiService
import popup.ItemDetail

/**
 * The book-carousel popup's state: the popup [detail] and the ids of its books the user added to
 * the library in it ([bookIdsSubject]).
 */
class ActionTypeSixViewModel(val detail: ItemDetail) : ViewModel() {
    val disposables = CompositeDisposable()
    val addedBookIds = LinkedHashSet<Int>()
    val bookIdsSubject: BehaviorSubject<List<Int>> = BehaviorSubject.createDefault(emptyList())
    val repository = Repository()

    override fun onCleared() {
        disposables.clear()
    }

    /** Adds books to the signed-in user's library. */
    inner class Repository {
        /** Saves [bookId] to the library (nothing is sent for a guest); the id is then marked added. */
        fun addToLibrary(bookId: Int): Completable = Completable.defer {
            if (AppDataProvider.getBalance() > 0) {
                (AppDataProvider.store.userApi.service as ApiService)
                    .saveBookshelf(bookId, 1, 0, 1.0f, 1.0f, "")
                    .ignoreElement()
            } else {
                Completable.complete()
            }
        }.doOnComplete {
            addedBookIds.add(bookId)
            bookIdsSubject.onNext(addedBookIds.toList())
        }
    }
}
