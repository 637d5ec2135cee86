package app.dispatch

import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.facebook.internal.CallbackManagerImpl
import kotlin.jvm.internal.Ref

/**
 * Holds either a launcher reference (activity result mode) or a side sheet
 * behavior (state command mode) in [target].
 */
class ActivityResultHandler private constructor(
    val requestCode: Int,
    val target: Any
) : ActivityResultCallback<Any?> {

    /**
     * The launcher form stores the request code in requestCode and the launcher holder in target;
     * only onActivityResult reads target this way.
     */
    constructor(requestCode: Int, launcher: Ref.ObjectRef<*>) : this(requestCode, launcher as Any)

    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val launcher = target as Ref.ObjectRef<ActivityResultLauncher<*>?>
        // The result must be a Pair whose first is a numeric result code and whose second is an
        // Intent or null; any other shape throws ClassCastException.
        val pair = result as Pair<*, *>
        CallbackManagerImpl().onActivityResult(requestCode, (pair.first as Number).toInt(), pair.second as Intent?)
        // A null element means the launcher was already unregistered, so a repeated delivery skips
        // the unregister.
        val element = launcher.element
        if (element != null) {
            // Unregister the one-shot launcher once its result has been delivered
            synchronized(element) {
                element.unregister()
                launcher.element = null
            }
        }
    }
}
