// Parked, not compiled: code moved verbatim out of pending/app/common/NotificationItemModel.kt (first-commit lines as numbered below).
// Why: retrofit DefaultCallAdapterFactory adapter (package-private ExecutorCallbackCall), androidx.core font-request callback, CardView private padding, Lottie/okio JsonReader.Options builder and RxJava operator observers reading package-private fields; only the reading-statistic DAO constructor is built by the app

// --- first-commit lines 153-169 ---
    override fun a(): Type? {
        return first as Type?
    }

    /**
     * With no executor in second, the call is returned unchanged.
     */
    override fun c(call: retrofit2.v_2?): Any? {
        var v = second as Executor?
        v?.let{
            return retrofit2.l_2(v,call)
        }
        return call
    }

    override fun b(): Bundle? {
        return ShareHelper.createPlatformBundle((first as com.facebook.internal.a_2).a(),second as ShareContent<*,*>?)

// --- first-commit lines 201-215 ---
    }

    /**
     * Code 0 delivers result.value; any other code is passed on with the handler instead of a
     * value.
     */
    fun dispatchResult(result: FontResult) {
        var code: Int = result.code
        var executor = second as androidx.core.os.e
        var handler = first as ResultCallback
        if (code == 0) {
            executor.execute(CallbackTask(handler, 4, result.value, false))
        } else {
            executor.execute(androidx.viewpager2.widget.n_2(code, 1, handler))
        }

// --- first-commit lines 223-345 ---
    /**
     * The requested padding is stored as given, but the padding applied adds v's insets, e.g. left
     * 8 with v.left 4 applies 12.
     */
    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = second as CardView
        card.w.set(left, top, right, bottom)
        val v: Rect = card.v
        CardView.a(card, left + v.left, top + v.top, right + v.right, bottom + v.bottom)
    }

    companion object{
        @JvmStatic
        fun escapeStrings(vararg strings: String): NotificationItemModel {
            try {
                var results = arrayOfNulls<ByteString>(strings.size)
                val buffer = okio.f_2()
                for (i in strings.indices) {
                    var replacements = com.airbnb.lottie.parser.moshi.a_2.x
                    val string = strings[i]
                    buffer.w0(34)
                    var last = 0
                    val length = string.length
                    for (i2 in 0 until length) {

                        val c = string[i2]
                        var replacement: String? = null
                        if (c.code < 128) {
                            replacement = replacements[c.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (c == '\u2028') {
                            replacement = "\\u2028"
                        } else if (c == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }

                        // Flushes the unchanged span before the replacement so order is kept.
                        if (last < i2) {
                            buffer.H0(last, i2, string)
                        }
                        buffer.I0(replacement)
                        last = i2 + 1
                    }

                    if (last < length) {
                        buffer.H0(last, length, string)
                    }

                    buffer.w0(34)
                    // drop the leading quote, the trailing one stays in the result
                    buffer.readByte()

                    var result =
                        buffer.t(buffer.u)
                    results[i] = result
                }
                okio.u_2.v
                return NotificationItemModel(2,strings.clone(),  CursorUtil.fromByteStrings(results))
            } catch (e: IOException) {
                // An IOException is rethrown unchecked as an AssertionError.
                throw AssertionError(e)
            }
        }
    }
    override fun onComplete() {
        var observer = this.first as CompletionObserver
        observer.onComplete()
    }

    /**
     * With kind 7 an error from upstream is not forwarded: the downstream completes normally,
     * unless the check on second throws, in which case it gets a CompositeException holding both
     * the original error and that failure.
     */
    override fun onError(error: Throwable?) {
        if (kind==7){
            val observer: CompletionObserver = this.first as CompletionObserver
            try {
                (second as io.reactivex.internal.operators.completable.c_2).javaClass
            } catch (failure: Throwable) {
                com.facebook.appevents.cloudbridge.c_2.C(failure)
                observer.onError(CompositeException(error, failure))
                return
            }
            observer.onComplete()
        }
        else{
            var observer = this.first as ResultObserver
            observer.onError(error)
        }
    }

    override fun onSubscribe(disposable: io.reactivex.disposables.b_2?) {
        if (kind==7){
            var observer = this.first as CompletionObserver
            observer.onSubscribe(disposable)
        }
        else{
            var observer = this.first as ResultObserver
            observer.onSubscribe(disposable)
        }
    }

    /**
     * The consumer sees the value before the downstream does; if it throws, the downstream gets
     * onError with that failure and never onSuccess.
     */
    override fun onSuccess(value: Any?) {
        var observer = this.first as ResultObserver
        try {
            var consumer = (second as io.reactivex.internal.operators.single.c_2).v as ValueConsumer<Any?>
            consumer.accept(value)
        } catch (failure: Throwable) {
            com.facebook.appevents.cloudbridge.c_2.C(failure)
            observer.onError(failure)
            return
        }
        observer.onSuccess(value)
    }

// --- first-commit lines 7-7 ---
import androidx.room.d0_2

// --- first-commit lines 17-17 ---
import app.callbacks.ResultCallback

// --- first-commit lines 19-19 ---
import app.fonts.FontResult

// --- first-commit lines 21-21 ---
import app.reactive.CompletionObserver

// --- first-commit lines 22-22 ---
import app.reactive.ResultObserver

// --- first-commit lines 23-23 ---
import app.tasks.CallbackTask

