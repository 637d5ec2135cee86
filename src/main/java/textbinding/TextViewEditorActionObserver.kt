/*
 * Forwards an editor action id to the observer and reports it as handled only when the predicate
 * returns true. Otherwise it returns false, so the view does its default handling.
 */
package textbinding

import android.view.KeyEvent
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.cylemex.app.MultiMapper
import io.reactivex.android.MainThreadDisposable as BaseDisposable
import io.reactivex.Observer as Observer2

class TextViewEditorActionObserver(
    private val view: TextView,
    private val observer: Observer2<in Any>,
    private val handledPredicate: MultiMapper
) : BaseDisposable(), OnEditorActionListener {

    override fun onDispose() {
        view.setOnEditorActionListener(null)
    }

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return try {
            // isDisposed is checked first, so after disposal the predicate is not called.
            if (!isDisposed && handledPredicate.invoke(actionId) as Boolean) {
                observer.onNext(actionId)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            observer.onError(e)
            // A predicate exception goes to onError. Disposing then removes this listener through
            // onDispose, so no further events reach that observer.
            dispose()
            false
        }
    }
}
