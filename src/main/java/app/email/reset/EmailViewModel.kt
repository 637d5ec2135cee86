/*
 * Holds the state of the email change flow: the account's email info, replies to code requests,
 * errors and the current step. Repository results reach observers through the subjects, and every
 * subscription is kept in one CompositeDisposable that onCleared clears.
 */
package app.email.reset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.ApiErrorParser
import app.model.EmailInfo
import app.model.EmailRequestResult
import com.cylemex.app.ui.settings.email.EmailState
import com.elritix.data.AccountMigrationRepository
import com.elritix.data.MemoryLruCache
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject as c_2
import io.reactivex.subjects.PublishSubject as f_2

class EmailViewModel(
    val userRepository: MemoryLruCache,
    val authRepository: AccountMigrationRepository,
) : ViewModel() {

    val disposables = CompositeDisposable()
    val emailSubject = c_2.create<EmailInfo>()
    val codeSubject = c_2.create<EmailRequestResult>()
    /**
     * Unlike the BehaviorSubject fields, this subject does not replay, so an observer only sees
     * errors emitted after it subscribes.
     */
    val errorSubject = f_2.create<EmailRequestResult>()
    val resultSubject = c_2.create<EmailRequestResult>()
    val emailState = MutableLiveData<EmailState>()

    init {
        disposables.add(
            userRepository.observeUsers()
                .doOnNext { emailSubject.onNext(it) }
                .subscribe()
        )
        // Every new model starts on the email input step.
        emailState.value = EmailState.INPUT_EMAIL
    }

    fun requestCode(email: String, type: String) {
        authRepository.sendEmailCode(email, type)
            .doOnSuccess { codeSubject.onNext(it as EmailRequestResult) }
            .doOnError {
                // Failures reach observers here as a code and a description. onErrorComplete then
                // ends the chain quietly, so subscribe needs no error handler.
                errorSubject.onNext(
                    EmailRequestResult(ApiErrorParser.parse(it).code, ApiErrorParser.parse(it).desc)
                )
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
            .let { disposables.add(it) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
