package com.cylemex.app.ui.mine

import com.elritix.domain.model.ActOperation
import elritix.io.component.widget.BannerView

/** One slide of the Mine tab's activity banner: the operation's image, opening its link on tap. */
class BannerItem(val operation: ActOperation) : BannerView.BannerData {
    override val imageUrl: String get() = operation.image
    val link: String get() = operation.url
}
