package app.data

import app.work.WorkRequests
import androidx.room.Room
import app.adapter.WrapperAdapter
import app.ads2.UserActionHelper
import app.common.LazyInitializer
import app.common.MultiRoleHolder
import app.common.NdlDataSources
import app.common.PooledWrapper
import app.common.TaggedHolder
import app.h5config.MultiRoleHandler
import app.repository.StoreRepository
import app.search.SearchKeywordDao
import com.cylemex.app.CyleMexApp
import com.elritix.data.AccountMigrationRepository
import com.elritix.data.AppSettingsRepository
import com.elritix.data.BookRepository
import com.elritix.data.CachePolicy
import com.elritix.data.CoreStoreHolder
import com.elritix.data.MemoryLruCache
import com.elritix.data.UserStore
import com.elritix.data.search.database.AppDataBase
import java.util.Locale
import kv.KeyValueStore
import network.ApiClient
import time.DayTime
import remote.RemoteClient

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

    /**
     * Builds the app's data layer at each start of the app: the settings file, the session store (settings, main
     * database, API) and the search and user-action databases. CyleMexApp calls it first thing.
     */
    @JvmStatic
    fun init(app: CyleMexApp) {
        KeyValueStore.init(app)
        WorkRequests.init(app)
        val apiClient = ApiClient.lazyInstance.value
        store = UserStore(app, apiClient)
        // The language chosen in the app (system:lang, stored by the language switch) holds at each start.
        locale = store.preferences.getLanguage().let { if (it.isEmpty()) Locale.US else Locale.forLanguageTag(it) }
        val searchDatabase = Room.databaseBuilder(app, AppDataBase::class.java, "${app.packageName}.search.db")
            .fallbackToDestructiveMigration()
            .build()
        sessionStore = SearchKeywordDao(TaggedHolder(searchDatabase, 0))
        // The user-action store: its API client, and its database opened by MultiRoleHandler kind 12.
        cacheStore = MultiRoleHolder(RemoteClient(apiClient), UserActionHelper(MultiRoleHandler(app, 12)))
        initialized = true
    }

    /**
     * The deferred-link (NDL) repository: its sources are the settings store (local) and the API
     * client (remote).
     */
    @JvmStatic
    fun ndlRepository(): UserActionHelper =
        UserActionHelper(NdlDataSources(KeyValueStore.getInstance(), RemoteClient(ApiClient.lazyInstance.value)))

    /** The locale the app shows, under the name the shell uses. */
    var currentLocale: Locale
        get() = locale
        set(value) {
            locale = value
        }

    /** The search keyword history the search screens read (AppConfig's source). */
    val searchStore: SearchKeywordDao
        get() = sessionStore!!

    /** The user-action (popup) store of the action dialogs. */
    val userActionStore: MultiRoleHolder
        get() = cacheStore!!

    fun accountMigrationRepository(): AccountMigrationRepository = AccountMigrationRepository(store)

    fun appSettingsRepository(): AppSettingsRepository = AppSettingsRepository(store, 0)

    fun storeRepository(): StoreRepository = StoreRepository(store)

    /** The app settings repository (update tips, channels, settings). */
    @JvmStatic
    fun createChapterRepository(): AppSettingsRepository = appSettingsRepository()

    /** The user repository (profile, accounts, messages, guest registration). */
    @JvmStatic
    fun createRecordRepository(): MemoryLruCache = memoryLruCache()

    /** The account repository, which is also a user repository (settings, email, guest login). */
    @JvmStatic
    fun createUserRepository(): AccountMigrationRepository = accountMigrationRepository()

    /** The watch-record and collection repository. */
    @JvmStatic
    fun createReadRepository(): WrapperAdapter = WrapperAdapter(store)

    /** The book, popup and task repository. */
    @JvmStatic
    fun createBookRepository(): BookRepository = BookRepository(store)

    @JvmStatic
    fun createLibraryRepository(): BookRepository = BookRepository(store)

    @JvmStatic
    fun createReaderRepository(): BookRepository = BookRepository(store)

    @get:JvmName("languageTagValue")
    val languageTag: String
        get() = if (locale.language == "in") {
            locale.toLanguageTag().replaceFirst("in", "id")
        } else {
            locale.toLanguageTag()
        }

    @JvmStatic
    fun languageTag(): String = languageTag

    @JvmStatic
    fun getLanguageTag(): String = languageTag

    fun storedId(): String = store.localSource.loadId().toString()

    @get:JvmName("userIdValue")
    val userId: Int
        get() = store.currentUserId()

    /** The signed-in user's id, 0 for none (the name most callers use). */
    @JvmStatic
    fun getBalance(): Int = store.currentUserId()

    @get:JvmName("balanceValue")
    val balance: Int
        get() = store.currentUserId()

    @JvmStatic
    fun balance(): Int = store.currentUserId()

    @JvmStatic
    fun userId(): Int = store.currentUserId()

    @JvmStatic
    fun currentUserId(): Int = store.currentUserId()

    /** The signed-in user's id as text, for analytics properties. */
    @JvmStatic
    fun getUserId(): String = store.currentUserId().toString()

    /**
     * True for any signed-in user (id > 0), the same test navigate uses.
     */
    @JvmStatic
    fun hasBalance(): Boolean = store.currentUserId() > 0

    /** True for a user who signed in; the device's guest registration is not a sign-in. */
    @JvmStatic
    fun isLogin(): Boolean = hasBalance() && store.currentUser?.loginMethod != MemoryLruCache.GUEST_LOGIN

    @JvmStatic
    fun isLoggedIn(): Boolean = isLogin()

    /**
     * A null account or any vipStatus other than 2 gives false.
     */
    fun isVip(): Boolean = store.currentUserId() > 0 && store.account?.vipStatus == 2

    /** Seconds read today and not yet reported (reading_statistic of today's date). */
    @JvmStatic
    fun getReadingSeconds(): Int {
        val date = (DayTime.startOfDay(System.currentTimeMillis()) / 1000L).toInt()
        val dao = store.database.database.readingStatisticDao()
        return dao.findStatistic(store.currentUserId(), date)?.pendingTimeSeconds ?: 0
    }

    fun cachePolicy(): CachePolicy = CachePolicy(store)

    fun coreStoreHolder(): CoreStoreHolder = CoreStoreHolder(store)

    fun memoryLruCache(): MemoryLruCache = MemoryLruCache(store)
}
