package app.common

import android.database.Cursor
import android.graphics.Rect
import android.os.Bundle
import androidx.cardview.widget.CardView
import androidx.room.d0_2
import com.facebook.share.model.ShareContent
import com.elritix.data.database.AppDatabase_Impl
import io.reactivex.exceptions.CompositeException
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.Executor
import app.book.model.ReadingStatisticEntity
import app.callbacks.ResultCallback
import app.db.DbUtil
import app.fonts.FontResult
import app.functions.ValueConsumer
import app.reactive.CompletionObserver
import app.reactive.ResultObserver
import app.tasks.CallbackTask
import app.text.BookStringHelper
import app.util.CursorUtil
import okio.ByteString

/**
 * Holds two values whose role depends on [kind].
 */
class NotificationItemModel : com.facebook.internal.l_2, CompletionObserver, ResultObserver, retrofit2.f_2 {
    val kind : Int
    var second : Any? = null
    var first : Any? = null

    constructor(second : Any?, kind : Int, first : Any?, flag : Boolean){
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind : Int){
        this.kind = kind

        // Kind 13 leaves first and second null; every other kind gets two fresh, empty
        // LinkedLists.
        when(kind){
            13->{
                // kind 13 starts without lists
            }
            else-> {
                first = LinkedList<Any>()
                second = LinkedList<Any>()
            }
        }
    }
    constructor(kind : Int, first : Any?, second : Any?){
        this.kind = kind
        this.first = first
        this.second= second
    }

    /**
     * Kind 3: first collects "name=value" entries from addParam for toString.
     */
    constructor(second : Any?){
        this.kind = 3
        this.second = second
        this.first = ArrayList<Any>()
    }

    constructor(database : AppDatabase_Impl){
        this.kind = 0
        this.first = database
        androidx.work.impl.model.b_2(database, 14)
        androidx.work.impl.model.v_2(database, 1)
        second =  UserDataCleanupStatement(database,5)
    }
    constructor(First : Any?,Second : Int){
        this.kind = Second
        this.second = First
    }

    override fun getParameters(): Bundle? {
        var second2 = (first as com.facebook.internal.a_2).a()
        return PlayerViewModel.createParameters(second2,second as ShareContent<*,*>?)
    }

    /**
     * Placeholder 1 takes date and placeholder 2 takes userId. The statement is handed back in the
     * outer finally, so it is released even when execution or the inner finally throws.
     */
    fun updateStatistic(userId: Int, date: Int) {
        val __db = first as AppDatabase_Impl
        __db.assertNotMainThread()
        val statement = second as UserDataCleanupStatement
        val _stmt = statement.acquire()
        _stmt.bindLong(1, date.toLong())
        _stmt.bindLong(2, userId.toLong())
        try {
            __db.beginTransaction()
            try {
                _stmt.execute()
                __db.setTransactionSuccessful()
            } finally {
                // Runs after beginTransaction whether or not execute succeeds, so the commit is
                // reached only on success.
                __db.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }

    /**
     * Only the first matching row is read, and null means no row for this date and userId. The
     * cursor is closed and h() is called even if reading a column throws.
     */
    fun findStatistic(userId: Int, date: Int): ReadingStatisticEntity? {
        val __sql = "select * from `reading_statistic` where date=? and userId=?"
        val _statement = androidx.room.RoomSQLiteQuery.acquire(__sql, 2)
        _statement.bindLong(1, date.toLong())
        _statement.bindLong(2, userId.toLong())
        val __db = first as AppDatabase_Impl
        __db.assertNotMainThread()
        val _cursor: Cursor = DbUtil.query(__db, _statement, false)
        try {
            val _cursorIndexOfDate = CursorUtil.columnIndex(_cursor, "date")
            val _cursorIndexOfUserId = CursorUtil.columnIndex(_cursor, "userId")
            val _cursorIndexOfTotalTimeSeconds = CursorUtil.columnIndex(_cursor, "totalTimeSeconds")
            val _cursorIndexOfPendingTimeSeconds = CursorUtil.columnIndex(_cursor, "pendingTimeSeconds")
            val _result: ReadingStatisticEntity?
            if (_cursor.moveToFirst()) {
                val _tmpDate: kotlin.Int
                _tmpDate = _cursor.getInt(_cursorIndexOfDate)
                val _tmpUserId: kotlin.Int
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
                val _tmpTotalTimeSeconds: kotlin.Int
                _tmpTotalTimeSeconds = _cursor.getInt(_cursorIndexOfTotalTimeSeconds)
                val _tmpPendingTimeSeconds: kotlin.Int
                _tmpPendingTimeSeconds = _cursor.getInt(_cursorIndexOfPendingTimeSeconds)
                _result = ReadingStatisticEntity(_tmpDate, _tmpUserId, _tmpTotalTimeSeconds, _tmpPendingTimeSeconds)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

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
    }

    /**
     * Kind 3 prints the simple class name of second followed by the addParam entries, e.g.
     * "Foo{a=1, b=2}" after addParam(1, "a") and addParam(2, "b"). It throws if second is null or
     * first holds a non-String.
     */
    override fun toString(): String {
        when(kind){
            3->{
                var owner = second
                val result = StringBuilder(100)
                result.append(owner!!.javaClass.getSimpleName())
                result.append('{')

                val size = (first as ArrayList<*>).size
                for (index in 0 until size) {
                    result.append((first as ArrayList<*>)[index] as String)
                    if (index < size - 1) {
                        result.append(", ")
                    }
                }

                val string = result.append('}').toString()
                return string
            }
            12->{
                return "Factory[type=" + (first as Class<*>).name + ",adapter=" + (second as com.google.android.play.core.appupdate.c_2?) +"]"
            }
        }
        return super.toString()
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
    }

    fun addParam(value : Any?, name : String){
        var temp = BookStringHelper.concat(name, "=", value.toString())
        (this.first as ArrayList<String>).add(temp)
    }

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
}
