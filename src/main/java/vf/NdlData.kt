package vf

/**
 * A deferred deep link lookup's answer: [status] 1 means a link was found; [content] is that link.
 */
class NdlData(val content: String, val status: Int, val message: String) {
    /** The found link. */
    val url: String
        get() = content
}
