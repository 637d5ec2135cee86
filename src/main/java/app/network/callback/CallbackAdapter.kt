/*
 * Implements both Retrofit's CallAdapter and Callback in one class whose single untyped target
 * field must hold whatever the called method casts it to. responseType reads it as a Type and the
 * callback methods as a CancellableContinuation. The method d reads it as a function and get as a
 * RelayCallback. Calling a method whose expected type doesn't match target throws
 * ClassCastException.
 */
package app.network.callback

import android.content.Context
import androidx.datastore.core.CorruptionException
import kotlinx.coroutines.CancellableContinuation as i_2
import relay.RelayCallback
import retrofit2.Call as d
import retrofit2.CallAdapter as f_2
import retrofit2.Callback as g_2
import retrofit2.Call as v_2
import retrofit2.Response as l0_2
import util.BookStringHelper
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture

class CallbackAdapter : f_2<Any?, Any>, g_2<Any?> {

    var target: Any? = null

    constructor()

    constructor(target: Any?) {
        this.target = target
    }

    constructor(produceNewData: (CorruptionException) -> Any?) {
        this.target = produceNewData
    }

    override fun responseType(): Type {
        return target as Type
    }

    /**
     * Both callback methods resume the continuation, with the throwable on failure and with the
     * whole Response rather than its body on success.
     */
    override fun onFailure(call: d<Any?>, t: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (target as i_2<Any?>).resumeWith(Result.failure(t))
    }

    override fun adapt(call: v_2<Any?>): Any {
        // The same future is handed to RelayCallback and returned, so the caller holds the object
        // the callback was given. Cancelling it cancels the call.
        val future = CompletableFuture<Any?>()
        // Only cancellation of the future cancels the call; normal or exceptional completion
        // leaves it alone.
        future.whenComplete { _, _ -> if (future.isCancelled) call.cancel() }
        call.enqueue(RelayCallback(future, 5))
        return future
    }

    fun d(e: CorruptionException): Any? {
        @Suppress("UNCHECKED_CAST")
        return (target as (CorruptionException) -> Any?).invoke(e)
    }

    override fun onResponse(call: d<Any?>, response: l0_2<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (target as i_2<Any?>).resumeWith(Result.success(response))
    }

    fun get(): Any {
        return ((target as RelayCallback).value as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    companion object {
        @JvmStatic
        fun throwIfAny(list: List<*>) {
            val iterator = list.iterator()
            // Only the first element is used to build the thrown exception, and an empty list
            // returns normally.
            if (iterator.hasNext()) {
                throw BookStringHelper.nextAsThrowable(iterator)
            }
        }
    }
}
