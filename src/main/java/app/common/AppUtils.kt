/*
 * Groups static helpers: mapping and array-range utilities, a sign-in intent builder, platform
 * trace sections, and host canonicalization with a hand-written IPv6 parser. On API 29 and up the
 * trace helpers call the public Trace methods. Below that they look up hidden Trace members by
 * reflection once and cache them in the shared mutable fields. On those older releases traceTag is
 * assigned only inside isTraceEnabled, so beginAsyncTrace and endAsyncTrace pass a tag of 0 until
 * isTraceEnabled has run once. canonicalizeHost sends any host containing a colon through
 * parseIpv6 and inet6AddressToAscii, and every other host through IDN conversion and a character
 * check.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Pair
import com.novelyouth.app.R
import com.cylemex.app.ui.login.LoginActivity
import okio.Buffer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Locale

object AppUtils {

    /**
     * Value of Trace.TRACE_TAG_APP read by reflection; stays 0 until isTraceEnabled runs on a
     * release below API 29.
     */
    @JvmField
    var traceTag: Long = 0
    /**
     * Cached reflective handle, null until its first successful lookup; a failed lookup leaves it
     * null, so the next call tries again.
     */
    @JvmField
    var isTagEnabledMethod: Method? = null
    /**
     * Filled on first use by beginAsyncTrace below API 29; asyncTraceEndMethod is filled the same
     * way by endAsyncTrace.
     */
    @JvmField
    var asyncTraceBeginMethod: Method? = null
    @JvmField
    var asyncTraceEndMethod: Method? = null

    /**
     * Maps requester_type_0 through requester_type_8 to their bare digit, e.g. requester_type_3
     * gives 3. Null or empty input gives unspecified, and any other string, such as
     * requester_type_9, comes back unchanged.
     */
    @JvmStatic
    fun requestTypeToString(queryInfoTypeString: String?): String? {
        if (TextUtils.isEmpty(queryInfoTypeString)) {
            return "unspecified"
        }

        return when (queryInfoTypeString) {
            "requester_type_0" -> "0"
            "requester_type_1" -> "1"
            "requester_type_2" -> "2"
            "requester_type_3" -> "3"
            "requester_type_4" -> "4"
            "requester_type_5" -> "5"
            "requester_type_6" -> "6"
            "requester_type_7" -> "7"
            "requester_type_8" -> "8"
            else -> queryInfoTypeString
        }
    }

    @JvmStatic
    fun tintDrawable(drawable: Drawable, color: Int) {
        drawable.setTint(color)
    }

    /**
     * The intent carries no flags, so the context must be one that can start activities without
     * FLAG_ACTIVITY_NEW_TASK, such as an Activity.
     */
    @JvmStatic
    fun startLoginActivity(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        context.startActivity(intent)
    }

    /** The sign-in screen's intent, under the name the mine tab uses. */
    @JvmStatic
    fun loginIntent(context: Context): Intent = createLoginIntent(context)

    /**
     * Builds the same explicit intent as startLoginActivity without launching it, so the caller
     * can add extras or flags first.
     */
    @JvmStatic
    fun createLoginIntent(context: Context): Intent {
        return Intent(context, LoginActivity::class.java)
    }

    /**
     * Compares the slice array[arrayOffset, arrayOffset + arrayLength) with list element by
     * element using equals. A size mismatch returns false before any element is read, and an empty
     * slice matches an empty list. The slice must lie inside the array or indexing throws.
     */
    @JvmStatic
    fun matchesList(
        array: Array<Any?>,
        arrayOffset: Int,
        arrayLength: Int,
        list: List<Any?>
    ): Boolean {
        if (arrayLength != list.size) return false
        for (i in 0 until arrayLength) {
            if (array[arrayOffset + i] != list[i]) return false
        }
        return true
    }

    /**
     * Formats the slice like a list's toString: elements 1, null, 3 give [1, null, 3], and a zero
     * length gives []. An element that is the very object collection is written as (this
     * Collection), which keeps a collection that holds itself from recursing through its own
     * toString.
     */
    @JvmStatic
    fun rangeToString(
        array: Array<Any?>,
        arrayOffset: Int,
        arrayLength: Int,
        collection: Collection<*>
    ): String {
        val sb = StringBuilder(2 + (arrayLength * 3))
        sb.append("[")
        for (i in 0 until arrayLength) {
            if (i > 0) sb.append(", ")
            val element = array[arrayOffset + i]
            if (element === collection) {
                sb.append("(this Collection)")
            } else {
                sb.append(element)
            }
        }
        sb.append("]")
        return sb.toString()
    }

    /**
     * Nulls indices fromIndex up to but not including toIndex, dropping the array's references to
     * them; does nothing when fromIndex is not below toIndex.
     */
    @JvmStatic
    fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
        for (i in fromIndex until toIndex) {
            array[i] = null
        }
    }

    /**
     * Codes -2, -1 and -5 each swap errorMsg for their own localized string resource; every other
     * code returns errorMsg unchanged.
     */
    @JvmStatic
    fun getErrorHint(context: Context, code: Int, errorMsg: String): String {
        var hint = errorMsg
        when (code) {
            -2 -> hint = context.getString(R.string.error_hint_text_common)
            -1 -> hint = context.getString(R.string.error_hint_text_network)
            -5 -> hint = context.getString(R.string.error_hint_text_refresh)
        }
        return hint
    }

    /**
     * A RuntimeException cause is rethrown as is, and any other cause is wrapped. Exceptions that
     * are not InvocationTargetException, such as a failed member lookup, return normally, so the
     * trace helpers treat them as tracing off or a no-op.
     */
    @JvmStatic
    fun unwrapInvocationException(e: Exception) {
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            } else {
                throw RuntimeException(cause)
            }
        }
    }

    /**
     * Keeps at most the first 127 characters, the longest section name the platform trace API
     * accepts; a 200-character name keeps characters 0 through 126.
     */
    @JvmStatic
    fun truncateTraceName(sectionName: String): String {
        var name = sectionName
        if (name.length > 127) {
            name = name.substring(0, 127)
        }
        return name
    }

    /**
     * Below API 29 the first call reads TRACE_TAG_APP and isTagEnabled(long) by reflection and
     * caches both. A lookup failure leaves the result false.
     */
    @JvmStatic
    fun isTraceEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled()
        }
        var enabled = false
        try {
            if (isTagEnabledMethod == null) {
                val traceClass = Trace::class.java
                // Only assignment of traceTag; the async trace helpers below API 29 depend on it
                // having run.
                traceTag = traceClass.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = traceClass.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
            }
            enabled = isTagEnabledMethod?.invoke(null, traceTag) as Boolean
        } catch (e: Exception) {
            unwrapInvocationException(e)
        }
        return enabled
    }

    /**
     * Opens an async section keyed by the truncated name and cookie; the same name and cookie must
     * reach endAsyncTrace to close it, and sections with different cookies may overlap.
     */
    @JvmStatic
    fun beginAsyncTrace(cookie: Int, method: String) {
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.beginAsyncSection(truncateTraceName(method), cookie)
        } else {
            val truncatedMethod = truncateTraceName(method)
            try {
                if (asyncTraceBeginMethod == null) {
                    val traceClass = Trace::class.java
                    val parameters = arrayOf<Class<*>?>(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType
                    )
                    asyncTraceBeginMethod = traceClass.getMethod("asyncTraceBegin", *parameters)
                }
                // Passes traceTag as it currently stands, which is 0 if isTraceEnabled has not run
                // yet.
                asyncTraceBeginMethod?.invoke(null, traceTag, truncatedMethod, cookie)
            } catch (e: Exception) {
                unwrapInvocationException(e)
            }
        }
    }

    @JvmField
    var flags: Int = 112

    /**
     * Ends with the bit of value 2 set and the other bits untouched, whatever its earlier state:
     * 112 becomes 114, and a second call keeps 114.
     */
    @JvmStatic
    fun enableFlagBit() {
        flags = flags and 2.inv()
        flags = flags or 2
    }

    /**
     * Closes the section opened by beginAsyncTrace with the same name and cookie. The name is
     * truncated here too, so a long name still matches the truncated begin name.
     */
    @JvmStatic
    fun endAsyncTrace(cookie: Int, method: String) {
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.endAsyncSection(truncateTraceName(method), cookie)
        } else {
            val truncatedMethod = truncateTraceName(method)
            try {
                if (asyncTraceEndMethod == null) {
                    val traceClass = Trace::class.java
                    val parameters = arrayOf<Class<*>?>(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType
                    )
                    asyncTraceEndMethod = traceClass.getMethod("asyncTraceEnd", *parameters)
                }
                asyncTraceEndMethod?.invoke(null, traceTag, truncatedMethod, cookie)
            } catch (e: Exception) {
                unwrapInvocationException(e)
            }
        }

    }

    /**
     * Parses input[startIndex, endIndex) as IPv6 text into 16 bytes, or returns null when invalid.
     * Groups are one to four hex digits joined by colons, at most one :: is allowed, and the text
     * may end with a dotted IPv4 quad. currentPos is the next byte to write, and doubleColonIdx is
     * the byte where the groups after :: begin. Example 1::2: writes 00 01, reserves two bytes,
     * writes 00 02 at bytes 4-5, then moves those to 14-15.
     */
    @JvmStatic
    fun parseIpv6(startIndex: Int, endIndex: Int, input: String): InetAddress? {
        val address = ByteArray(16)
        var i2 = startIndex
        var currentPos = 0
        var doubleColonIdx = -1
        var p = -1 // start index of the current group
        while (true) {
            if (i2 >= endIndex) {
                break
            }
            // Sixteen bytes are already written while text remains, so there are too many groups.
            if (currentPos == address.size) return null
            if (i2 + 2 <= endIndex && input.startsWith("::", i2)) {
                // Multiple :: operators in an address
                if (doubleColonIdx != -1) return null
                i2 += 2
                // The :: stands for at least one zero group, so two zero bytes are reserved before
                // marking where the following groups start.
                currentPos += 2
                doubleColonIdx = currentPos
                if (i2 == endIndex) break
            } else {
                // Every group after the first one is preceded by a colon
                if (currentPos != 0) {
                    if (!input.startsWith(":", i2)) {
                        if (input.startsWith(".", i2)) {
                            // The last group starts an embedded IPv4 address
                            var k = currentPos - 2
                            // The digits just read as hex were really the first IPv4 octet, so k
                            // backs up over that group, and p, still at its start, restarts the
                            // parse in decimal.
                            val ipv4Start = k
                            while (true) {
                                // Octets are read until the text ends, so the quad must be the
                                // final part of the address.
                                if (p >= endIndex) {
                                    break
                                }
                                // Out of range of IPv6 address, probably invalid
                                if (k == address.size) return null

                                // Expect a . after every 8 bits
                                if (k != ipv4Start) {
                                    if (input[p] != '.') return null
                                    p++
                                }
                                // Parsing a number from 0 to 255
                                var value = 0
                                var pos = p
                                while (pos < endIndex) {
                                    val c = input[pos]
                                    if (c < '0' || c > '9') break
                                    // Leading zero, probably an octal address that we'd be
                                    // interpreting incorrectly
                                    if (value == 0 && p != pos) return null
                                    value = value * 10 + (c.code - '0'.code)
                                    if (value > 255) return null
                                    pos++
                                }
                                val length = pos - p
                                // Out of characters or non-digits found
                                if (length == 0) return null
                                address[k++] = value.toByte()
                                p = pos
                            }
                            // The IPv4 part is too short
                            if (
                                k != currentPos + 2
                            ) return null
                            // We parsed to the end of the string!
                            currentPos += 2
                            // Exactly four octets were written starting at currentPos - 2, so
                            // currentPos now points past the quad; leaving the outer loop skips
                            // the hex parsing.
                            break
                        }
                        // Any character other than a colon or a dot after a group makes the text
                        // invalid.
                        return null
                    }
                    i2++
                }
            }
            p = i2
            var blockValue = 0
            while (true) { // Parsing a hex block
                if (i2 >= endIndex) break
                val hexDigit = Character.digit(input[i2], 16)
                if (hexDigit == -1) {
                    break
                }
                blockValue = (blockValue shl 4) + hexDigit
                i2++
            }
            val blockLength = i2 - p
            // Empty or too long block
            if (blockLength == 0 || blockLength > 4) return null
            // Stores the group big-endian: ab12 becomes 0xab then 0x12.
            address[currentPos++] = (blockValue ushr 8 and 0xff).toByte()
            address[currentPos++] = (blockValue and 0xff).toByte()
        }
        // When the text ended early, the bytes after doubleColonIdx slide to the tail and the gap
        // is zeroed. With currentPos 6 and doubleColonIdx 4, two bytes move to 14-15 and bytes
        // 4-13 become zero. Without a ::, a short address is rejected.
        if (currentPos != 16) {
            // Address too short
            if (doubleColonIdx == -1) return null
            // Move the groups after :: to the end and zero the gap
            val doubleColonRange = currentPos - doubleColonIdx

            System.arraycopy(
                address,
                doubleColonIdx,
                address, address.size - doubleColonRange, doubleColonRange
            )
            address.fill(
                0,
                doubleColonIdx,
                doubleColonIdx + (address.size - currentPos)
            )
        }
        return InetAddress.getByAddress(address)
    }

    /**
     * Returns the canonical form of [host]: IP addresses in their textual form, other hosts
     * converted to lowercase ASCII, or null if the host is invalid.
     */
    @JvmStatic
    fun canonicalizeHost(host: String): String? {
        // Any colon means an IPv6 literal. Brackets count only as a matched pair around the whole
        // host, and they are stripped by narrowing the parse range.
        if (":" in host) {
            val decoded = if (
                host.startsWith("[") &&
                host.endsWith("]")
            ) {
                parseIpv6(1, host.length - 1, host)
            } else {
                parseIpv6(0, host.length, host)
            }
            if (decoded == null) return null
            val address = decoded.address
            if (address.size == 16) return inet6AddressToAscii(address)
            if (address.size == 4) return decoded.hostAddress
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
        val idna = try {
            // IDN.toASCII converts Unicode labels to ASCII and throws IllegalArgumentException for
            // labels it rejects, which becomes null. Locale.US keeps lowercasing free of locale
            // rules such as the Turkish dotted i.
            IDN.toASCII(host).lowercase(Locale.US)
        } catch (e: IllegalArgumentException) {
            null
        } ?: return null
        if (idna.isEmpty()) return null

        // Confirm that the IDNA ToASCII result doesn't contain any illegal characters.
        return if (idna.any { it.code <= 0x1f || it.code >= 0x7f || " #%/:?@[\\]".indexOf(it) != -1 }) {
            null
        } else idna
    }

    /**
     * Encodes a 16-byte IPv6 address as hex groups separated by ":", collapsing the longest
     * run of zero groups.
     */
    private fun inet6AddressToAscii(address: ByteArray): String {
        var longestRunOffset = -1
        var longestRunLength = 0
        run {
            var i = 0
            // Each pass measures in bytes the zero run starting at i, then jumps past it and the
            // next group.
            while (i < address.size) {
                var currentRunOffset = i
                while (currentRunOffset < 16 &&
                    address[currentRunOffset].toInt() == 0 && address[currentRunOffset + 1].toInt() == 0
                ) {
                    currentRunOffset += 2
                }
                val currentRunLength = currentRunOffset - i
                // Only runs of two or more zero groups qualify, and strict greater-than keeps the
                // first of equal runs. For 1:0:0:1:0:0:0:1, the six-byte run at offset 8 beats the
                // four-byte run at 2, giving 1:0:0:1::1.
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = i
                    longestRunLength = currentRunLength
                }
                i = currentRunOffset + 2
            }
        }

        // Emit each 2-byte group in hex, separated by ":". The longest run of zeroes are collapsed.
        val result = Buffer()
        var i = 0
        while (i < address.size) {
            // One colon is written here and the next group adds its own, giving ::. A run reaching
            // byte 16 needs the second colon, so all zeros become ::.
            if (i == longestRunOffset) {
                result.writeByte(':'.code)
                i += longestRunLength
                if (i == 16) {
                    result.writeByte(':'.code)
                }
                continue
            }
            if (i > 0) {
                result.writeByte(':'.code)
            }
            val group = (
                (address[i].toInt() and 0xff shl 8) or (address[i + 1].toInt() and 0xff)
            )
            // Okio writes the group in lowercase hex without leading zeros: 0x0db8 becomes db8,
            // and 0 stays 0.
            result.writeHexadecimalUnsignedLong(group.toLong())
            i += 2
        }
        return result.readUtf8()
    }
}
