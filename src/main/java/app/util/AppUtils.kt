/*
 * Collects unrelated helpers under one class and its companion: status bar icon styling picked by
 * the constructor's mode, SQLite argument binding, a per-install identity string kept in a file,
 * channel settings saved to shared preferences and copied to ModelMapper, Glide header-parser
 * probing, and fixed-width arithmetic on four 32-bit words. The companion's fields are shared
 * static state: getIdentityId fills the directory paths and identity that saveIdentity later
 * relies on, and setChannel overwrites channel and mediaSource before copying them on. The
 * arithmetic helpers treat an IntArray as an unsigned number with word 0 least significant.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.WindowInsetsController
import app.data.AppDataProvider
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as w_2
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import apiconfig.ApiHeaders as ModelMapper
import androidx.sqlite.db.SupportSQLiteProgram as BindableStatement
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Only p reads mode; every other helper sits in the companion and needs no instance.
 */
class AppUtils(val mode: Int) {

    // Mode 0 uses the legacy system UI flags, any other mode the insets controller.
    fun p(window: Window, isLight: Boolean) {
        when (mode) {
            0 -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val decorView = window.decorView
                val vis: Int = decorView.systemUiVisibility
                // OR sets the light-status-bar bit and AND with its inverse clears only that bit,
                // so any other visibility flags already on the decor view are kept.
                decorView.systemUiVisibility = if (isLight) {
                    vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
            else -> {
                // Window.insetsController exists from API level 30, so a non-zero mode is for such
                // devices; when it returns null neither branch changes anything.
                val insetsController = window.insetsController
                if (isLight) {
                    if (insetsController != null) {
                        // The second argument is the mask, so only the light status bar bit is
                        // touched, and passing the same flag as the value turns it on.
                        insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                    }
                } else if (insetsController != null) {
                    // Value 0 under the same mask turns the light status bar appearance off
                    // without touching other appearance bits.
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            }
        }
    }

    companion object {
        /**
         * Set by getIdentityId to the app cache directory and null until that runs.
         */
        var cacheDirPath: String? = null
        /**
         * Set only by getIdentityId; saveIdentity builds its file path from it, so getIdentityId
         * must have run before any save.
         */
        var filesDirPath: String? = null
        var dataPath: String? = null

        /**
         * These defaults stand until setChannel replaces them, and isDefaultChannel records
         * whether that has happened.
         */
        var channel: String = "1"
        /**
         * Empty means not loaded yet; getIdentityId uses that as its cache check.
         */
        var identity: String = ""
        var mediaSource: String = ""


        var isDefaultChannel: Boolean = true

        /** The app version, as the web pages' headers send it. */
        val versionName: String
            get() = com.cylemex.app.BuildConfig.VERSION_NAME

        // Binds the arguments to the statement; statement indices start at 1.
        fun bind(statement: BindableStatement, bindArgs: Array<Any?>?) {
            // A null array binds nothing at all.
            if (bindArgs == null) {
                return
            }
            val size = bindArgs.size
            var index = 0
            while (index < size) {
                val arg = bindArgs[index]
                // Incrementing before binding turns the 0-based array position into the 1-based
                // placeholder index, so the first argument goes to index 1.
                index++
                when (arg) {
                    // Float is widened to double, and Int, Short, Byte and Boolean all go in as
                    // long, with true as 1 and false as 0; any other type throws before later
                    // arguments are bound.
                    null -> statement.bindNull(index)
                    is ByteArray -> statement.bindBlob(index, arg)
                    is Float -> statement.bindDouble(index, arg.toDouble())
                    is Double -> statement.bindDouble(index, arg)
                    is Long -> statement.bindLong(index, arg)
                    is Int -> statement.bindLong(index, arg.toLong())
                    is Short -> statement.bindLong(index, arg.toLong())
                    is Byte -> statement.bindLong(index, arg.toLong())
                    is String -> statement.bindString(index, arg)
                    is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $index" +
                                " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        fun setChannel(c: Context, cl: String, ms: String) {
            // Any call marks the channel as non-default, even when cl equals the default value.
            isDefaultChannel = false
            channel = cl
            mediaSource = ms
            val sp: SharedPreferences =
                c.getSharedPreferences("channel", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sp.edit()
            editor.putString("fc", cl)
            editor.putString("media_source", ms)
            // apply updates the preferences in memory at once and writes the file asynchronously,
            // so a disk failure is not reported here.
            editor.apply()

            // Reading the store fails while it has not been set up yet.
            AppDataProvider.store
            // Copies the fields assigned at the top of the method, so these lines must stay after
            // those assignments.
            ModelMapper.channel = channel
            AppDataProvider.store
            ModelMapper.mediaSource = mediaSource
        }


        fun getIdentityId(c: Context): String {
            // Only a call that finds identity empty touches the file system and sets the directory
            // paths; later calls return the cached value.
            if ("" == identity) {
                val exDir: File = c.cacheDir
                cacheDirPath = exDir.getAbsolutePath()


                val exDir1: File = File(exDir, "hai/cache")
                if (!exDir1.exists()) exDir1.mkdirs()

                val exFD = c.filesDir
                val pFD = File(exFD, "CyleMex")
                if (!pFD.exists()) pFD.mkdirs()
                filesDirPath = pFD.absolutePath

                // Locking on the g_2 class serialises first-time creation with saveIdentity in
                // this process, so two threads cannot both find the file missing and write
                // different UUIDs.
                val id = synchronized(androidx.databinding.g_2::class.java) {
                    // If b is already set, the file is not read and that value is used.
                    if (androidx.databinding.g_2.b == null) {
                        val dir = File(filesDirPath)
                        if (!dir.exists()) dir.mkdirs()
                        val identityFile = File(dir, "IDENTITY")
                        try {
                            // The UUID is written only when the file is absent, so later starts
                            // read the same value back and the identity survives restarts.
                            if (!identityFile.exists()) {
                                val uuid = UUID.randomUUID().toString()
                                val stream = FileOutputStream(identityFile)
                                stream.use { stream.write(uuid.toByteArray()) }
                            }
                            // The whole file is read back, so b holds what is on disk whether it
                            // was just written or left from an earlier run.
                            val reader = RandomAccessFile(identityFile, "r")
                            val bytes = reader.use {
                                ByteArray(reader.length().toInt()).also { reader.readFully(it) }
                            }
                            androidx.databinding.g_2.b = String(bytes)
                        } catch (e: Exception) {
                            // Any I/O failure surfaces as an unchecked RuntimeException wrapping
                            // the cause.
                            throw RuntimeException(e)
                        }
                    }
                    androidx.databinding.g_2.b
                }
                // The block above sets b or throws, so it is non-null here.
                identity = id!!
            }


            return identity
        }

        fun saveIdentity(id: String) {
            // Same lock as getIdentityId, so a save cannot interleave with first-time creation.
            synchronized(androidx.databinding.g_2::class.java) {
                val dir = File(filesDirPath)
                if (!dir.exists()) dir.mkdirs()
                val identityFile = File(dir, "IDENTITY")
                try {
                    // FileOutputStream truncates, so the new id fully replaces the old content;
                    // replacing a 36-character UUID with "abc" leaves a 3-byte file.
                    val stream = FileOutputStream(identityFile)
                    stream.use { stream.write(id.toByteArray()) }
                    val reader = RandomAccessFile(identityFile, "r")
                    val bytes = reader.use {
                        ByteArray(reader.length().toInt()).also { reader.readFully(it) }
                    }
                    // b takes the bytes read back while identity below takes id directly.
                    androidx.databinding.g_2.b = String(bytes)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
            identity = id
        }


        @Throws(IOException::class)
        fun getImageType(
            parsers: ArrayList<HeaderParser>, `is`: InputStream?, byteArrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        ): ImageHeaderParser.ImageType {
            // A null stream is reported as UNKNOWN rather than as an error.
            if (`is` == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            // Streams without mark support are wrapped in a pooled buffered stream so that reset
            // can rewind them.
            val isAdapter =
                if (`is`.markSupported()) `is` else w_2(`is`, byteArrayPool)
            // Lets every parser read up to 5 MiB of the header before the stream is reset.
            isAdapter.mark(5 * 1024 * 1024)
            // Parsers are tried in list order and the first non-UNKNOWN answer wins, so earlier
            // parsers take priority.
            for (parser in parsers) {
                try {
                    val type = parser.getType(isAdapter)
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                } finally {
                    // Runs after a match, after UNKNOWN and after an exception alike, so each
                    // parser starts from the mark and the caller gets the stream back rewound.
                    isAdapter.reset()
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN
        }

        @Throws(IOException::class)
        fun getOrientation(
            parsers: ArrayList<HeaderParser>, `is`: InputStream?,
            byteArrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        ): Int {
            if (`is` == null) {
                // -1 means no orientation, the same value a parser returns when it cannot tell.
                return -1
            }
            val isAdapter =
                if (`is`.markSupported()) `is` else w_2(`is`, byteArrayPool)

            // Lets every parser read up to 5 MiB of the header before the stream is reset.
            isAdapter.mark(5 * 1024 * 1024)
            for (parser in parsers) {
                try {
                    // Same probing as getImageType: the first parser not returning -1 wins, and
                    // the finally rewinds the stream after every attempt.
                    val orientation = parser.getOrientation(isAdapter, byteArrayPool)
                    if (orientation != -1) {
                        return orientation
                    }
                } finally {
                    isAdapter.reset()
                }
            }

            return -1

        }

        @Throws(IOException::class)
        fun getImageTypeFromBuffer(parsers: ArrayList<HeaderParser>, byteBuffer: ByteBuffer?): ImageHeaderParser.ImageType {
            if (byteBuffer == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            for (parser in parsers) {
                // Buffers need no mark; after each parser the finally sets position 0, calling it
                // through Buffer so it links to the Buffer method rather than the ByteBuffer
                // override of newer Java versions.
                try {
                    val result = parser.getType(byteBuffer)
                    if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                        return result
                    }
                } finally {
                    (byteBuffer as Buffer).position(0)
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }





        /**
         * Multiplies two 128-bit unsigned numbers of four words each into an eight-word product,
         * so zz must hold at least 8 ints; masking with 0xffffffffL reads each word unsigned.
         */
        fun multiply(x: IntArray, y: IntArray, zz: IntArray) {
            val y0 = y[0].toLong() and 0xffffffffL
            val y1 = y[1].toLong() and 0xffffffffL
            val y2 = y[2].toLong() and 0xffffffffL
            val y3 = y[3].toLong() and 0xffffffffL
            var xi = x[0].toLong() and 0xffffffffL
            // The first row writes zz[0..4] outright, so zz needs no clearing first; with
            // x[0]=y[0]=0xFFFFFFFF and the rest 0, c=0xFFFFFFFE00000001, giving zz[0]=1 and
            // zz[1]=0xFFFFFFFE.
            var c: Long = xi * y0
            zz[0] = c.toInt()
            // A word product plus a carry and an existing word is at most 2^64-1, which fits only
            // when read unsigned, so ushr rather than shr extracts the carry.
            c = (c ushr 32) + xi * y1
            zz[1] = c.toInt()
            c = (c ushr 32) + xi * y2
            zz[2] = c.toInt()
            c = (c ushr 32) + xi * y3
            zz[3] = c.toInt()
            zz[4] = (c ushr 32).toInt()
            // Each later row i adds x[i]*y into zz[i..i+3] and writes its last carry into zz[i+4],
            // a word no earlier row wrote; row 3 fills zz[7].
            for (i in 1..3) {
                xi = x[i].toLong() and 0xffffffffL
                var c: Long = xi * y0 + (zz[i].toLong() and 0xffffffffL)
                zz[i] = c.toInt()
                c = (c ushr 32) + xi * y1 + (zz[i + 1].toLong() and 0xffffffffL)
                zz[i + 1] = c.toInt()
                c = (c ushr 32) + xi * y2 + (zz[i + 2].toLong() and 0xffffffffL)
                zz[i + 2] = c.toInt()
                c = (c ushr 32) + xi * y3 + (zz[i + 3].toLong() and 0xffffffffL)
                zz[i + 3] = c.toInt()
                zz[i + 4] = (c ushr 32).toInt()
            }
        }

        // Adds x and y onto z and returns the carry.
        fun add(x: IntArray, y: IntArray, z: IntArray): Int {
            // Computes z = x + y + z in place; three words plus a carry can reach 3*2^32-1, so the
            // returned carry is 0, 1 or 2, e.g. x and y all 0xFFFFFFFF with z zero leave
            // z[0]=0xFFFFFFFE, the rest 0xFFFFFFFF, and return 1.
            var c: Long = 0
            c += (x[0].toLong() and 0xffffffffL) + (y[0].toLong() and 0xffffffffL) + (z[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = c ushr 32
            c += (x[1].toLong() and 0xffffffffL) + (y[1].toLong() and 0xffffffffL) + (z[1].toLong() and 0xffffffffL)
            z[1] = c.toInt()
            c = c ushr 32
            c += (x[2].toLong() and 0xffffffffL) + (y[2].toLong() and 0xffffffffL) + (z[2].toLong() and 0xffffffffL)
            z[2] = c.toInt()
            c = c ushr 32
            c += (x[3].toLong() and 0xffffffffL) + (y[3].toLong() and 0xffffffffL) + (z[3].toLong() and 0xffffffffL)
            z[3] = c.toInt()
            c = c ushr 32
            return c.toInt()
        }

        /**
         * Only words 0 to 3 are checked, so a longer array is judged on its low 128 bits.
         */
        fun isZero(x: IntArray): Boolean {
            for (i in 0..3) {
                if (x[i] != 0) {
                    return false
                }
            }
            return true
        }

        /**
         * One means word 0 is 1 and words 1 to 3 are 0.
         */
        fun isOne(x: IntArray): Boolean {
            if (x[0] != 1) {
                return false
            }
            for (i in 1..3) {
                if (x[i] != 0) {
                    return false
                }
            }
            return true
        }

        fun subtract(x: IntArray, y: IntArray, z: IntArray): Int {
            // Computes z = x - y; shr keeps the sign, so a borrow travels as -1 and the result is
            // 0 when x >= y, otherwise -1 with z holding x - y + 2^128; 0 - 1 leaves every word
            // 0xFFFFFFFF and returns -1.
            var c: Long = 0
            c += (x[0].toLong() and 0xffffffffL) - (y[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = c shr 32
            c += (x[1].toLong() and 0xffffffffL) - (y[1].toLong() and 0xffffffffL)
            z[1] = c.toInt()
            c = c shr 32
            c += (x[2].toLong() and 0xffffffffL) - (y[2].toLong() and 0xffffffffL)
            z[2] = c.toInt()
            c = c shr 32
            c += (x[3].toLong() and 0xffffffffL) - (y[3].toLong() and 0xffffffffL)
            z[3] = c.toInt()
            c = c shr 32
            return c.toInt()
        }

        fun isGreaterOrEqual(x: IntArray, y: IntArray): Boolean {

            // Scans from word 3, the most significant, so the first differing word decides, and
            // equal numbers fall through to true.
            for (i in 3 downTo 0) {
                // Flipping the sign bit compares the words as unsigned values.
                val x_i = x[i] xor Int.MIN_VALUE
                val y_i = y[i] xor Int.MIN_VALUE
                if (x_i < y_i) return false
                if (x_i > y_i) return true
            }
            return true
        }

        /**
         * Returns id + 1 for id 0 through 5 and 1 for anything else: findMatch(2) gives 3, while
         * findMatch(9) and findMatch(-1) give 1.
         */
        fun findMatch(id: Int): Int {

            val actVersion = intArrayOf(1, 2, 3, 4, 5, 6)
            for (version in actVersion) {
                if (version - 1 == id) {
                    return version
                }
            }

            return 1
        }

    }


}
