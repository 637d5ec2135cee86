package textbinding

import android.widget.TextView
import com.cylemex.app.MultiMapper
import reactive.Observable
import reactive.Observer2
import threading.ModelMapper

class TextViewEditorActionObservable(
    private val view: TextView,
    private val handledPredicate: MultiMapper
) : Observable() {

    override fun subscribeActual(observer: Observer2<in Any>) {
        // The listener is attached only when this check on the observer passes.
        if (!ModelMapper.checkMainThread(observer)) {
            return
        }

        val listener = TextViewEditorActionObserver(view, observer, handledPredicate)
        // Hand over the disposable before the listener can fire.
        observer.onSubscribe(listener)
        view.setOnEditorActionListener(listener)
    }
}
