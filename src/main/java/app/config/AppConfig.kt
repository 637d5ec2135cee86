package app.config

import app.common.TaggedHolder
import app.search.SearchKeywordDao
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.search.database.SearchKeywordHistoryDao

/**
 * The search repository. Its local side (source.local, localStore.dataSource) holds the search
 * database with the keyword history.
 */
class AppConfig(@JvmField val source: SearchKeywordDao) {
    val localStore: AppConfig
        get() = this

    val dataSource: TaggedHolder
        get() = source.local

    /** The keyword history DAO of the search database. */
    val dao: SearchKeywordHistoryDao
        get() = (source.local.value as AppDataBase).searchDao()
}
