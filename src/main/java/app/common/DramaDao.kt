package app.common

import com.elritix.data.database.AppDatabase_Impl

/**
 * The drama_collect DAO (collected dramas): the insert adapter and the delete statements; queries
 * run through DramaRecordQuery.
 */
class DramaDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField
    val insertAdapter = androidx.work.impl.model.b_2(database, 21)

    /** Deletes a user's collected dramas of one section. */
    @JvmField
    val deleteSectionStatement = BookShelfStatement(database, 28)

    /** Deletes one collected drama. */
    @JvmField
    val deleteStatement = BookShelfStatement(database, 29)

    val db: AppDatabase_Impl
        get() = database
}
