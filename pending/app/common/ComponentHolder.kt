package app.common

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.view.View
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.elritix.data.database.AppDatabase_Impl
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import unzip.UnzipResult

/**
 * The five untyped slots mean different things depending on which constructor filled them, and
 * each method casts them back to the types its matching constructor stored.
 */
class ComponentHolder : n5.b_2 {

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    var fifth: Any?

    @JvmField
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(callback: Drawable.Callback?) {
        first = c2.i_2()
        second = HashMap<Any?, Any?>()
        third = HashMap<Any?, Any?>()
        fifth = ".ttf"
        // Font assets are only reachable through a View's context; otherwise fourth is null and
        // asset-backed images will not load.
        if (callback is View) {
            fourth = callback.context.assets
        } else {
            i2.b_2.b("LottieDrawable must be inside of a view for images to work.")
            fourth = null
        }
    }

    fun getMaxOrder(userId: Int): Float {
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select max(`order`) from book_shelf where userId=?", 1)
        statement.bindLong(1, userId.toLong())
        val database: RoomDatabase = first as AppDatabase_Impl
        database.assertNotMainThread()
        val query: Cursor = DBUtil.query(database, statement, false)
        try {
            // max() without GROUP BY returns one row even when no shelf rows match, with a NULL
            // value in that case; 0 is returned only if no row comes back.
            return if (query.moveToFirst()) query.getFloat(0) else 0.0f
        } finally {
            // The cursor is closed and the statement released even when the read throws.
            query.close()
            statement.release()
        }
    }

    fun getMaxOrderFile(userId: Int): Float {
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select max(orderFile) from book_shelf where userId=?", 1)
        statement.bindLong(1, userId.toLong())
        val database: RoomDatabase = first as AppDatabase_Impl
        database.assertNotMainThread()
        val query: Cursor = DBUtil.query(database, statement, false)
        try {
            return if (query.moveToFirst()) query.getFloat(0) else 0.0f
        } finally {
            query.close()
            statement.release()
        }
    }

    /** The book_shelf database, insert adapter and order maxima under the names the shelf code uses. */
    val db: AppDatabase_Impl
        get() = first as AppDatabase_Impl

    val insertAdapter: Any?
        get() = second

    fun maxOrder(userId: Int): Float = getMaxOrder(userId)

    fun maxOrderFile(userId: Int): Float = getMaxOrderFile(userId)

    fun readProgress(userId: Int): Float = getMaxOrder(userId)

    fun readPosition(userId: Int): Float = getMaxOrderFile(userId)

    /** Adds the shelf row unless the user already has this book (tId) on the shelf. */
    fun insertShelf(row: app.book.model.BookShelfEntity) {
        val query = RoomSQLiteQuery.acquire("select count(*) from book_shelf where userId=? and tId=?", 2)
        query.bindLong(1, row.userId.toLong())
        query.bindString(2, row.tId)
        val cursor: Cursor = DBUtil.query(db, query, false)
        val exists = try {
            cursor.moveToFirst() && cursor.getInt(0) > 0
        } finally {
            cursor.close()
            query.release()
        }
        if (!exists) (second as androidx.work.impl.model.b_2).e(row)
    }

    @get:Synchronized
    val isCollectionEnabled: Boolean
        get() {
            // A value stored from preferences or manifest meta-data overrides the Firebase app
            // setting; only null defers to it.
            val localFlag = fourth as Boolean?
            if (localFlag != null) {
                return localFlag
            }
            try {
                return (first as com.google.firebase.h_2).g()
            } catch (e: IllegalStateException) {
                return false
            }
        }

    @Throws(IOException::class)
    fun unzip() {
        val zipFilePath = first as kotlin.String
        val outputPath = second as kotlin.String
        // A blank or whitespace-only path yields null, so extraction is skipped, but the zip is
        // still deleted and the latch still released below.
        val file: File? = if (zipFilePath.any { !Character.isWhitespace(it) }) File(zipFilePath) else null
        val file2: File? = if (outputPath.any { !Character.isWhitespace(it) }) File(outputPath) else null
        if (file != null && file2 != null) {
            val arrayList: ArrayList<kotlin.String> = ArrayList()
            val zipFile2: ZipFile = ZipFile(file)
            val entries = zipFile2.entries()
            zipFile2.use {
                while (entries.hasMoreElements()) {
                    val nextElement = entries.nextElement() as ZipEntry
                    // Backslashes are normalised first so the "../" check also catches entries
                    // written with Windows separators.
                    val replace: kotlin.String = nextElement.name.replace("\\", "/")
                    // Entries containing "../" could escape the destination directory and are skipped
                    if (!replace.contains("../")) if (!unzipEntry(file2, arrayList, zipFile2, nextElement, replace)) break
                }
            }
        }
        // Reached only when no exception escapes above, and waiters on the latch depend on the
        // countDown that follows.
        File(zipFilePath).delete()
        (third as UnzipResult).destDirPath = outputPath
        (fourth as CountDownLatch).countDown()
    }

