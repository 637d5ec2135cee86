// Parked, not compiled: code moved verbatim out of pending/searchui/SearchLambda.java (first-commit lines as numbered below).
// Why: kotlinx.coroutines SafeCollector context-check internals (default kind); app code uses only kind 0

// --- first-commit lines 7-7 ---
import kotlin.coroutines.CoroutineContext;

// --- first-commit lines 10-14 ---
import kotlinx.coroutines.e1_2;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.p_2;
import kotlinx.coroutines.l1_2;
import kotlinx.coroutines.w_2;

// --- first-commit lines 38-72 ---
                // obj is a running count and obj2 one context element; the count is returned
                // updated.
                int i = ((Integer) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                kotlin.coroutines.g_2 key = element.getKey();
                CoroutineContext.Element element2 = (CoroutineContext.Element) ((SafeCollector) this.owner).collectContext.get(key);
                // For this key the two elements are compared as e1_2 jobs, through their parents,
                // not only by identity.
                if (key == w_2.u) {
                    e1_2 collectJob = (e1_2) element2;
                    e1_2 emissionJob = (e1_2) element;
                    // climb past scope coroutines until the collector's job or another job is reached
                    while (emissionJob != null && emissionJob != collectJob && emissionJob instanceof p_2) {
                        // A missing parent handle ends the climb with null.
                        kotlinx.coroutines.l_2 parentHandle = (kotlinx.coroutines.l_2) l1_2.u.get((p_2) emissionJob);
                        emissionJob = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    // A mismatch throws, including one job null and the other not.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    }
                    // Counted only when the collector has a job.
                    if (collectJob != null) {
                        i = i + 1;
                    }
                } else if (element == element2) {
                    i = i + 1;
                } else {
                    // Poisons the count: later +1 steps keep it negative, e.g. MIN_VALUE + 3 is
                    // still below zero.
                    i = Integer.MIN_VALUE;
                }
                return Integer.valueOf(i);

