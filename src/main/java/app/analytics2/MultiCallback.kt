/*
 * Adapts Retrofit's asynchronous Callback to a waiting coroutine or CompletableFuture, which
 * target holds and kind selects. Each response or failure completes that waiter.
 */
package app.analytics2

import android.widget.TextView
import app.base.CyleMexAppHolder
import java.util.concurrent.CompletableFuture
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import retrofit2.HttpException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Kind 5 completes a CompletableFuture; other callback kinds resume a coroutine.
class MultiCallback(val kind: Int) :
    Callback<Any> {

    /**
     * Holds whatever the active role needs: a continuation, a CompletableFuture or the app holder.
     */
    var target: Any? = null

    /**
     * The app-holder constructor fixes kind at 8.
     */
    constructor(client: CyleMexAppHolder) : this(8) {
        target = client
    }
    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (kind != 5) {
            (target as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
        } else {
            (target as CompletableFuture<Any>).completeExceptionally(t)
        }
    }

    fun get(): Any? = target

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (kind != 5) {
            val continuation = target as CancellableContinuation<Any?>
            if (response.raw().isSuccessful) {
                // A 2xx reply resumes with its body even when the body is null, where
                // UserActionHelper fails instead.
                continuation.resumeWith(Result.success(response.body()))
            } else {
                // In either kind, non-2xx replies become an HttpException wrapping the response.
                continuation.resumeWith(Result.failure(HttpException(response)))
            }
        } else {
            // The future path mirrors the coroutine one: 2xx completes with the body, anything
            // else completes exceptionally.
            if (response.raw().isSuccessful) {
                (target as CompletableFuture<Any>).complete(response.body())
            } else {
                (target as CompletableFuture<Any>).completeExceptionally(HttpException(response))
            }
        }
    }


}
