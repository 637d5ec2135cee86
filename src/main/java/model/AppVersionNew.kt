package model

/** The domain model app.model.AppVersionNew under the name the data layer imports. */
typealias AppVersionNew = app.model.AppVersionNew
