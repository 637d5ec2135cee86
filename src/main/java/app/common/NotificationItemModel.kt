/*
 * Holds a kind code and two untyped slots, first and second, which each constructor fills and each
 * method casts to the type it expects. With a database in first and a UserDataCleanupStatement in
 * second, updateStatistic runs that statement inside a transaction and findStatistic reads one
 * reading_statistic row. With an AppCall in first and ShareContent in second, the two Bundle
 * properties build dialog parameters from them. Kinds 3 and 12 give toString its own formats, and
 * addParam fills the list that kind 3 keeps in first.
 */
package app.common

import android.database.Cursor
import android.graphics.Rect
import android.os.Bundle
import androidx.cardview.widget.CardView
import com.facebook.share.model.ShareContent
import com.elritix.data.database.AppDatabase_Impl
import io.reactivex.exceptions.CompositeException
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.Executor
import app.book.model.ReadingStatisticEntity
import app.db.DbUtil
import app.functions.ValueConsumer
import strings.BookStringHelper
import app.util.CursorUtil
import okio.ByteString

/**
 * Holds two values whose role depends on [kind].
 */
class NotificationItemModel : com.facebook.internal.DialogPresenter.ParameterProvider {
    /**
     * Set once at construction. toString branches on 3 and 12, and the single-int constructor
     * treats only 13 differently.
     */
    val kind : Int
    var second : Any? = null
    var first : Any? = null

    /**
     * flag is accepted but never read.
     */
    constructor(second : Any?, kind : Int, first : Any?, flag : Boolean){
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind : Int){
        this.kind = kind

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
     * Sets kind 3 with an empty ArrayList in first, which is the shape that toString and addParam
     * cast to.
     */
    constructor(second : Any?){
        this.kind = 3
        this.second = second
        this.first = ArrayList<Any>()
    }

    /**
     * Sets kind 0. The statement stored in second is the one updateStatistic acquires and
     * releases.
     */
    constructor(database : AppDatabase_Impl){
        this.kind = 0
        this.first = database
        androidx.work.impl.model.b_2(database, 14)
        androidx.work.impl.model.v_2(database, 1)
        second =  UserDataCleanupStatement(database,5)
    }
    /**
     * first stays null for objects built here.
     */
    constructor(First : Any?,Second : Int){
        this.kind = Second
        this.second = First
    }

    override val parameters: Bundle? get() {
        // Both slots are cast without checks, so a ClassCastException is thrown unless an AppCall
        // and a ShareContent were stored.
        var second2 = (first as com.facebook.internal.AppCall).callId
        return com.facebook.share.internal.NativeDialogParameters.create(second2, second as ShareContent<*,*>, false)
    }

    fun updateStatistic(userId: Int, date: Int) {
        val __db = first as AppDatabase_Impl
        __db.assertNotMainThread()
        val statement = second as UserDataCleanupStatement
        // Acquired before the transaction and released in the outer finally, so it is returned
        // even if beginTransaction throws.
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
     * Returns null when no row matches date and userId.
     */
    fun findStatistic(userId: Int, date: Int): ReadingStatisticEntity? {
        val __sql = "select * from `reading_statistic` where date=? and userId=?"
        val _statement = androidx.room.RoomSQLiteQuery.acquire(__sql, 2)
        // date binds to the first placeholder and userId to the second, matching their order in
        // the query text.
        _statement.bindLong(1, date.toLong())
        _statement.bindLong(2, userId.toLong())
        val __db = first as AppDatabase_Impl
        __db.assertNotMainThread()
        val _cursor: Cursor = DbUtil.query(__db, _statement, false)
        try {
            // Each column index is looked up by name once, before any row is read.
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
            // Runs on every path, including exceptions thrown while reading, so the cursor and the
            // pooled query are always released.
            _cursor.close()
            _statement.release()
        }
    }

    override val legacyParameters: Bundle? get() {
        return ShareHelper.createPlatformBundle((first as com.facebook.internal.AppCall).callId, second as ShareContent<*,*>)
    }

    override fun toString(): String {
        when(kind){
            3->{
                var owner = second
                val result = StringBuilder(100)
                // second must not be null, because the !! throws NullPointerException.
                result.append(owner!!.javaClass.getSimpleName())
                result.append('{')

                // For example, with ["a=1", "b=2"] in first and a String in second, this builds
                // "String{a=1, b=2}". The separator is skipped after index size-1, and an empty
                // list gives "String{}".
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
                // Kind 12 expects a Class in first and prints second through its own toString.
                return "Factory[type=" + (first as Class<*>).name + ",adapter=" + second +"]"
            }
        }
        // Every other kind falls back to the default Object text.
        return super.toString()
    }

    /**
     * Stores the text that BookStringHelper.concat builds from name, "=" and the value's string. A
     * null value contributes "null", because Kotlin's Any?.toString returns that.
     */
    fun addParam(value : Any?, name : String){
        var temp = BookStringHelper.concat(name, "=", value.toString())
        (this.first as ArrayList<String>).add(temp)
    }

}
