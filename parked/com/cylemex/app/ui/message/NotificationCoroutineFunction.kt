// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/message/NotificationCoroutineFunction.kt (first-commit lines as numbered below).
// Why: kotlin.coroutines / kotlinx.coroutines context-fold and thread-context internals (actions 4-12)

// --- first-commit lines 3-9 ---
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.x_2
import kotlinx.coroutines.w1_2

// --- first-commit lines 36-111 ---
            4 -> CombinedContext.c(p1 as String, element as CoroutineContext.Element)
            // This folds an element into a context the way CoroutineContext.plus does. The new
            // element replaces any with the same key, and the interceptor is kept last. For
            // example, (A + I) + B gives CombinedContext(CombinedContext(A, B), I).
            5 -> {
                val acc = p1 as CoroutineContext
                val added = element as CoroutineContext.Element
                val removed = acc.minusKey(added.key)
                if (removed === EmptyCoroutineContext) {
                    return added
                }
                val interceptor: ContinuationInterceptor? = removed[ContinuationInterceptor.Key]
                return if (interceptor == null) {
                    CombinedContext(removed, added)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor.Key)
                    if (left === EmptyCoroutineContext) CombinedContext(added, interceptor)
                    else CombinedContext(CombinedContext(left, added), interceptor)
                }
            }
            6 -> {
                val interceptor = element as CoroutineContext.Element
                // Returns p1 unchanged, and the element is ignored.
                val preFlight = p1 as Boolean
                return preFlight

            }
            7 -> {
                val context = p1 as CoroutineContext
                val contextElement = element as CoroutineContext.Element
                context.plus(contextElement)
            }
            8 -> {
                val context = p1 as CoroutineContext
                val contextElement = element as CoroutineContext.Element
                context.plus(contextElement)
            }
            9 -> {
                val count = p1 as Int
                val contextElement = element as CoroutineContext.Element
                return SafeCollector.b(count, contextElement)

            }
            10 -> {
                val current = element as CoroutineContext.Element
                return if (current is w1_2) {
                    // A missing or non-Int count counts as 1. A count of 2 gives 3, and a count of
                    // 0 returns the element itself. Elements that are not w1_2 pass p1 through.
                    val prevChildCount = p1 as? Int ?: 1
                    if (prevChildCount == 0) element else prevChildCount + 1
                } else
                    p1
            }
            11 -> {
                val left = p1 as w1_2?
                val current = element as CoroutineContext.Element
                // Keeps the first w1_2 seen, so later ones are ignored.
                left ?: if (current is w1_2) current else null
            }
            else -> {
                val x = p1 as x_2
                val y = element as CoroutineContext.Element
                return if (y is w1_2) {
                    val value =
                        y.t(x.a)
                    val index = x.d
                    x.b[index] = value
                    // The post-increment returns the old d, so b and c are written at the same
                    // slot before d advances by one. Both arrays need room at d.
                    val index1 = x.d++
                    x.c[index1] = y
                    x
                } else {
                    x
                }
            }

