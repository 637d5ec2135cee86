/*
 * Collects static helpers used across the app. Private parsers split a path string into a command
 * letter and its numbers: nextStart finds the next command letter, extract finds where one number
 * ends, and getFloats repeats that and trims the array with resizeFloatArray. Other helpers hash
 * the app's signing certificates, sum file sizes under a directory, and show one toast at a time.
 * createPlatformBundle and buildCommonBundle turn Facebook share content into the platform Bundle
 * that PooledWrapper.legacyParameters returns.
 */
package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import com.facebook.internal.Utility as p0
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideoContent
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

@Suppress("NAME_SHADOWING")
object ShareHelper {
    @JvmField
    var retryCount: Int = 10
    @JvmField
    var maxRetries: Int = 10
    @JvmField
    var batchSize: Int = 10
    @JvmField
    var queueSize: Int = 10
    /**
     * Holds the last toast so showToast can cancel it before showing a new one.
     */
    @JvmField
    var currentToast: Toast? = null

    /**
     * Returns the index of the first ASCII letter at or after end, or s.length if there is none. A
     * product of the two differences is zero or negative only inside the range. For example, 'M'
     * gives (77-65)*(77-90) = -156, which counts as a letter.
     */
    private fun nextStart(s: String, end: Int): Int {
        var end = end
        while (end < s.length) {
            val c = s[end]
            // Note that 'e' or 'E' are not valid path commands, but could be
            // used for floating point numbers' scientific notation.
            // Therefore, when searching for next command, we should ignore 'e'
            // and 'E'.
            if ((c.code - 'A'.code) * (c.code - 'Z'.code) <= 0
                || (c.code - 'a'.code) * (c.code - 'z'.code) <= 0
            ) {
                if (c != 'e' && c != 'E') {
                    return end
                }
            }
            end++
        }
        return end
    }

    @JvmStatic
    fun resizeFloatArray(`in`: FloatArray, newSize: Int): FloatArray {
        if (newSize < 0) {
            throw IllegalArgumentException()
        }
        val oldSize = `in`.size
        if (oldSize < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val copySize = minOf(newSize, oldSize)
        val out = FloatArray(newSize)
        System.arraycopy(`in`, 0, out, 0, copySize)
        return out
    }

    /**
     * s[0] is the command letter, so parsing starts at index 1, and a close command yields no
     * numbers. The results array is sized to s.length because each number takes at least one
     * character. Tracing "M10-5": extract stops at the '-' at index 3, "10" is parsed, and the
     * next number starts at 3, giving [10, -5]. A NumberFormatException is rethrown with the whole
     * input string.
     */
    private fun getFloats(s: String): FloatArray {
        if (s[0] == 'z' || s[0] == 'Z') return FloatArray(0)
        try {
            val results = FloatArray(s.length)
            var count = 0
            var startPosition = 1
            var endPosition: Int

            val result = ParseResult()
            while (startPosition < s.length) {
                extract(s, startPosition, result)
                endPosition = result.endPosition
                if (startPosition < endPosition) {
                    results[count++] = s.substring(startPosition, endPosition).toFloat()
                }
                startPosition = if (result.endWithNegOrDot) {
                    // Keep the '-' or '.' sign with next number.
                    endPosition
                } else {
                    endPosition + 1
                }
            }
            return resizeFloatArray(results, count)
        } catch (e: NumberFormatException) {
            throw RuntimeException("error in parsing \"$s\"", e)
        }
    }

    private class ParseResult {
        var endPosition = 0
        var endWithNegOrDot = false
    }

    /**
     * Scans from start to the first separator and records its index and whether it is a '-' or '.'
     * that belongs to the next number. A space or comma is always a separator. A '-' counts only
     * when it is not at start and does not follow 'e' or 'E'. The first '.' is allowed, and a
     * second one ends the number, so "1.5.5" stops at index 3.
     */
    private fun extract(s: String, start: Int, result: ParseResult) {
        // Now looking for ' ', ',', '.' or '-' from the start.
        var currentIndex = start
        var foundSeparator = false
        var endWithNegOrDot = false
        var secondDot = false
        var isExponential = false
        while (currentIndex < s.length) {
            val isPrevExponential = isExponential
            isExponential = false
            val currentChar = s[currentIndex]
            when (currentChar) {
                ' ', ',' -> foundSeparator = true
                '-' ->                     // The negative sign following a 'e' or 'E' is not a separator.
                    if (currentIndex != start && !isPrevExponential) {
                        foundSeparator = true
                        endWithNegOrDot = true
                    }

                '.' -> if (!secondDot) {
                    secondDot = true
                } else {
                    // This is the second dot, and it is considered as a separator.
                    foundSeparator = true
                    endWithNegOrDot = true
                }

                'e', 'E' -> isExponential = true
            }
            if (foundSeparator) {
                break
            }
            currentIndex++
        }
        result.endPosition = currentIndex
        result.endWithNegOrDot = endWithNegOrDot
    }

    @JvmStatic
    fun getSignatureHashes(ctx: Context): String {
        try {
            val packageInfo = ctx.getPackageManager().getPackageInfo(
                ctx.getPackageName(),
                PackageManager.GET_SIGNATURES
            )
            val fb = java.lang.StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (signature in packageInfo.signatures!!) {
                md.update(signature.toByteArray())
                fb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT)).append(":")
            }
            if (fb.isNotEmpty()) fb.setLength(fb.length - 1)
            return fb.toString()
        } catch (_: PackageManager.NameNotFoundException) {
        } catch (_: NoSuchAlgorithmException) {
        }
        return ""
    }

    @JvmStatic
    fun getDirectorySize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.map(::getDirectorySize)?.sum() ?: 0L else file.length()

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) {
        if (context == null) return
        currentToast?.cancel()
        currentToast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).apply {
            setText(text)
            show()
        }
    }

    @JvmStatic
    fun createPlatformBundle(callId: UUID, shareContent: ShareContent<*, *>): Bundle? {
        var params: Bundle? = null
        if (shareContent is ShareLinkContent) {
            params = buildCommonBundle(shareContent)
        } else if (shareContent is SharePhotoContent) {
            val photoContent: SharePhotoContent = shareContent as SharePhotoContent
            val photoUrls: Collection<String?> =
                com.facebook.share.internal.ShareInternalUtility.getPhotoUrls(photoContent, callId) ?: emptyList()
            params = buildCommonBundle(photoContent)
            params.putStringArrayList(
                "com.facebook.platform.extra.PHOTOS",
                ArrayList<String?>(photoUrls)
            )
        } else if (shareContent is ShareVideoContent) {
            // Video content gets no platform bundle.
        }
        return params
    }

    @JvmStatic
    fun buildCommonBundle(content: ShareContent<*, *>): Bundle {
        val bundle = Bundle()
        p0.putUri(bundle, "com.facebook.platform.extra.LINK", content.contentUrl)
        p0.putNonEmptyString(bundle, "com.facebook.platform.extra.PLACE", content.placeId)
        p0.putNonEmptyString(bundle, "com.facebook.platform.extra.REF", content.ref)
        bundle.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", false)
        val list = content.peopleIds as Collection<String>?
        if (!list.isNullOrEmpty()) {
            bundle.putStringArrayList("com.facebook.platform.extra.FRIENDS", ArrayList<String>(list))
        }
        return bundle
    }
}
