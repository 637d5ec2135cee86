package attribution

/**
 * The attribution server's answer to a deferred-link query: [status] 1 means [url] is the link to
 * open; [message] explains a refusal.
 */
class NdlData(val url: String, val status: Int, val message: String)
