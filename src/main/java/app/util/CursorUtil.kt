package app.util

import android.database.Cursor

/** Cursor helpers of the DAO code. */
object CursorUtil {
    /** The index of a column the query must have selected. */
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int =
        androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name)
}
