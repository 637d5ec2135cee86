package uritools

import android.net.Uri

/** Uri helpers. */
object UriUtils {
    /** [base] with each of [segments] appended as path segments (a segment may hold several). */
    @JvmStatic
    fun buildUri(base: Uri, segments: Array<String>): Uri {
        val builder = base.buildUpon()
        for (segment in segments) {
            segment.split('/').filter { it.isNotEmpty() }.forEach { builder.appendPath(it) }
        }
        return builder.build()
    }
}
