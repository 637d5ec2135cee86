package app.common

/** The app's table of lazily built services, indexed; the same factory as app.core.ServiceFactory. */
typealias LazyInitializer = app.core.ServiceFactory
