package model

/** The domain model app.model.Recommend under the name the data layer imports. */
typealias Recommend = app.model.Recommend
