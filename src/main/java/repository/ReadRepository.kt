package repository

/** The watch-record and collection repository: WrapperAdapter built with the UserStore. */
typealias ReadRepository = app.adapter.WrapperAdapter
