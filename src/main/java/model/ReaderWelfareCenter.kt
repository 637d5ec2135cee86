package model

/** The domain model app.model.ReaderWelfareCenter under the name the data layer imports. */
typealias ReaderWelfareCenter = app.model.ReaderWelfareCenter
