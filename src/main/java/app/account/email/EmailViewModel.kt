/*
 * Drives an email verification flow. At construction it subscribes to the user cache and starts
 * the step LiveData at INPUT_EMAIL. sendVerificationCode asks the repository for a code. Each
 * cache emission, send success and send error is passed to a ViewModelCallback built with this
 * view model and a fixed number. Every subscription goes into one CompositeDisposable, which is
 * cleared in onCleared.
 */
package app.account.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as s0_2
import app.model.EmailInfo
import app.model.EmailRequestResult
import com.cylemex.app.ui.settings.email.EmailState
import com.elritix.data.AccountMigrationRepository
import com.elritix.data.MemoryLruCache
import io.reactivex.disposables.CompositeDisposable as a_2
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject as f_2

class EmailViewModel(
    val userRepository: MemoryLruCache,
    val authRepository: AccountMigrationRepository,
) : ViewModel() {

    val disposables = a_2()

    val loadingSubject: BehaviorSubject<EmailInfo> =
        BehaviorSubject.create()
    val errorSubject: BehaviorSubject<EmailRequestResult> =
        BehaviorSubject.create()
    val emailStateSubject: f_2<EmailRequestResult> =
        f_2.create()
    val successSubject: BehaviorSubject<EmailInfo> =
        BehaviorSubject.create()
    val codeSentSubject: BehaviorSubject<String> =
        BehaviorSubject.create()
    val stepState: s0_2<EmailState> = s0_2()

    init {
        // Observe user repository
        disposables.add(
            userRepository.observeUsers()
                .doOnNext { ViewModelCallback(this, 0).invoke(it) }
                .subscribe(),
        )

        // This is a LiveData value assignment, so construction must happen on the main thread.
        stepState.value = EmailState.INPUT_EMAIL
    }

    fun sendVerificationCode(email: String, type: String) {
        // Because onErrorComplete follows doOnError, a failed send still reaches the error
        // callback, but the stream then completes normally, so the bare subscribe() never raises
        // an unhandled error.
        disposables.add(
            authRepository.sendEmailCode(email, type)
                .doOnSuccess { ViewModelCallback(this, 3).invoke(it) }
                .doOnError { ViewModelCallback(this, 4).invoke(it) }
                .ignoreElement()
                .onErrorComplete()
                .subscribe(),
        )
    }

    /**
     * Clearing disposes every held subscription before the base cleanup runs, so no repository
     * stream keeps calling back into this view model.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
