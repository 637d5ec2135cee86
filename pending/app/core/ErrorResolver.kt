package app.core

import app.callbacks.CallbackDispatcher2
import app.login.DelegatingHandler
import com.mbridge.msdk.advanced.manager.e
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.b0_2
import com.elritix.common.exception.ErrorModel
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.model.MessageModel
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.p_2
import io.reactivex.subjects.f_2
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

object ErrorResolver {

    val errorSubject: f_2<MessageModel> = e.i("create(...)")

    /**
     * Prints the stack trace, then maps the error to a code: -4 for JSON data errors, -1 for IO,
     * -2 otherwise. A ResolvedErrorException passes through unchanged.
     */
    fun resolveError(throwable: Throwable): ResolvedErrorException {
        throwable.printStackTrace()
        return when (throwable) {
            is JsonDataException -> ResolvedErrorException(
                -4,
                throwable.message ?: "UNKNOWN ERROR",
                -4, throwable
            )

            is HttpException -> {
                // Any failure while reading or parsing the error body falls through to the generic
                // -2 result.
                try {
                    val response = throwable.response()
                    if (response != null) {
                        val body = response.c
                        // A missing body is parsed as an empty string.
                        val str = if (body != null) body.l() else ""
                        val errorModel = ErrorModelJsonAdapter(moshi as b0_2).b(str) as ErrorModel?
                        errorModel?.apply {
                            // Codes in this range are also pushed to the error message stream
                            if (a in 5003..5999) {
                                errorSubject.onNext(MessageModel(a, b))
                            }
                            // This returns from resolveError itself, because apply is inline. It
                            // keeps the HTTP status alongside the server's code.
                            return ResolvedErrorException(a, b, throwable.code())
                        }
                    }
                } catch (e: Exception) {
                }
                ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR")
            }

            is IOException -> ResolvedErrorException(
                -1,
                "SERVER CONNECTION FAILED", -1
            )

            is ResolvedErrorException -> throwable
            else -> ResolvedErrorException(
                -2,
                throwable.message ?: "UNKNOWN ERROR",
                -2
            )
        }
    }

    fun observeErrors(action: (MessageModel) -> Unit): LambdaObserver<*> {
        val throttled = p_2(errorSubject, 0).f(5L, TimeUnit.SECONDS)
        val consumer = DelegatingHandler(CallbackDispatcher2(action, 12), 3)
        val subscription = io.reactivex.internal.operators.observable.f_2(
            throttled, consumer, io.reactivex.internal.functions.b_2.c, 1
        ).b()
        return subscription as LambdaObserver<*>
    }

    /**
     * Built once on first access through ServiceFactory(0), then shared.
     */
    val moshi by lazy(ServiceFactory(0))

}
