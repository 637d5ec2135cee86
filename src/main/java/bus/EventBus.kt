package bus

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import model.StatusMessage

/** The session events (sign-out): every subscriber gets each posted message. */
object EventBus {
    private val subject: PublishSubject<StatusMessage> = PublishSubject.create()

    fun post(message: StatusMessage) {
        subject.onNext(message)
    }

    fun subscribe(action: Function1<Any?, Any?>): Disposable = subject.subscribe { action.invoke(it) }
}
