/*
 * Turns any failure into a ResolvedErrorException with a numeric code, and publishes selected
 * server error messages on a shared subject. resolveError classifies the throwable, and the
 * resolve overloads and transformers apply it to a Single or to a bare throwable. observeErrors
 * lets a listener receive the published messages at a throttled rate.
 */
package app.core

import app.callbacks.CallbackDispatcher2
import app.login.DelegatingHandler
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi as b0_2
import com.elritix.common.exception.ErrorModel
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.model.MessageModel
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.subjects.PublishSubject as f_2
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

object ErrorResolver {

    val errorSubject: f_2<MessageModel> = f_2.create()

    /**
     * Codes are -4 for malformed JSON, -1 for I/O failures, and -2 for anything else or an
     * unusable HTTP body. An existing ResolvedErrorException is returned unchanged.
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
                try {
                    val response = throwable.response()
                    if (response != null) {
                        val body = response.errorBody()
                        // A missing body becomes an empty string. If parsing fails, the catch
                        // below swallows the error and the result is the -2 fallback.
                        val str = if (body != null) body.string() else ""
                        // The cast is needed because the ServiceFactory initializer gives moshi
                        // the type Any.
                        val errorModel = ErrorModelJsonAdapter(moshi as b0_2).fromJson(str) as ErrorModel?
                        errorModel?.apply {
                            // Codes in this range are also pushed to the error message stream
                            if (code in 5003..5999) {
                                // For example, code 5004 is published here, while 5002 or 6000
                                // only yields the exception.
                                errorSubject.onNext(MessageModel(code, desc))
                            }
                            // Returns from resolveError itself, carrying the server's code and
                            // description plus the HTTP status.
                            return ResolvedErrorException(code, desc, throwable.code())
                        }
                    }
                } catch (e: Exception) {
                }
                // Reached when there is no response or no parsed model, or when an exception was
                // caught.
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

    /**
     * The same Single, with its error replaced by the ResolvedErrorException of resolveError.
     */
    fun <T> resolve(single: Single<T>): Single<T> =
        single.onErrorResumeNext(Function<Throwable, Single<T>> { Single.error(resolveError(it)) })

    fun resolve(throwable: Throwable): ResolvedErrorException = resolveError(throwable)

    fun <T> singleTransformer(): SingleTransformer<T, T> = SingleTransformer { resolve(it) }

    val transformer: SingleTransformer<Any?, Any?> by lazy { singleTransformer<Any?>() }

    fun observeErrors(action: (MessageModel) -> Unit): LambdaObserver<*> {
        // Only the first message in each five-second window reaches the action; later ones in that
        // window are dropped.
        val throttled = errorSubject.throttleFirst(5L, TimeUnit.SECONDS)
        val consumer = DelegatingHandler(CallbackDispatcher2(action, 12), 3)
        val subscription = throttled.subscribe(consumer, Functions.ON_ERROR_MISSING)
        return subscription as LambdaObserver<*>
    }

    /**
     * Built once, on first access.
     */
    val moshi by lazy(ServiceFactory(0))

}
