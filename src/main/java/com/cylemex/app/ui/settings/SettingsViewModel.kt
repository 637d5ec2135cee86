package com.cylemex.app.ui.settings

import androidx.lifecycle.ViewModel
import com.elritix.data.AccountMigrationRepository
import com.elritix.data.AppSettingsRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import state.CollectLoadResult

class SettingsViewModel(
    val repo: AppSettingsRepository,
    val repository1: AccountMigrationRepository
) : ViewModel() {
    /**
     * PublishSubject does not replay, so events sent before the fragment subscribes are lost. The
     * cache size is computed before the screen subscribes, so errorSubject keeps the last one.
     */
    val resultSubject: PublishSubject<CollectLoadResult<*>> = PublishSubject.create()
    val errorSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val stateSubject: PublishSubject<Any> = PublishSubject.create()
    val disposables = CompositeDisposable()


    override fun onCleared() {
        // Clearing disposes pending requests such as the version check when the ViewModel goes
        // away.
        disposables.clear()
    }
}
