package app.model

/** The signed-in account's details (id, name, avatar, email, login method); the same class as model.User. */
typealias EmailInfo = model.User
