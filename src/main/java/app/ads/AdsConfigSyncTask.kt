/*
 * Writes newly fetched ads and H5 configs into the current user's Room tables and key-value
 * entries, with classId choosing the step. Step 0 does nothing unless the H5 md5 changed. If it
 * did, the step saves the H5 settings, reads the user's rows, merges them with the new list and
 * replaces them. Step 1 replaces the ad rows the same way but keeps each placement's last show
 * time; step 2 may then clear them, and AdsConfigMapper case 8 runs 1 before 2. Ad changes are
 * announced on the "ads" table.
 */
package app.ads

import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement as d0_2
import androidx.room.RoomDatabase as t_2
import group.deny.ad.core.database.AdConfigInsertAdapter as b_2

import group.deny.ad.core.database.AppDatabase
import group.deny.ad.core.database.AppDatabase_Impl

import app.common.UserDataCleanupStatement

import androidx.room.util.DBUtil as DbUtil

import local.AdConfigEntity
import app.h5config.H5ConfigEntity
import local.H5ConfigInsertAdapter
import app.h5config.MultiRoleHandler

import adconfig.AdConfig
import adconfig.AdsConfigs
import adconfig.H5Configs

import androidx.room.util.CursorUtil

import db.DatabaseHolder

import kv.KvStore

import notifier.TableNotifier

