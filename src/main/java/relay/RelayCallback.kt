package relay

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.CompletableFuture

/**
 * Relays a result to [value]. Kind 5 completes a CompletableFuture with the body of a successful
 * response, or with the HttpException or failure of the call; other kinds only hold [value] for
 * the one who reads it.
 */
class RelayCallback(@JvmField val value: Any?, @JvmField val kind: Int) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val future = value as CompletableFuture<Any?>
        if (response.isSuccessful) {
            future.complete(response.body())
        } else {
            future.completeExceptionally(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (value as CompletableFuture<Any?>).completeExceptionally(t)
    }
}