    fun enqueue(event: i5.a_2, callback: i5.f_2) {
        val pairs: l5.j_2 = first as l5.j_2
        val str: kotlin.String = second as kotlin.String

        val transformer: i5.d? = fourth as i5.d?
        if (transformer == null) throw NullPointerException("Null transformer")

        val encoding: i5.c_2 = third as i5.c_2

        val priority: l5.p_2 = fifth as l5.p_2
        val destination: l5.j_2 = pairs.b(event.b)

        val builder: l5.h_2 = l5.h_2()
        builder.f = HashMap()
        builder.d = priority.a.time
        builder.e = priority.b.time
        builder.a = str
        builder.c = l5.l_2(encoding, transformer.apply(event.a) as ByteArray)
        builder.b = null

        val c: i5.b_2? = event.c
        if (c != null) {
            builder.g = c.a
        }

        val internal: l5.i_2 = builder.b()
        val scheduler: q5.a_2 = priority.c as q5.a_2
        // The task runs on the scheduler's executor, not on the caller's thread.
        val task = androidx.work.impl.j_2(scheduler, destination, callback, internal, 3)
        scheduler.b.execute(task)
    }

    override fun get(): Any {
        return q5.a_2((first as sg.a_2).get() as Executor, (second as sg.a_2).get() as m5.e, (third as com.google.common.reflect.x_2).get() as r5.c_2, (fourth as sg.a_2).get() as s5.d, (fifth as sg.a_2).get() as t5.b_2)
    }

    constructor(firebaseApp: com.google.firebase.h_2) {
        second = Any()
        third = f8.i_2()
        fifth = f8.i_2()
        firebaseApp.a()
        val context: Context = firebaseApp.a
        first = firebaseApp
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.firebase.crashlytics", 0)
        // Preferences win over manifest meta-data; if neither holds the key, the slot stays null.
        var shouldAutoInit: Boolean? = if (sharedPreferences.contains("firebase_crashlytics_collection_enabled")) sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true) else null
        if (shouldAutoInit == null) {
            // Fall back to the manifest meta-data
            val autoInitValue: Boolean? = try {
                val packageManager: PackageManager? = context.packageManager
                val appInfo: ApplicationInfo? = packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val metaData = appInfo?.metaData
                if (metaData != null && metaData.containsKey("firebase_crashlytics_collection_enabled")) metaData.getBoolean("firebase_crashlytics_collection_enabled") else null
            } catch (ignored: PackageManager.NameNotFoundException) {
                null
            }
            shouldAutoInit = if (autoInitValue == null) null else autoInitValue == true
        }
        fourth = shouldAutoInit
        // Runs under the lock on second, and the getter also synchronises on this instance.
        synchronized(second!!) { if (isCollectionEnabled) (third as f8.i_2).d(null) }
    }

    constructor(workDatabase: AppDatabase_Impl) {
        first = workDatabase
        second = androidx.work.impl.model.b_2(workDatabase, 9)
        BookShelfStatement(workDatabase, 14)
        BookShelfStatement(workDatabase, 15)
        BookShelfStatement(workDatabase, 16)
        BookShelfStatement(workDatabase, 17)
        BookShelfStatement(workDatabase, 18)
        BookShelfStatement(workDatabase, 19)
        BookShelfStatement(workDatabase, 20)
        BookShelfStatement(workDatabase, 21)
        BookShelfStatement(workDatabase, 4)
        BookShelfStatement(workDatabase, 5)
        BookShelfStatement(workDatabase, 6)
        third = BookShelfStatement(workDatabase, 7)
        fourth = BookShelfStatement(workDatabase, 8)
        fifth = BookShelfStatement(workDatabase, 9)
        BookShelfStatement(workDatabase, 10)
        BookShelfStatement(workDatabase, 11)
        BookShelfStatement(workDatabase, 12)
        BookShelfStatement(workDatabase, 13)
    }
}
