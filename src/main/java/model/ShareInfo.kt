package model

/** The domain model app.model.ShareInfo under the name the data layer imports. */
typealias ShareInfo = app.model.ShareInfo
