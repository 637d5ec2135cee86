package app.data

import app.ads2.UserActionHelper
import app.common.LazyInitializer
import app.common.MultiRoleHolder
import app.common.PooledWrapper
import app.repository.StoreRepository
import app.search.SearchKeywordDao
import com.elritix.data.AccountMigrationRepository
import com.elritix.data.AppSettingsRepository
import com.elritix.data.CachePolicy
import com.elritix.data.CoreStoreHolder
import com.elritix.data.MemoryLruCache
import com.elritix.data.UserStore
import java.util.Locale

object AppDataProvider {
    val repositoryLazy = lazy(LazyInitializer(12))
    /**
     * Must be assigned before any accessor runs, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var store: UserStore
    var initialized = false
    var locale: Locale = Locale.US

    var remoteStore: UserActionHelper? = null
    var localStore: PooledWrapper? = null
    var sessionStore: SearchKeywordDao? = null
    var cacheStore: MultiRoleHolder? = null

    fun accountMigrationRepository(): AccountMigrationRepository = AccountMigrationRepository(store)

    fun appSettingsRepository(): AppSettingsRepository = AppSettingsRepository(store, 0)

    fun storeRepository(): StoreRepository = StoreRepository(store)

    val languageTag: String
        get() = if (locale.language == "in") {
            locale.toLanguageTag().replaceFirst("in", "id")
        } else {
            locale.toLanguageTag()
        }

    fun storedId(): String = store.localSource.loadId().toString()

    val userId: Int
        get() = store.currentUserId()

    /**
     * True for any signed-in user (id > 0), the same test navigate uses.
     */
    fun hasBalance(): Boolean = store.currentUserId() > 0

    /**
     * A null account or any vipStatus other than 2 gives false.
     */
    fun isVip(): Boolean = store.currentUserId() > 0 && store.account?.vipStatus == 2

    fun cachePolicy(): CachePolicy = CachePolicy(store)

    fun coreStoreHolder(): CoreStoreHolder = CoreStoreHolder(store)

    fun memoryLruCache(): MemoryLruCache = MemoryLruCache(store)
}
