package app.common

/** UserDao's name for the shared user/record clean-up statements. */
typealias DaoStatement = UserDataCleanupStatement
