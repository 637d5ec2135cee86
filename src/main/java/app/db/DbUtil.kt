package app.db

/** Room's query helper under the name the DAO code imports. */
typealias DbUtil = androidx.room.util.DBUtil
