/*
 * Switches a StatusLayout among its content, empty, error and loading states, and fills in the
 * text, image and retry click of the empty and error views. After observe binds the controller to
 * a lifecycle owner, ON_DESTROY unregisters it and drops the layout reference, so later show and
 * set calls have no effect.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.novelyouth.app.R
import group.deny.app.widgets.StatusLayout

class StatusLayoutController(
    var statusLayout: StatusLayout?
) : LifecycleEventObserver {

    private var lifecycleOwner: LifecycleOwner? = null

    fun showContent() {
        statusLayout?.switchState(StatusLayout.State.CONTENT, false)
    }

    fun showEmpty() {
        statusLayout?.switchState(StatusLayout.State.EMPTY, false)
    }

    fun showError() {
        statusLayout?.switchState(StatusLayout.State.ERROR, false)
    }

    fun showLoading() {
        statusLayout?.switchState(StatusLayout.State.LOADING, false)
    }

    fun observe(owner: LifecycleOwner){
        // Stored so the ON_DESTROY handler can find the lifecycle to remove itself from.
        lifecycleOwner = owner
        owner.lifecycle.addObserver(this)
    }

    /** [observe] under the names other screens call it by. */
    fun attachLifecycle(owner: LifecycleOwner) = observe(owner)
    fun attachLifecycleOwner(owner: LifecycleOwner) = observe(owner)
    fun setLifecycleOwner(owner: LifecycleOwner) = observe(owner)

    fun showEmptyState(imageRes: Int, desc: String) {
        // A null layout, as after ON_DESTROY, returns before any lookup.
        val layout = statusLayout ?: return
        // The lookups are cast directly, so the empty state's views under these ids must be a
        // TextView and an ImageView.
        val tvDesc = layout.findStateView(
            StatusLayout.State.EMPTY, R.id.state_empty_desc
        ) as TextView
        tvDesc.text = desc
        val ivImage = layout.findStateView(
            StatusLayout.State.EMPTY, R.id.state_empty_image
        ) as ImageView
        ivImage.setImageResource(imageRes)
    }

    fun showErrorState(desc: String, retryListener:View.OnClickListener) {
        val layout = statusLayout ?: return
        val tvDesc = layout.findStateView(
            StatusLayout.State.ERROR, R.id.state_error_desc
        ) as TextView
        tvDesc.text = desc
        val ivImage = layout.findStateView(
            StatusLayout.State.ERROR, R.id.state_error_image
        ) as ImageView
        // The error image is fixed here; only the text and the retry listener come from the
        // caller.
        ivImage.setImageResource(R.drawable.img_error_state)
        val tvRetry = layout.findStateView(
            StatusLayout.State.ERROR, R.id.state_error_retry
        ) as TextView
        tvRetry.setOnClickListener(retryListener)
    }

    /**
     * Changes only the error text and leaves the image and retry listener as showErrorState set
     * them.
     */
    fun setErrorDesc(desc: String){
        val layout = statusLayout ?: return
        val tvDesc = layout.findStateView(
            StatusLayout.State.ERROR, R.id.state_error_desc
        ) as TextView
        tvDesc.text = desc
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Clearing the reference stops the controller from holding the view after its owner is
            // destroyed.
            lifecycleOwner?.lifecycle?.removeObserver(this)
            statusLayout = null
        }
    }
}
