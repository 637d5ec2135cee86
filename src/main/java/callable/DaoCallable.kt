package callable

/** The deferred DAO queries (selector 13 reads a user's ads_config rows): LazyAction. */
typealias DaoCallable = app.epoxy.models.LazyAction
