/*
 * Holds an OverScroller built from a context, while its companion gathers stateless helpers for
 * threads, fragments, icons, elliptic-curve points, dates and status codes. Icon conversion starts
 * in toIconCompat, which asks getIconType, getResPackage, getResId and getIconUri for the icon's
 * parts. Those readers use the Icon API directly on API 28 and up, and reflection below it, where
 * they return -1, 0 or null if reflection fails. decodePoint leans on the pow() extension twice:
 * once to adjust x and once to pick the root. The helpers share no state, so they can be called in
 * any order.
 */
package compat

import android.content.Context
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.widget.OverScroller
import androidx.core.graphics.drawable.IconCompat
import com.cylemex.app.BaseFragment
import org.spongycastle.math.ec.ECConstants as a_2
import org.spongycastle.math.ec.ECCurve as f_2
import org.spongycastle.math.ec.ECPoint as k_2
import org.spongycastle.math.ec.ECFieldElement as s_2
import group.deny.ad.topon.AdFragmentLazy
import java.io.Closeable
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class TimeValidator(context: Context) {

    /**
     * The only instance state; it is built once from the constructor's context and exposed
     * directly.
     */
    @JvmField
    val scroller: OverScroller = OverScroller(context)

    companion object {
        /**
         *
         * @param isDaemon Boolean
         * @return ExecutorService
         */
        fun createThreadPool(isDaemon: Boolean): ExecutorService {
            // The pool size is clamped to 2..4, one below the core count. With 8 cores, min(7, 4)
            // gives 4 threads; with 2 cores, min(1, 4) is 1 and max raises it to 2.
            val numberOfCores = Runtime.getRuntime().availableProcessors()
            val availableProcessors = Math.max(2, Math.min(numberOfCores - 1, 4))

            return Executors.newFixedThreadPool(availableProcessors, ThreadFactory { runnable -> Thread(runnable).also { it.isDaemon = isDaemon } })
        }


        // Wraps the receiver fragment and the initializer in an AdFragmentLazy; adDelegate only
        // forwards to this.
        fun <T> BaseFragment<*>.createLazy(
            initializer: () -> T
        ): AdFragmentLazy = AdFragmentLazy(this, initializer)

        /** The ad delegate of [host] for the ad pages that [pages] returns. */
        @JvmStatic
        fun adDelegate(host: BaseFragment<*>, pages: () -> Any?): AdFragmentLazy = host.createLazy(pages)

        /**
         *
         * @param closeable Closeable?
         * @param cause Throwable?
         */
        fun closeSafely(closeable: Closeable?, cause: Throwable?) {
            // With no primary cause, an exception thrown by close() propagates. With a cause, that
            // exception is attached to the cause as suppressed, so the original error stays the
            // one reported.
            if (closeable == null) return
            when (cause) {
                null -> closeable.close()
                else -> try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }

        /**
         * Converts this [Icon] to an [IconCompat].
         */
        fun Icon.toIconCompat(): IconCompat {
            return this.run {
                // A reflection failure below API 28 gives type -1, which falls to the
                // createFromIcon branch. Both URI branches throw NullPointerException when
                // getIconUri returns null.
                when (getIconType(this)) {
                    Icon.TYPE_RESOURCE -> {
                        val resPackage = getResPackage(this)
                        IconCompat.createWithResource(null, resPackage, getResId(this))
                    }
                    Icon.TYPE_URI -> {
                        val uri = getIconUri(this)!!
                        IconCompat.createWithContentUri(uri.toString())
                    }
                    Icon.TYPE_URI_ADAPTIVE_BITMAP -> {
                        val uri = getIconUri(this)!!
                        IconCompat.createWithAdaptiveBitmapContentUri(uri.toString())
                    }
                    else -> IconCompat.createFromIcon(this@run)!!
                }
            }

        }

        /**
         * Decode a Elliptic Curve Point
         *
         * @param curve
         * @param compEnc
         */
        fun decodePoint(curve: f_2, compEnc: ByteArray): k_2 {
            // The low bit of the last byte selects which of the two y candidates is returned. Here
            // it becomes the field element p, which is compared against root.pow() further down.
            val yTilde = (compEnc[compEnc.size - 1].toInt() and 1)

            val pos = BigInteger.valueOf(yTilde.toLong())
            val p = curve.fromBigInteger(pos)

            // The whole encoding, read as an unsigned big-endian integer, becomes the x coordinate
            // p1.
            val bytes = BigInteger(1, compEnc)

            var p1 = curve.fromBigInteger(bytes)
            // When p1.pow() differs from curve.a, x is replaced by x + 1 before y is solved.
            if (!p1.pow().equals(curve.a)) {
                p1 = p1.addOne()
            }
            // With x zero the curve equation leaves y as the square root of b; otherwise the code
            // solves z² + z = beta, where beta = b/x² + a + x.
            val sqrt: s_2? = if (p1.isZero) {
                curve.b.sqrt()
            } else {
                val beta = p1.square().invert().multiply(curve.b).add(curve.a).add(p1)
                // Solve the quadratic equation with random trials; null when there is no solution
                var root: s_2? = beta
                // A zero beta keeps root as beta itself, which is zero, so no random trials run.
                if (!beta.isZero) {
                    val zeroElement = curve.fromBigInteger(a_2.ZERO)
                    val random = Random()
                    val fieldSize = beta.fieldSize
                    var z = zeroElement
                    do {
                        // Each trial draws a fresh random value of fieldSize bits. Trials repeat
                        // while z.square().add(z).isZero holds.
                        val t = curve.fromBigInteger(BigInteger(fieldSize, random))
                        // Each trial runs fieldSize - 1 rounds of w → w² + beta while z builds up
                        // from the random t. If w ends non-zero, the equation has no solution, and
                        // the loop stops with root null.
                        var w = beta
                        z = zeroElement
                        for (i in 1 until fieldSize) {
                            val w2 = w.square()
                            z = z.square().add(w2.multiply(t))
                            w = w2.add(beta)
                        }
                        if (!w.isZero) {
                            root = null
                            break
                        }
                    } while (z.square().add(z).isZero)
                    // Reached with a non-null root only when a trial succeeded, so z is the
                    // solution.
                    if (root != null) {
                        root = z
                    }
                }
                if (root != null) {
                    // The root is flipped with addOne() when its pow() differs from the element built
                    // from the low bit, so the result matches that bit.
                    p1.multiply(if (!root.pow().equals(p)) root.addOne() else root)
                } else {
                    null
                }
            }

            // Only a failed solve yields null. In that case the caller gets
            // IllegalArgumentException; otherwise the point uses p1 as x and p1 times the chosen
            // root as y.
            return if (sqrt == null) throw IllegalArgumentException("Invalid point compression")
            else curve.createPoint(p1.toBigInteger(), sqrt.toBigInteger())
        }

        /**
         * Squares the running result and adds this element, once for every bit of the field size after the first.
         */
        fun s_2.pow(): s_2 {
            // Runs fieldSize - 1 rounds. When fieldSize is 1 or less, the element is returned unchanged.
            var result = this
            for (i in 1 until fieldSize) {
                result = result.square().add(this)
            }
            return result
        }

        /**
         * Returns `true` if the given `timestamp` is today
         */
        fun isSameDay(timestamp: Long): Boolean {
            // One Calendar is reused: first it reads the year and day-of-year of the timestamp,
            // then it is reset to now. Both readings use the calendar's default time zone. The
            // year is checked too, so the same day-of-year in different years gives false.
            return Calendar.getInstance(Locale.CHINA).run {
                timeInMillis = timestamp
                val currentYear = get(Calendar.YEAR)
                val currentDay = get(Calendar.DAY_OF_YEAR)
                timeInMillis = System.currentTimeMillis()
                val nowYear = get(Calendar.YEAR)
                val nowDay = get(Calendar.DAY_OF_YEAR)
                currentYear == nowYear && currentDay == nowDay
            }
        }

        /**
         * Return the resource id of an icon.
         */
        fun getResId(icon: Any): Int {
            // Below API 28, failures to reflect getResId give 0 rather than throwing.
            return when {
                VERSION.SDK_INT >= VERSION_CODES.P -> {
                    (icon as Icon).resId
                }
                else -> {
                    try {
                        icon.javaClass.getMethod("getResId").invoke(icon) as Int
                    } catch (e: IllegalAccessException) {
                        0
                    } catch (e: InvocationTargetException) {
                        0
                    } catch (e: NoSuchMethodException) {
                        0
                    }
                }
            }

        }

        /**
         * Return the resource package of an icon.
         */
        fun getResPackage(icon: Any): String? {
            // Below API 28, failures to reflect getResPackage give null, which is then passed as
            // the package to IconCompat.createWithResource.
            return when {
                VERSION.SDK_INT >= VERSION_CODES.P -> {
                    (icon as Icon).resPackage
                }
                else -> {
                    try {
                        icon.javaClass.getMethod("getResPackage").invoke(icon) as String?
                    } catch (e: IllegalAccessException) {
                        null
                    } catch (e: InvocationTargetException) {
                        null
                    } catch (e: NoSuchMethodException) {
                        null
                    }
                }
            }
        }

        /**
         *
         * @param statusCode Int
         * @return String
         */
        fun statusCodeToString(statusCode: Int): String {
            // Codes absent from the table, such as 1, 9, 11, 12 or any negative other than -1,
            // fall to the else branch. For example, 9 yields "unknown status code: 9".
            return when (statusCode) {
                22 -> "RECONNECTION_TIMED_OUT"
                15 -> "TIMEOUT"
                19 -> "REMOTE_EXCEPTION"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                8 -> "INTERNAL_ERROR"
                14 -> "INTERRUPTED"
                7 -> "NETWORK_ERROR"
                6 -> "RESOLUTION_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                18 -> "DEAD_CLIENT"
                4 -> "SIGN_IN_REQUIRED"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                17 -> "API_NOT_CONNECTED"
                16 -> "CANCELED"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                else -> "unknown status code: $statusCode"
            }

        }

        /**
         * Return the storage type contained in this icon.
         *
         */
        fun getIconType(icon: Any): Int {
            // The -1 returned on reflection failure matches none of the Icon type constants that
            // toIconCompat checks.
            return when {
                VERSION.SDK_INT >= VERSION_CODES.P -> {
                    (icon as Icon).type
                }
                else -> {
                    try {
                        icon.javaClass.getMethod("getType").invoke(icon) as Int
                    } catch (e: IllegalAccessException) {
                        icon.toString()
                        -1
                    } catch (e: InvocationTargetException) {
                        icon.toString()
                        -1
                    } catch (e: NoSuchMethodException) {
                        icon.toString()
                        -1
                    }
                }
            }

        }

        /**
         * Return the URI of an icon.
         */
        fun getIconUri(icon: Any): Uri? {
            // A null here makes toIconCompat's URI branches throw through their !! checks.
            return when {
                VERSION.SDK_INT >= VERSION_CODES.P -> {
                    (icon as Icon).uri
                }
                else -> {
                    try {
                        icon.javaClass.getMethod("getUri").invoke(icon) as Uri?
                    } catch (e: IllegalAccessException) {
                        null
                    } catch (e: InvocationTargetException) {
                        null
                    } catch (e: NoSuchMethodException) {
                        null
                    }
                }
            }
        }
    }
}
