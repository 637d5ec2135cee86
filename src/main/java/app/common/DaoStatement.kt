package app.common

/** UserDao's name for the shared user/record clean-up statements. */
typealias DaoStatement = UserDataCleanupStatement

/** The history-op DAO's name for the same statements (kinds 2-4). */
typealias DatabaseStatement = UserDataCleanupStatement
