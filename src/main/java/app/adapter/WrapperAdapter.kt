package app.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.room.Room
import androidx.room.RoomSQLiteQuery as x_2
import androidx.room.RxRoom
import me.ApiService
import app.di.AppComponent
import app.analytics.WebNavigator
import app.login.LoginFragment
import app.model.DeleteRecordData
import app.model.CollectEntry
import com.cylemex.app.CyleMexApp
import com.facebook.appevents.AppEventsLogger
import com.squareup.moshi.JsonAdapter
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction2
import com.elritix.data.UserStore
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import com.elritix.data.network.model.DramaRecordListModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter
import com.elritix.data.network.request.DeleteDramaRecordModel
import com.elritix.data.network.request.ReportDramaRecordListModel
import com.elritix.data.network.request.ReportDramaRecordModel
import app.common.DramaCollectDao
import app.common.DramaCollectQuery
import datasource.LocalDataSource
import app.model.ActOperationRequest
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import json.JsonProvider
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceStore
import widget.ViewStateListener

/**
 * 持有单个委托对象，并基于该对象实现多个回调接口。
 */
open class WrapperAdapter(
    @JvmField val delegate: Any
) : Consumer<Any>, privacy.PrivacyAgreementListener {

    /**
     * Each secondary constructor stores a different object as the delegate, and later methods cast
     * the delegate to the type they need. A method therefore only works on an instance built from
     * that type; otherwise the cast throws ClassCastException.
     */
    constructor(coreStore: UserStore) : this(delegate = coreStore as Any)

    /**
     * Builds the ad Room database at construction time, so the delegate is the database instance
     * and not the app context.
     */
    constructor(context: CyleMexApp) : this(delegate = buildAdDatabase(context) as Any)

    constructor(appComponent: AppComponent) : this(delegate = appComponent as Any)

    /**
     * The delegate is a new AppEventsLogger for this context, which logEvent and logEventSafe cast
     * back to.
     */
    constructor(context: Context) : this(delegate = AppEventsLogger.newLogger(context))

    /** A consumer that hands each value to the function; kind only tells the call sites apart. */
    constructor(kind: Int, function: Function1<Any?, Any?>) : this(delegate = function as Any)

    /** The delegate under the name the web bridge reads. */
    val target: Any
        get() = delegate

    /** The session store of the read repository. */
    val store: Any
        get() = delegate

    /** Hands the value to the wrapped function (the consumer built with a kind). */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (delegate as Function1<Any?, Any?>).invoke(value)
    }

    fun getLanguage(): String {
        // Reads the language stored under "system:lang" and falls back to the empty string when
        // nothing is stored.
        return getString("system:lang", "")
    }

    /**
     * The value comes before the key here and in putInt, unlike putString and putBoolean.
     */
    fun putLong(value: Long, key: String) {
        PreferenceStore.getInstance().putLong(value, key)
    }

    fun getLong(key: String): Long {
        return PreferenceStore.getInstance().getLong(key)
    }

    fun remove(key: String) {
        PreferenceStore.getInstance().putBoolean(key, false)
    }

    fun putString(key: String, value: String) {
        PreferenceStore.getInstance().putString(key, value)
    }

    fun getString(key: String, default: String): String {
        // The elvis operator returns the default when the store yields null, so callers always get
        // a non-null String.
        return PreferenceStore.getInstance().getString(key, default) ?: default
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return PreferenceStore.getInstance().getBoolean(key, default)
    }

    fun getSectionId(): Int {
        // This store call takes the default first, so -1 comes back when no section has been
        // saved.
        return PreferenceStore.getInstance().getInt(-1, "section")
    }

    /** The content section of the app language (the same value as getSectionId). */
    fun getSection(): Int = getSectionId()

    fun putBoolean(key: String, value: Boolean) {
        PreferenceStore.getInstance().putBoolean(key, value)
    }

    fun putInt(value: Int, key: String) {
        PreferenceStore.getInstance().putInt(value, key)
    }

    /** The language of the cached content, the prefix of the per-language cache keys. */
    @get:JvmName("contentLanguage")
    val language: String
        get() = getLanguage()

    /**
     * Gives the same value as the language property.
     */
    fun keyPrefix(): String = getLanguage()

    /** The Moshi holder (the AppComponent this settings store was built with). */
    val jsonProvider: JsonProvider
        get() = delegate as JsonProvider

    val moshiHolder: JsonProvider
        get() = delegate as JsonProvider

    val moshiProvider: JsonProvider
        get() = delegate as JsonProvider

    fun getUserVip(key: String): UserVipOwnerModel? {
        // Reads the JSON text stored under the key, then decodes it with the generated adapter
        // built from the AppComponent's Moshi instance.
        val jsonString = getString(key, "")
        val moshi = (delegate as AppComponent).getMoshi()
        val adapter: JsonAdapter<UserVipOwnerModel> = UserVipOwnerModelJsonAdapter(moshi)
        // Blank or missing text returns null without calling the adapter, while malformed
        // non-blank text is passed to fromJson, which throws on input it cannot parse.
        return if (jsonString.isBlank()) {
            null
        } else {
            adapter.fromJson(jsonString)
        }
    }

    fun hideView(view: View) {
        // A view with no parent keeps its visibility, and the listener below is told state 0
        // either way.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        val listener = delegate as ViewStateListener
        listener.onStateChanged(0)
    }

    /** The hint's links pass their text: the privacy link opens the privacy page, any other the terms page. */
    override fun openPrivacyPolicy(url: String) {
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // run while the login fragment is attached.
        val context = (delegate as LoginFragment).requireContext()
        // The link text is compared with the localized privacy string. A matching text opens the
        // privacy page, and any other text goes to openTermsOfService.
        if (url == context.getString(com.novelyouth.app.R.string.settings_privacy)) {
            WebNavigator.openUrl(context, "https://h5.app.example/v1/h5/common/privacyAgreement.html")
        } else {
            openTermsOfService(url)
        }
    }

    /** Opens the terms page from the login hint link. */
    fun openTermsOfService(url: String) {
        val context = (delegate as LoginFragment).requireContext()
        // The url argument is not read, so the terms page opened is always this fixed address.
        WebNavigator.openUrl(context, "https://app.example/v1/h5/common/termsService.html")
    }

    /**
     * 上报短剧观看记录。
     * @param recordList 观看记录请求对象。
     */
    fun reportDramaRecords(recordList: ActOperationRequest): Completable {
        val remote = (delegate as UserStore).remoteSource
        // Each record becomes a report model holding drama id, chapter id, chapter index and
        // progress, in that order. An empty record list gives a request with an empty list.
        val models = recordList.records.map {
            ReportDramaRecordModel(
                it.dramaId,
                it.chapterId,
                it.chapterIndex,
                it.progress
            )
        }
        // The whole batch is tagged with the fixed section constant from the companion object.
        val requestBody = ReportDramaRecordListModel(sectionRecord, models)
        return (remote.api as ApiService).reportDramaReadBatch(requestBody)
    }

    /**
     * 加载短剧观看记录。
     * @param limit 限制加载的记录数量。
     * @return RxJava的FlowableMap。
     */
    fun loadDramaRecords(limit: Int): Flowable<List<CollectEntry>> {
        val store = this.delegate as UserStore
        val localStore = store.localStore
        val currentUserId = store.getUserId()
        val dao: DramaCollectDao =
            ((localStore.target as LocalDataSource).database as AppDatabase).dramaCollectDao()
        // The query declares three bind arguments. The bindLong indices 1 to 3 below fill the
        // placeholders in order: user id, section, then limit.
        val query = x_2.acquire(
            "select * from `drama_record` where userId=? and sectionId = ? order by updateTime desc limit ?",
            3
        )
        // For example, user 42 with limit 20 binds 42, 53 and 20, which selects that user's 20
        // most recently updated rows in section 53.
        query.bindLong(1, currentUserId.toLong())
        query.bindLong(2, sectionRecord.toLong())
        query.bindLong(3, limit.toLong())
        val tables = arrayOf("drama_record")
        val callable = DramaCollectQuery(dao, query, 0)
        // RxRoom runs the callable again whenever the drama_record table is invalidated, so the
        // Flowable emits a new list after each write to that table.
        val flowable = RxRoom.createFlowable(dao.database as AppDatabase_Impl, tables, callable)
        // Each emitted result goes through the mapper built with 6 and is then cast to
        // List<CollectEntry>.
        val mapper = MappingFunction2(6)
        @Suppress("UNCHECKED_CAST")
        return flowable.map { mapper.invoke(it) as List<CollectEntry> }
    }

    /**
     * Deletes these dramas' watch records on the server (section 53), then the local rows.
     */
    fun deleteDramaData(data: DeleteRecordData): Completable {
        val store = delegate as UserStore
        val model = DeleteDramaRecordModel(data.ids, sectionRecord)
        // Local rows are removed only after the server call completes. If the call fails,
        // doOnComplete does not run and the local rows remain.
        return (store.remoteSource.api as ApiService).deleteDramaData(model)
            .doOnComplete {
                val dao = store.localStore.database.dramaRecordDao()
                val userId = store.getUserId()
                for (id in data.ids) {
                    // The DAO's shared statement is acquired once per id and released in finally,
                    // so a failure while binding or executing still returns it. The binds are user
                    // id, record id, then the section.
                    val statement = dao.deleteStatement.acquire()
                    try {
                        statement.bindLong(1, userId.toLong())
                        statement.bindLong(2, id)
                        statement.bindLong(3, sectionRecord.toLong())
                        statement.executeUpdateDelete()
                    } finally {
                        dao.deleteStatement.release(statement)
                    }
                }
            }
    }

    /** The user's collected dramas of a section from the server. */
    fun getUserDramaCollectRecordList(section: Int): Single<DramaRecordListModel> =
        ((delegate as UserStore).remoteSource.api as ApiService).getDramaCollectList(section)

    /** Saves a collected drama locally for the signed-in user. */
    fun userCollectDrama(entry: CollectEntry): Completable = Completable.fromAction {
        val store = delegate as UserStore
        // fromAction defers this work, so the entry is saved only when the Completable is
        // subscribed, and it is stored under the current user id.
        store.localStore.saveCollect(entry, store.getUserId())
    }

    /**
     * 记录事件。
     * @param parameters 事件参数。
     * @param eventName 事件名称。
     */
    fun logEvent(parameters: Bundle?, eventName: String?) {
        (delegate as AppEventsLogger).logEvent(eventName, parameters)
    }

    fun logEventSafe(eventName: String) {
        // Unlike logEvent, this logs the event with no parameters. The cast sits outside the try,
        // so a delegate of the wrong type still throws.
        val obj = delegate as AppEventsLogger
        // A thrown error is dropped instead of propagating.
        try {
            obj.logEvent(eventName, null)
        } catch (th: Throwable) {
        }
    }

    companion object {
        /**
         * This section number is used by every drama record request here: report, load and delete.
         */
        private const val sectionRecord = 53

        @Volatile
        @JvmField
        var INSTANCE: WrapperAdapter? = null

        @JvmStatic
        fun getStringOrEmpty(key: String, jsonObject: JSONObject): String {
            return try {
                jsonObject.getString(key)!!
            } catch (e: JSONException) {
                ""
            }
        }

        // 构建广告数据库
        private fun buildAdDatabase(context: CyleMexApp): group.deny.ad.core.database.AppDatabase {
            // The database name is the package name plus ".ad.db"; for example, package a.b gives
            // a.b.ad.db.
            val dbName = "${context.packageName}.ad.db"
            // Destructive migration drops and recreates the tables when the schema version changes
            // and no migration exists, so stored data is lost. Queries are also allowed on the
            // main thread.
            val db = Room.databaseBuilder(context, group.deny.ad.core.database.AppDatabase::class.java, dbName)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()

            return db.build()
        }
    }
}
