/*
 * Wraps two untyped slots, primary and secondary, whose meaning depends on the type code given at
 * construction. The slots can hold a digit table and its reverse lookup for decoding hex text, an
 * AppCall and ShareContent pair for building dialog parameters, a file channel and its lock, or a
 * database with a prepared statement. A caller must build the wrapper with the matching
 * constructor before using the members that cast these slots, or the cast fails at runtime. The
 * companion object obtains the file lock that releaseLock later frees, and holds the whitespace
 * test that writeHex uses.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.analytics.WebNavigator
import app.functions.ValueConsumer
import com.facebook.share.model.ShareContent
import com.linecorp.linesdk.SendMessageResponse
import com.elritix.data.database.AppDatabase_Impl
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.internal.disposables.DisposableHelper
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.atomic.AtomicReference

/**
 * Each member reads primary and secondary by casting them, so it works only on an instance built
 * for that pairing.
 */
class PooledWrapper : com.facebook.internal.DialogPresenter.ParameterProvider {
    /**
     * Set once per instance: acquireFidLock uses 9, toString reads 13, the database constructor
     * sets 0, and the single-argument constructor treats 10 specially.
     */
    @JvmField
    val type: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, type: Int, secondary: Any?, flag: Boolean) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Any type except 10 fills primary with a 16-entry digit table and secondary with a 128-entry
     * reverse lookup, which writeHex needs.
     */
    constructor(type: Int) {
        this.type = type
        var i = 0
        when (type) {
            10 -> {
                primary = ""
                secondary = ""
            }
            else -> {
                primary = byteArrayOf(
                    48, 49, 50, 51, 52, 53,
                    54, 55, 56, 57, 97, 98,
                    99, 100, 101, 102
                )
                // Reverse lookup from hex digit character to its value; -1 marks invalid characters.
                secondary = ByteArray(128)
                val secondary = secondary as ByteArray
                for (index in secondary.indices) {
                    secondary[index] = -1
                }
                // Each table byte is used as an index into secondary, and that slot stores the
                // byte's position in the table. For example, the entry at position 11 makes
                // secondary[that byte] equal to 11.
                while (true) {
                    val digits = primary as ByteArray?
                    if (i >= digits!!.size) break
                    secondary[digits[i].toInt()] = i.toByte()
                    ++i
                }
                // Slots 65 to 70 copy slots 97 to 102, so both codes in each pair decode to the
                // same value.
                secondary[65] = secondary[97]
                secondary[66] = secondary[98]
                secondary[67] = secondary[99]
                secondary[68] = secondary[100]
                secondary[69] = secondary[101]
                secondary[70] = secondary[102]
            }
        }
    }

    constructor(type: Int, secondary: Any?, primary: Any?) {
        this.type = type
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Only the statement built with argument 4 is stored; the other calls run only for their
     * effects on the database.
     */
    constructor(database: AppDatabase_Impl) {
        type = 0
        primary = database
        androidx.work.impl.model.b_2(database, 13)
        DatabaseStatement(database, 2)
        DatabaseStatement(database, 3)
        secondary = DatabaseStatement(database, 4)
    }

    /**
     * Requires primary to be an AppCall and secondary a ShareContent. The result comes from
     * ShareHelper.createPlatformBundle, so it can be null.
     */
    override val legacyParameters: Bundle? get() {
        val uuid = (primary as com.facebook.internal.AppCall).callId
        val shareContent = secondary as ShareContent<*, *>
        return ShareHelper.createPlatformBundle(uuid, shareContent)
    }

    /**
     * Uses the same slot layout as legacyParameters but builds the native dialog parameters,
     * passing false as the final flag.
     */
    override val parameters: Bundle? get() {
        val callId = (primary as com.facebook.internal.AppCall).callId
        val content = secondary as ShareContent<*, *>
        return com.facebook.share.internal.NativeDialogParameters.create(callId, content, false)
    }

    /**
     * Trims trailing whitespace, then skips any whitespace before each digit and combines every
     * two digits into one byte. For example, digit values 3 and 10 give (3 shl 4) or 10 = 58.
     * Returns the number of bytes written.
     */
    @Throws(IOException::class)
    fun writeHex(stream: OutputStream, hex: String): Int {
        var count = 0
        var end = hex.length
        while (end > 0 && isWhitespace(hex[end - 1])) {
            end--
        }
        var i = 0
        while (i < end) {
            while (i < end && isWhitespace(hex[i])) {
                i++
            }
            val b2 = (secondary as ByteArray?)!![hex[i++].code]
            while (i < end && isWhitespace(hex[i])) {
                i++
            }
            val b3 = (secondary as ByteArray?)!![hex[i++].code]
            // Invalid characters map to -1, so the OR of the two values is negative when either
            // one is invalid.
            if ((b2.toInt() or b3.toInt()) < 0) {
                throw IOException("invalid characters encountered in Hex string")
            }
            stream.write(((b2.toInt()) shl 4) or b3.toInt())
            ++count
        }
        return count
    }

    /**
     * For type 13, primary must be a String and secondary a SendMessageResponse.Status.
     */
    override fun toString(): String {
        return when (type) {
            13 -> "SendMessageResponse{receiverId='" + (primary as String?) + "', status='" + (secondary as SendMessageResponse.Status) + "'}"
            else -> super.toString()
        }
    }

    /**
     * Releases the lock before closing its channel. An IOException is swallowed, so the caller
     * gets no sign that cleanup failed.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock?)!!.release()
            (primary as FileChannel?)!!.close()
        } catch (ex: IOException) {
        }
    }

    companion object {
        @JvmField
        @Volatile
        var application: Application? = null

        /**
         * Creates or opens the lock file in the app's files directory, and channel.lock() blocks
         * until it holds an exclusive lock on it. On success it returns a type-9 wrapper that the
         * caller must free with releaseLock. Any IOException, Error or overlapping lock gives
         * null; if locking fails after the channel opened, the channel is closed first.
         */
        @JvmStatic
        fun acquireFidLock(context: Context): PooledWrapper? {
            return try {
                val fidLockFile = File(context.filesDir, "generatefid.lock")
                val randomAccessFile = RandomAccessFile(fidLockFile, "rw")
                val channel = randomAccessFile.channel
                try {
                    val lock = channel.lock()
                    return PooledWrapper(channel, 9, lock, false)
                } catch (e1: IOException) {
                } catch (e1: Error) {
                } catch (e1: OverlappingFileLockException) {
                }
                channel.close()
                null
            } catch (e: IOException) {
                null
            } catch (e: Error) {
                null
            } catch (e: OverlappingFileLockException) {
                null
            }
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            return c == '\n' || c == '\r' || c == '\t' || c == ' '
        }
    }
}