// classId selects which sync step this function performs.
class AdsConfigSyncTask(val repository: AdsRepository, val classId: Int) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit, so callers use it only for its side effects.
     */
    override fun invoke(input: Any?): Any? {
        return when (classId) {
            0 -> {
                val configs = input as H5Configs
                // The stored H5 configs are only rewritten when the md5 changed.
                if (repository.getH5ConfigMd5() != configs.md5) {
                    val store = repository.store
                    KvStore.get().putString("h5_config_md5:" + store.userId(), configs.md5)
                    // Every key ends with the user id, so each user keeps separate settings;
                    // putInt and putLong take the value first and the key second, while putString
                    // and putBoolean take the key first.
                    KvStore.get().putInt(configs.intervalTime, "h5_config_interval_time:" + store.userId())
                    KvStore.get().putInt(configs.cycleTime, "h5_config_cycle_time:" + store.userId())
                    KvStore.get().putBoolean("h5_config_block_image:" + store.userId(), configs.blockImage)
                    val userId = store.userId()
                    val local = store.local as MultiRoleHandler
                    val database = (local.holder as DatabaseHolder).delegate as AppDatabase
                    val queryDao = database.h5ConfigDao()
                    // Reads this user's rows by hand: the query is acquired with one bound
                    // argument, and the try/finally below closes the cursor and releases the query
                    // even when a column is missing or a row throws.
                    val query = RoomSQLiteQuery.acquire("select * from h5_config where userId=?", 1)
                    val userIdValue = userId.toLong()
                    query.bindLong(1, userIdValue)
                    val queryDatabase: t_2 = queryDao.database as AppDatabase_Impl
                    // Throws if a suspending transaction is in progress, because the calls that
                    // follow block.
                    queryDatabase.assertNotSuspendingTransaction()
                    val cursor = DbUtil.query(queryDatabase, query, false)
                    val existing = try {
                        // Column indexes are looked up by name once, so the table's column order
                        // does not matter.
                        val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                        val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                        val linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link")
                        val showNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showNum")
                        val displayNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayNum")
                        val showTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showTime")
                        val showTimeMaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showTimeMax")
                        val clickProIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clickPro")
                        val resumeProIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resumePro")
                        val rulesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rules")
                        val lastShowTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastShowTime")
                        val list = ArrayList<H5ConfigEntity>(cursor.count)
                        while (cursor.moveToNext()) {
                            val id = cursor.getInt(idIndex)
                            val rowUserId = cursor.getInt(userIdIndex)
                            val link = cursor.getString(linkIndex)
                            val showNum = cursor.getInt(showNumIndex)
                            val displayNum = cursor.getInt(displayNumIndex)
                            val showTime = cursor.getInt(showTimeIndex)
                            val showTimeMax = cursor.getInt(showTimeMaxIndex)
                            val clickPro = cursor.getInt(clickProIndex)
                            val resumePro = cursor.getInt(resumeProIndex)
                            // Rules are stored as one string joined by "@", so "a@b" becomes ["a",
                            // "b"]; a null column throws instead of giving an empty list.
                            val rulesText = if (cursor.isNull(rulesIndex)) null else cursor.getString(rulesIndex)
                            val rules = rulesText?.split("@")
                                ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.")
                            val lastShowTime = cursor.getLong(lastShowTimeIndex)
                            list.add(
                                H5ConfigEntity(
                                    id, rowUserId, link, showNum, displayNum, showTime, showTimeMax,
                                    clickPro, resumePro, rules, lastShowTime
                                )
                            )
                        }
                        list
                    } finally {
                        cursor.close()
                        query.release()
                    }
                    // New rows take the user id from the store and a last show time of 0;
                    // maxShowNum goes to displayNum, minInterval to showTime and maxInterval to
                    // showTimeMax.
                    val incoming = configs.configs.map { config ->
                        H5ConfigEntity(
                            config.id, userId, config.link, config.showNum, config.maxShowNum, config.minInterval,
                            config.maxInterval, config.clickPro, config.resumePro, config.rules, 0L
                        )
                    }
                    // Configs that already exist keep their saved show count and last show time.
                    val merged = incoming.map { entity ->
                        val saved = existing.firstOrNull { it.id == entity.id }
                        // Example: a saved row with id 5, showNum 2 and last show time T meets an
                        // incoming id 5 with showNum 10; the merged row has showNum 2 and T, with
                        // every other field new. An id not saved before keeps showNum 10 and a
                        // last show time of 0. Saved ids missing from the new list are lost when
                        // the rows are deleted below.
                        if (saved != null) {
                            H5ConfigEntity(
                                entity.id, entity.userId, entity.link, saved.showNum, entity.displayNum,
                                entity.showTime, entity.showTimeMax, entity.clickPro, entity.resumePro,
                                entity.rules, saved.lastShowTime
                            )
                        } else {
                            entity
                        }
                    }
                    val deleteDao = database.h5ConfigDao()
                    val deleteDatabase: t_2 = deleteDao.database as AppDatabase_Impl
                    deleteDatabase.assertNotSuspendingTransaction()
                    // The prepared statement, bound to the user id, deletes all of this user's
                    // rows inside a transaction; the outer finally releases the statement even if
                    // the delete fails.
                    val deleteStatement: d0_2 = deleteDao.deleteByUserStatement as UserDataCleanupStatement
                    val statement = deleteStatement.acquire()
                    statement.bindLong(1, userIdValue)
                    try {
                        deleteDatabase.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            deleteDatabase.setTransactionSuccessful()
                        } finally {
                            deleteDatabase.endTransaction()
                        }
                    } finally {
                        deleteStatement.release(statement)
                    }
                    val insertDao = database.h5ConfigDao()
                    val insertDatabase: t_2 = insertDao.database as AppDatabase_Impl
                    insertDatabase.assertNotSuspendingTransaction()
                    // The insert runs in its own transaction after the delete's has ended, so the
                    // two do not commit together.
                    insertDatabase.beginTransaction()
                    try {
                        (insertDao.insertAdapter as H5ConfigInsertAdapter).f(merged)
                        insertDatabase.setTransactionSuccessful()
                    } finally {
                        insertDatabase.endTransaction()
                    }
                    // This index key carries no user id, so one value is shared by all users and
                    // reset whenever one user's H5 configs change.
                    KvStore.get().putInt(0, "h5_config_index")
                }
                // Returns Unit whether or not the md5 changed.
                Unit
            }
            1 -> {
                val adsConfigs = input as AdsConfigs
                val currentTimeMillis = System.currentTimeMillis()
                val store = repository.store
                // The update time is recorded before the database work, so it is saved even if a
                // later step throws.
                KvStore.get().putLong(currentTimeMillis, "ads_config_update_time:" + store.userId())
                val local = store.local as MultiRoleHandler
                val userId = store.userId()
                val database = (local.holder as DatabaseHolder).delegate as AppDatabase
                // The saved rows are read before they are deleted, so their last show times can be
                // copied onto the new entities.
                val saved = database.adConfigDao().queryByUser(userId)
                // Entities follow the map's value order, and each starts with a last show time of
                // 0.
                val entities = (adsConfigs.configs.values.toList() as Iterable<*>).map { item ->
                    val config = item as AdConfig
                    AdConfigEntity(
                        config.id, userId, config.platform, config.page, config.pageTitle, config.desc,
                        config.reward, config.showNum, config.interval, 0L, config.totalNum, config.versionId,
                        config.pageId, config.advertisType, config.nextAdIntervalTime, config.loopUnit, config.loopNum
                    )
                }
                for (entity in entities) {
                    // Saved rows are matched by placement id, not page; if several share an id, the
                    // first one wins.
                    val previous = saved.firstOrNull { (it as AdConfigEntity).id == entity.id } as AdConfigEntity?
                    if (previous != null) {
                        entity.lastShowTime = previous.lastShowTime
                    }
                }
                // The delete and the insert are separate steps, and only the insert runs inside a
                // transaction.
                database.adConfigDao().deleteByUser(userId)
                val adConfigDao = database.adConfigDao()
                val insertDatabase: t_2 = adConfigDao.database as AppDatabase_Impl
                insertDatabase.assertNotSuspendingTransaction()
                insertDatabase.beginTransaction()
                try {
                    (adConfigDao.insertAdapter as b_2).f(entities)
                    insertDatabase.setTransactionSuccessful()
                } finally {
                    insertDatabase.endTransaction()
                }
                // Announces the change on the "ads" table, which AdsRepository.observeAdsConfigs
                // listens on.
                TableNotifier.notifyChanged("ads")
                Unit
            }
            else -> {
                val store = repository.store
                val local = store.local as MultiRoleHandler
                val userId = store.userId()
                val database = (local.holder as DatabaseHolder).delegate as AppDatabase
                val saved = database.adConfigDao().queryByUser(userId)
                // Only the first saved row's version is checked; 0 or below removes all of this
                // user's ad configs, and an empty table is left alone.
                if (!saved.isEmpty() && (saved[0] as AdConfigEntity).versionId <= 0) {
                    database.adConfigDao().deleteByUser(userId)
                    // Observers are notified only when rows were removed.
                    TableNotifier.notifyChanged("ads")
                }
                Unit
            }
        }
    }
}
