package source

/** A holder of a Room database (its value); the same holder as app.common.TaggedHolder. */
typealias DatabaseProvider = app.common.TaggedHolder
