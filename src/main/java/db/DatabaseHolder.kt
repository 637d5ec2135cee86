package db

/** The holder of a data source's database: WrapperAdapter, whose delegate is the database. */
typealias DatabaseHolder = app.adapter.WrapperAdapter
