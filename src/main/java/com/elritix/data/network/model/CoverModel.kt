package com.elritix.data.network.model

import com.elritix.common.network.model.ImageModel

/** "book_cover" is the same image object wherever a book carries it. */
typealias CoverModel = ImageModel
