package app.login

import androidx.lifecycle.ViewModel
import app.data.AppDataProvider
import app.model.EmailRequestResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Email sign-in state: LoginEmailFragment runs the login with [repository] and reads the outcome
 * from [successSubject] (signed in) or [resultSubject] (the error's code and message).
 */
class LoginEmailViewModel : ViewModel() {
    val repository = AppDataProvider.accountMigrationRepository()

    val disposables = CompositeDisposable()

    val successSubject: PublishSubject<Boolean> = PublishSubject.create()

    val resultSubject: PublishSubject<EmailRequestResult> = PublishSubject.create()

    val errorSubject: PublishSubject<EmailRequestResult> = PublishSubject.create()

    val stateSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
