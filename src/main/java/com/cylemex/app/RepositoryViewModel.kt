/*
 * ViewModel holding a UserActionHelper and a PublishSubject of PageParams. Subscribers receive
 * only values emitted after they subscribe, and subscriptions added to disposables are cleared in
 * onCleared.
 */
package com.cylemex.app

import app.ads2.UserActionHelper
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class RepositoryViewModel(val repository: UserActionHelper) :  ViewModel() {
    // creates the subject
    val subject = PublishSubject.create<PageParams>()

    val disposables = CompositeDisposable()

    public override fun onCleared() {
        disposables.clear()
    }

}
