package local

/** A holder of a Room database (its value); the same holder as app.common.TaggedHolder. */
typealias LocalSource = app.common.TaggedHolder
