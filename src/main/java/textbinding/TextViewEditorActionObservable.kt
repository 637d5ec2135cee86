/*
 * Emits the editor action ids of a TextView that handledPredicate accepts. A subscription off the
 * main thread is rejected by checkMainThread. Otherwise the observer receives the listener as its
 * disposable before the listener replaces any existing one on the view.
 */
package textbinding

import android.widget.TextView
import com.cylemex.app.MultiMapper
import io.reactivex.Observable
import io.reactivex.Observer as Observer2
import com.jakewharton.rxbinding3.internal.checkMainThread

class TextViewEditorActionObservable(
    private val view: TextView,
    private val handledPredicate: MultiMapper
) : Observable<Any>() {

    override fun subscribeActual(observer: Observer2<in Any>) {
        if (!checkMainThread(observer)) {
            return
        }

        val listener = TextViewEditorActionObserver(view, observer, handledPredicate)
        observer.onSubscribe(listener)
        view.setOnEditorActionListener(listener)
    }
}
