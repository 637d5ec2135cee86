package app.login

import androidx.lifecycle.ViewModel
import app.data.AppDataProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import state.CollectLoadResult

/**
 * Social sign-in state of the login screen: AuthResultHandler runs the server login with
 * [repository] and publishes each stage (loading, success with the (register, login type) pair,
 * error) on [loginResult].
 */
class LoginViewModel : ViewModel() {
    val disposables = CompositeDisposable()

    val loginResult: PublishSubject<CollectLoadResult<Any?>> = PublishSubject.create()

    val repository = lazy { AppDataProvider.accountMigrationRepository() }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
