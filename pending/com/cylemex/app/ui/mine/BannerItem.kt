package com.cylemex.app.ui.mine

import com.elritix.domain.model.ActOperation

/** One slide of the Mine tab's activity banner: the operation's image, opening its link on tap. */
class BannerItem(val operation: ActOperation) {
    val imageUrl: String get() = operation.image
    val link: String get() = operation.url
}
