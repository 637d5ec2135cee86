package com.cylemex.app.ui.web

/**
 * The web page's own arguments, read on first use: kind 0 the drama id the page was opened for
 * ("0" when none), any other kind whether the title bar shows.
 */
class WebValueProvider(
    private val fragment: ExternalWebFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments?.getString("source_book_id") ?: "0"
        else -> fragment.arguments?.getBoolean("show_title_bar") ?: false
    }
}
