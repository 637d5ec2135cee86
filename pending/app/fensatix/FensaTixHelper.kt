package app.fensatix

import com.facebook.f0_2
import com.facebook.internal.instrument.InstrumentData
import com.facebook.r_2
import instrumentation.CursorUtil
import shake.PopularDramaCallback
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
        // The target is recorded before the check below, so isCrashed reports it even when nothing
        // is persisted.
        crashedObjects.add(target)
        // Touches the SDK object so that it is initialised before the check below.
        r_2.a
        if (f0_2.c()) {
            PopularDramaCallback.inspect(throwable)
            CursorUtil.create(throwable, InstrumentData.Type.FensaTix).persist()
        }
    }

    @JvmStatic
    fun isCrashed(target: Any): Boolean {
        return crashedObjects.contains(target)
    }
}
