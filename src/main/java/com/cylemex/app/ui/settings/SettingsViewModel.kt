package com.cylemex.app.ui.settings

import androidx.lifecycle.ViewModel
import com.elritix.data.AccountMigrationRepository
import com.elritix.data.AppSettingsRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import state.CollectLoadResult

class SettingsViewModel(
    val repo: AppSettingsRepository,
    val repository1: AccountMigrationRepository
) : ViewModel() {
    /**
     * PublishSubject does not replay, so events sent before the fragment subscribes are lost.
     */
    val resultSubject: PublishSubject<CollectLoadResult<*>> = PublishSubject.create()
    val errorSubject: PublishSubject<String> = PublishSubject.create()
    val stateSubject: PublishSubject<Any> = PublishSubject.create()
    val disposables = CompositeDisposable()


    override fun onCleared() {
        // Clearing disposes pending requests such as the version check when the ViewModel goes
        // away.
        disposables.clear()
    }
}
