package app.config

import app.common.TaggedHolder
import app.search.SearchKeywordDao

/**
 * The search repository. Its local side (source.local, localStore.dataSource) holds the search
 * database with the keyword history.
 */
class AppConfig(@JvmField val source: SearchKeywordDao) {
    val localStore: AppConfig
        get() = this

    val dataSource: TaggedHolder
        get() = source.local
}
