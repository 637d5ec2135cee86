/*
 * Pushes the value into one of the owner's subjects, chosen by kind: kinds 0, 1 and 3 feed
 * results, state or any other kind results, and kind 2 errors.
 */
package app.login

import app.common.ApiErrorParser
import app.model.EmailRequestResult

class ActionDispatcher(val owner: LoginEmailViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> owner.resultSubject.onNext(p1 as EmailRequestResult)
            1 -> owner.stateSubject.onNext(p1 as Boolean)
            // The throwable is parsed twice, once for its code and once for its description.
            2 -> { val e = p1 as Throwable; owner.errorSubject.onNext(EmailRequestResult(ApiErrorParser.parse(e).code, ApiErrorParser.parse(e).desc)) }
            3 -> owner.resultSubject.onNext(p1 as EmailRequestResult)
            else -> owner.resultSubject.onNext(p1 as EmailRequestResult)
        }
    }
}
