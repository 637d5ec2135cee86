/*
 * Routes one argument to one of two worker callbacks chosen by kind. It casts the two captured
 * objects and the argument to the types that callback expects.
 */
package group.deny.app.data.worker

import app.adapter.WrapperAdapter
import com.elritix.data.CoreStoreWrapper
import kotlin.jvm.internal.Ref
import app.model.ActOperationList

class WorkerDispatcher(val kind: Int, val primary: Any, val secondary: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any kind other than 0 takes the act-operation branch. A mismatched type throws
        // ClassCastException.
        return when (kind) {
            0 -> `BookHistoryPushWorker$doWork$2`.storeRecords(
                primary as Ref.ObjectRef<*>,
                secondary as WrapperAdapter,
                value as List<*>,
            )

            else -> `SplashActWorker$doWork$2`.handleActOperations(
                primary as SplashActWorker,
                secondary as CoreStoreWrapper,
                value as ActOperationList,
            )
        }
    }
}
