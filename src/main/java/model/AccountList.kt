package model

/** The domain model app.model.AccountList under the name the data layer imports. */
typealias AccountList = app.model.AccountList
