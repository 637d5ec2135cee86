/*
 * Serves two unrelated roles chosen by the constructor: access to the user table through Room, and
 * a listener that records native ad load results. The shared Any? fields hold different types in
 * each role, so a method works only on an instance built by the matching constructor; otherwise
 * its casts throw ClassCastException. In the table role, source is the database, insert goes
 * through store, updateUser goes through auxiliary, and deleteAll runs target; the writes run in
 * transactions, and every table call must be off the main thread. In the ad role, source is the ad
 * key and target the manager that publishes (key, state) pairs.
 */
package app.common

import android.database.Cursor
import android.graphics.Typeface
import app.book.model.UserEntity
import app.callbacks.PostedTask
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil as DbUtil
import androidx.sqlite.db.SupportSQLiteStatement as SqliteStatement
import com.elritix.data.database.AppDatabase_Impl
import group.deny.ad.topon.AdLoadManager
import group.deny.ad.topon.LoadingState
import group.deny.ad.topon.NativeAdState

/**
 * Shared holder used as the user table access object and a native ad load listener, depending on
 * the constructor.
 */
class UserDao : ATNativeNetworkListener {
    /**
     * Role-dependent slots; store, auxiliary and source are fixed at construction, while target
     * stays assignable.
     */
    @JvmField
    val store: Any?
    @JvmField
    val auxiliary: Any?
    @JvmField
    val source: Any?
    @JvmField
    var target: Any? = null

    /** The database of the user table access object; null in the ad listener. */
    @JvmField
    var database: AppDatabase_Impl? = null

    /**
     * Sets up the table role; source and database both refer to the same database object.
     */
    constructor(database: AppDatabase_Impl) {
        this.database = database
        source = database
        store = androidx.work.impl.model.b_2(database, 16)
        androidx.work.impl.model.v_2(database, 2)
        auxiliary = androidx.work.impl.model.v_2(database, 3)
        target = DaoStatement(database, 8)
        DaoStatement(database, 9)
    }

    /**
     * The handle is acquired before the transaction opens and released in the outer finally, so it
     * goes back even if beginTransaction or the update throws; the commit happens only if the
     * update returns.
     */
    fun deleteAll() {
        val database = source as AppDatabase_Impl
        database.assertNotMainThread()
        val statement = target as DaoStatement
        val handle: SqliteStatement = statement.acquire()
        try {
            database.beginTransaction()
            try {
                handle.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(handle)
        }
    }

    /**
     * Returns the row with a non-null token and the latest lastLoginTime, or null when no row has
     * a token; only the first cursor row is read. Columns are found by name, so a missing column
     * throws IllegalArgumentException before any row is read.
     */
    fun queryLoggedInUser(): UserEntity? {
        val query = RoomSQLiteQuery.acquire(
            "select * from user where token is not NULL order by lastLoginTime desc",
            0
        )
        val database = source as AppDatabase_Impl
        database.assertNotMainThread()
        val cursor: Cursor = DbUtil.query(database, query, false)
        var user: UserEntity? = null
        try {
            val uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid")
            val nickIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nick")
            val avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar")
            val mobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile")
            val emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email")
            val emailVerifyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_verify")
            val regTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regTime")
            val vipLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel")
            val vipTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipTime")
            val vipExpiredTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipExpiredTime")
            val coinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coin")
            val premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium")
            val dedicatedPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dedicated_premium")
            val checkedInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn")
            val vipStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipState")
            val lastLoginTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginType")
            val tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token")
            val lastLoginTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginTime")
            val followAuthorNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "followAuthorNumber")
            val userIdentityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_identity")
            val userShortStoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_short_story")
            // Only token and lastLoginTime are checked for SQL NULL; integer columns such as
            // checkedIn and vipState become true when non-zero.
            if (cursor.moveToFirst()) {
                user = UserEntity(
                    cursor.getInt(uidIndex),
                    cursor.getString(nickIndex),
                    cursor.getString(avatarIndex),
                    cursor.getString(mobileIndex),
                    cursor.getString(emailIndex),
                    cursor.getInt(emailVerifyIndex),
                    cursor.getLong(regTimeIndex),
                    cursor.getInt(vipLevelIndex),
                    cursor.getLong(vipTimeIndex),
                    cursor.getLong(vipExpiredTimeIndex),
                    cursor.getInt(coinIndex),
                    cursor.getInt(premiumIndex),
                    cursor.getInt(dedicatedPremiumIndex),
                    cursor.getInt(checkedInIndex) != 0,
                    cursor.getInt(vipStateIndex) != 0,
                    cursor.getInt(lastLoginTypeIndex),
                    if (cursor.isNull(tokenIndex)) null else cursor.getString(tokenIndex),
                    if (cursor.isNull(lastLoginTimeIndex)) null else cursor.getLong(lastLoginTimeIndex),
                    cursor.getInt(followAuthorNumberIndex),
                    cursor.getInt(userIdentityIndex),
                    cursor.getInt(userShortStoryIndex) != 0
                )
            }
        } finally {
            // Closing the cursor and releasing the query run even when mapping throws; the
            // released query returns to Room's pool and must not be used again.
            cursor.close()
            query.release()
        }
        return user
    }

