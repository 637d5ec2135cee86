/*
 * Holds five untyped slots that serve one of two roles, chosen by the constructor: a book_shelf
 * data-access helper or a one-shot zip extraction task. In the database role, first holds the Room
 * database and second the insert adapter, and the max queries and insertShelf cast them back to
 * run pooled queries. In the extraction role, first and second are the zip and destination paths,
 * third receives the result, and fourth is a latch that unzip counts down when it finishes.
 * Calling a method of the other role fails at its first cast.
 */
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

class ComponentHolder {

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

    /**
     * Returns the largest `order` among the user's shelf rows. An aggregate without GROUP BY
     * yields one row even when the user has no rows, so the 0.0f fallback covers only an empty
     * cursor.
     */
    fun getMaxOrder(userId: Int): Float {
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select max(`order`) from book_shelf where userId=?", 1)
        statement.bindLong(1, userId.toLong())
        val database: RoomDatabase = first as AppDatabase_Impl
        // Room rejects this call on the main thread unless the database allows main-thread
        // queries, so callers must run it on a background thread.
        database.assertNotMainThread()
        val query: Cursor = DBUtil.query(database, statement, false)
        try {
            return if (query.moveToFirst()) query.getFloat(0) else 0.0f
        } finally {
            // Release hands the acquired statement back to Room's query pool, and the finally
            // block pairs it with every acquire even when reading throws.
            query.close()
            statement.release()
        }
    }

    /**
     * Works like getMaxOrder, but over orderFile.
     */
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
        // Counts the rows that match both userId and tId. For example, if user 3 already has tId
        // "b1" on the shelf, the count is 1 and no insert happens.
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
        // Only a zero count reaches the insert adapter held in second.
        if (!exists) (second as androidx.work.impl.model.b_2).e(row)
    }

    @Throws(IOException::class)
    fun unzip() {
        val zipFilePath = first as kotlin.String
        val outputPath = second as kotlin.String
        // An empty or whitespace-only path gives null. Extraction is then skipped, but the delete
        // and the destDirPath assignment after the if block still run.
        val file: File? = if (zipFilePath.any { !Character.isWhitespace(it) }) File(zipFilePath) else null
        val file2: File? = if (outputPath.any { !Character.isWhitespace(it) }) File(outputPath) else null
        try {
            if (file != null && file2 != null) {
                val arrayList: ArrayList<kotlin.String> = ArrayList()
                val zipFile2: ZipFile = ZipFile(file)
                val entries = zipFile2.entries()
                zipFile2.use {
                    while (entries.hasMoreElements()) {
                        val nextElement = entries.nextElement() as ZipEntry
                        // Backslashes become slashes first, so the check below also catches
                        // Windows-style "..\" names.
                        val replace: kotlin.String = nextElement.name.replace("\\", "/")
                        // Entries containing "../" could escape the destination directory and are skipped
                        if (!replace.contains("../")) if (!unzipEntry(file2, arrayList, zipFile2, nextElement, replace)) break
                    }
                }
            }
            // Reached only when no exception escapes above; waiters on the latch depend on the
            // countDown in the finally block, which runs in every case.
            File(zipFilePath).delete()
            (third as UnzipResult).destDirPath = outputPath
        } finally {
            (fourth as CountDownLatch).countDown()
        }
    }

    /** Writes one zip entry below destDir (directories are created); false stops the extraction. */
    private fun unzipEntry(destDir: File, written: ArrayList<kotlin.String>, zip: ZipFile, entry: ZipEntry, name: kotlin.String): Boolean {
        val target = File(destDir, name)
        // A directory entry succeeds if the directory already exists or can be created. It returns
        // false when a plain file of that name blocks mkdirs, which ends the loop in unzip and
        // leaves the later entries unwritten.
        if (entry.isDirectory) return target.isDirectory || target.mkdirs()
        // Parent directories are created for file entries as well, because an archive need not
        // list a directory before the files inside it.
        target.parentFile?.mkdirs()
        // The use blocks close both streams, and an existing file at target is overwritten.
        zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
        written.add(target.path)
        return true
    }

    /**
     * Sets up the database role. db, insertAdapter, the max queries and insertShelf cast first and
     * second back, while third to fifth keep three of the statements built here.
     */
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
