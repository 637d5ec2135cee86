/*
 * Observes a TextView's text in one of two modes chosen by the constructor. An AppCompatEditText
 * yields TextViewAfterTextChangeEvent objects, and any other TextView yields its char sequence.
 * Each subscription creates its own watcher, passes it to the observer as the disposable, attaches
 * it, and then emits the current content at once.
 */
package textbinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import io.reactivex.Observable
import io.reactivex.Observer as Observer2

class TextViewTextObservable private constructor(
    private val mode: Int,
    private val view: TextView
) : Observable<Any>() {

    /**
     * Overloads resolve by static type, so an AppCompatEditText held as a TextView gets mode 1.
     */
    constructor(view: AppCompatEditText) : this(0, view)
    constructor(view: TextView) : this(1, view)

    override fun subscribeActual(observer: Observer2<in Any>) {
        when (mode) {
            0 -> {
                val listener = TextViewTextWatcherObservable(view as AppCompatEditText, observer)
                observer.onSubscribe(listener)
                (view as AppCompatEditText).addTextChangedListener(listener)
            }
            else -> {
                val listener = TextViewTextWatcherObservable(view, observer)
                observer.onSubscribe(listener)
                view.addTextChangedListener(listener)
            }
        }

        // Emit initial value.
        observer.onNext(
            when (mode) {
                0 -> with(view as AppCompatEditText) { TextViewAfterTextChangeEvent(this, editableText) }
                else -> view.text
            }
        )
    }
}