    /**
     * The handle from auxiliary is handed back in the inner finally even when execution throws,
     * and the transaction commits only if that block completes.
     */
    fun updateUser(user: UserEntity) {
        val database = source as AppDatabase_Impl
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            val adapter = auxiliary as androidx.work.impl.model.v_2
            val handle: SqliteStatement = adapter.a()
            try {
                adapter.d(handle, user)
                handle.executeUpdateDelete()
            } finally {
                adapter.c(handle)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Only valid in the table role; the ad-role constructor leaves database null, so this getter
     * throws NullPointerException there.
     */
    val db: AppDatabase_Impl
        get() = database!!

    /** Signs every user out: clears the stored tokens and keeps the rows. */
    fun logout() = deleteAll()

    /**
     * getCurrentUser, getUser and getLocalUser all run the same query and return the same result.
     */
    fun getCurrentUser(): UserEntity? = queryLoggedInUser()

    fun getUser(): UserEntity? = queryLoggedInUser()

    fun getLocalUser(): UserEntity? = queryLoggedInUser()

    fun update(user: UserEntity) = updateUser(user)

    /** Inserts the user row, replacing a stored row with the same uid. */
    fun insert(user: UserEntity) {
        // Like updateUser, the write through store runs in a transaction that commits only if it
        // returns normally.
        val database = source as AppDatabase_Impl
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (store as androidx.work.impl.model.b_2).e(user)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Records FAILED on the ad state, then publishes (adKey, FAILED) unless the manager's current
     * pair already carries FAILED. Only the state half is compared, so a pair from another key
     * with the same state also suppresses the post.
     */
    override fun onNativeAdLoadFail(error: AdError) {
        error.fullErrorInfo
        val state = LoadingState.FAILED
        (store as NativeAdState).updateState(state)
        val manager = target as AdLoadManager
        val pair = manager.loadState.value as Pair<*, *>?
        if ((pair?.second as LoadingState?) != state) {
            manager.loadState.postValue(Pair(source as String, state))
        }
    }

    /**
     * Copies the loaded ad from the native loader into the ad state before marking it LOADED, then
     * publishes (adKey, LOADED) under the same state-only check as the failure path.
     */
    override fun onNativeAdLoaded() {
        val nativeAd = (auxiliary as ATNative).nativeAd
        val adState = store as NativeAdState
        adState.nativeAd = nativeAd
        val state = LoadingState.LOADED
        adState.updateState(state)
        val manager = target as AdLoadManager
        val pair = manager.loadState.value as Pair<*, *>?
        if ((pair?.second as LoadingState?) != state) {
            manager.loadState.postValue(Pair(source as String, state))
        }
    }

    /**
     * Sets up the ad role; database stays null, so the table methods and db must not be called on
     * this instance.
     */
    constructor(adKey: String, label: String, adState: NativeAdState, atNative: ATNative, manager: AdLoadManager) {
        source = adKey
        store = adState
        auxiliary = atNative
        target = manager
    }
}
