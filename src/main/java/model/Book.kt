package model

/** The domain model app.model.Book under the name the data layer imports. */
typealias Book = app.model.Book
