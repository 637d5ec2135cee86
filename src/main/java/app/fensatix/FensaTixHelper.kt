/*
 * Marks objects as crashed and, when Facebook automatic app-event logging is on, reports the
 * throwable to the SDK as CrashShield data. handleCrash does nothing while enabled is false, and
 * isCrashed reads the same set.
 */
package app.fensatix

import com.facebook.FacebookSdk as f0_2
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk as r_2
import com.facebook.internal.instrument.InstrumentData.Builder as CursorUtil
import com.facebook.internal.instrument.ExceptionAnalyzer as PopularDramaCallback
import java.util.Collections
import java.util.WeakHashMap

object FensaTixHelper {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val crashedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun handleCrash(target: Any, throwable: Throwable?) {
        if (!enabled) return
        crashedObjects.add(target)
        // Touches the SDK object so that it is initialised before the check below.
        r_2
        if (f0_2.getAutoLogAppEventsEnabled()) {
            // A null throwable skips the exception analyzer but is still saved as instrument data.
            throwable?.let { PopularDramaCallback.execute(it) }
            CursorUtil.build(throwable, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isCrashed(target: Any): Boolean {
        return crashedObjects.contains(target)
    }
}
