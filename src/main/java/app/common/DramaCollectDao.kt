package app.common

import com.elritix.data.database.AppDatabase_Impl

/**
 * The drama_record DAO (watch records): the insert adapter and the delete statements; queries
 * run through DramaCollectQuery.
 */
class DramaCollectDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField
    val insertAdapter = androidx.work.impl.model.b_2(database, 20)

    /** Deletes a user's records of one section. */
    @JvmField
    val deleteSectionStatement = UserDataCleanupStatement(database, 0)

    /** Deletes one drama's record. */
    @JvmField
    val deleteStatement = UserDataCleanupStatement(database, 1)

    val db: AppDatabase_Impl
        get() = database
}
