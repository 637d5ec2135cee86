/*
 * Turns view-model events into subject emissions, picking the action from the type fixed at
 * construction. The argument is cast to the type that action expects, so a wrong argument throws
 * ClassCastException. Types 0, 1 and 3 forward their value to loadingSubject, successSubject and
 * errorSubject. Types 2, 4 and 5 turn a Throwable into an EmailRequestResult and emit it on
 * emailStateSubject.
 */
package app.account.email

import app.common.getApiErrorResult
import app.model.EmailInfo
import app.model.EmailRequestResult

class ViewModelCallback(val viewModel: EmailViewModel, val type: Int): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            // The emitting branches return Unit from onNext; only the last branch returns a value
            // that callers use.
            0 -> {
                (p1 as EmailInfo).let {
                    viewModel.loadingSubject.onNext(it)
                }
            }
            1 -> {
                (p1 as EmailInfo).let {
                    viewModel.successSubject.onNext(it)
                }
            }
            2 -> {
                (p1 as Throwable).let {
                    // The code and the description both come from getApiErrorResult on the same
                    // Throwable.
                    EmailRequestResult(it.getApiErrorResult().code, it.getApiErrorResult().desc).let { t ->
                        viewModel.emailStateSubject.onNext(t)
                    }
                }
            }
            3 -> {
                (p1 as EmailRequestResult).let {
                    viewModel.errorSubject.onNext(it)
                }
            }
            4 -> {
                (p1 as Throwable).let {
                    viewModel.emailStateSubject.onNext(EmailRequestResult(it.getApiErrorResult().code, it.getApiErrorResult().desc))
                }
            }
            5 -> {
                (p1 as Throwable).let {
                    EmailRequestResult(it.getApiErrorResult().code, it.getApiErrorResult().desc).let { t ->
                        viewModel.emailStateSubject.onNext(t)
                    }
                }
            }
            else ->
                (p1 as EmailRequestResult).let {
                    // The argument is only cast; the result of fetchEmailInfo is returned, and the
                    // code-check chain casts it to a SingleSource for flatMap.
                    viewModel.userRepository.fetchEmailInfo()
                }
        }
    }
}
