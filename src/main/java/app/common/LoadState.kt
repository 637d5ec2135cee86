package app.common

import java.security.MessageDigest

/**
 * A list screen's load result: its state (loading, empty, error, loaded) and the data. The
 * companion holds the MD5 helpers of the request signatures and the offline file index.
 */
data class LoadState(val state: Any?, val data: Any?) {
    companion object {
        /** The lowercase hex MD5 of the text (the auth_token of the signed reports). */
        @JvmStatic
        fun hash(text: String): String {
            val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            val out = StringBuilder(digest.size * 2)
            for (b in digest) {
                out.append(Character.forDigit((b.toInt() shr 4) and 0xF, 16))
                out.append(Character.forDigit(b.toInt() and 0xF, 16))
            }
            return out.toString()
        }

        /** The guest registration's auth_token: the same MD5 signature. */
        @JvmStatic
        fun encode(text: String): String = hash(text)

        /** The index key of an offline file name. */
        @JvmStatic
        fun keyFor(fileName: String): String = hash(fileName)
    }
}
