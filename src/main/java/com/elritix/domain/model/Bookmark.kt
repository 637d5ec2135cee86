package com.elritix.domain.model

/** The mine tab's recent-watch item: a drama with its episode and position (app.drama.DramaDetail). */
typealias Bookmark = app.drama.DramaDetail
