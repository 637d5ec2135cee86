/*
 * A TextWatcher that also serves as the subscription's disposable. Mode 0 emits an event carrying
 * the editable after each change, and mode 1 emits the changed char sequence from onTextChanged
 * while not disposed. Disposing detaches the watcher from the view.
 */
package textbinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import io.reactivex.android.MainThreadDisposable as BaseDisposable
import io.reactivex.Observer as Observer2

class TextViewTextWatcherObservable private constructor(
    private val mode: Int,
    private val view: TextView,
    private val observer: Observer2<in Any>
): BaseDisposable(), TextWatcher {

    constructor(view: AppCompatEditText, observer: Observer2<in Any>) : this(0, view, observer)
    constructor(view: TextView, observer: Observer2<in Any>) : this(1, view, observer)

    override fun afterTextChanged(editable: Editable) {
        when (mode) {
            0 -> observer.onNext(TextViewAfterTextChangeEvent(view as AppCompatEditText, editable))
            else -> {}
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
            }
            else -> if (!isDisposed) {
                observer.onNext(s)
            }
        }
    }

    /**
     * MainThreadDisposable calls this once, on the main thread, at the first dispose.
     */
    override fun onDispose() {
        when (mode) {
            0 -> (view as AppCompatEditText).removeTextChangedListener(this)
            else -> view.removeTextChangedListener(this)
        }
    }
}
