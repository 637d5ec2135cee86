package model

/** The domain model app.model.BindAccount under the name the data layer imports. */
typealias BindAccount = app.model.BindAccount
