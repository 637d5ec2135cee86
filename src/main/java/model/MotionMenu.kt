package model

/** The domain model app.model.MotionMenu under the name the data layer imports. */
typealias MotionMenu = app.model.MotionMenu
