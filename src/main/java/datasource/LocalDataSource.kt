package datasource

/** A holder of a Room database (its value); the same holder as app.common.TaggedHolder. */
typealias LocalDataSource = app.common.TaggedHolder
