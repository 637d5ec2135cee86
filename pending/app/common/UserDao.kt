package app.common

import android.database.Cursor
import android.graphics.Typeface
import androidx.core.view.k0_2
import app.book.model.UserEntity
import app.callbacks.PostedTask
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.elritix.data.database.AppDatabase_Impl
import cursorutil.CursorUtil
import dbutil.DbUtil
import emoji.EmojiEntry
import emoji.EmojiTrieNode
import group.deny.ad.topon.AdLoadManager
import group.deny.ad.topon.LoadingState
import group.deny.ad.topon.NativeAdState
import sqlite.SqliteStatement
import threading.AppThreadFactory
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Shared holder used as the user table access object, the active resource registry,
 * the emoji metadata index and a native ad load listener, depending on the constructor.
 */
class UserDao : ATNativeNetworkListener {
    @JvmField
    val store: Any?
    @JvmField
    val auxiliary: Any?
    @JvmField
    val source: Any?
    @JvmField
    var target: Any? = null

    /**
     * source holds the database. store, auxiliary and target hold the helpers built on it, which
     * the methods below cast back.
     */
    constructor(database: AppDatabase_Impl) {
        source = database
        store = androidx.work.impl.model.b_2(database, 16)
        androidx.work.impl.model.v_2(database, 2)
        auxiliary = androidx.work.impl.model.v_2(database, 3)
        target = DaoStatement(database, 8)
        DaoStatement(database, 9)
    }

    /**
     * Replacing an entry clears the old reference and its resource, so cleanupActiveReference sees
     * null and does not deliver it again.
     */
    @Synchronized
    fun activate(key: com.bumptech.glide.load.engine.s_2, resource: com.bumptech.glide.load.engine.t_2<*>) {
        @Suppress("UNCHECKED_CAST")
        val reference = com.bumptech.glide.load.engine.b_2(key, resource, auxiliary as ReferenceQueue<Any?>)
        @Suppress("UNCHECKED_CAST")
        val removed = (store as HashMap<Any?, Any?>).put(key, reference) as com.bumptech.glide.load.engine.b_2?
        if (removed != null) {
            removed.c = null
            removed.clear()
        }
    }

    /**
     * The statement handle is released in the outer finally on every path. p() runs only after the
     * update succeeds, while k() runs even when it throws.
     */
    fun deleteAll() {
        val database = source as AppDatabase_Impl
        database.b()
        val statement = target as DaoStatement
        val handle: SqliteStatement = statement.a()
        try {
            database.c()
            try {
                handle.executeUpdateDelete()
                database.p()
            } finally {
                database.k()
            }
        } finally {
            statement.c(handle)
        }
    }

    fun cleanupActiveReference(reference: com.bumptech.glide.load.engine.b_2) {
        // The map entry is removed under the lock, but the listener is called after the lock is
        // released. A reference whose b is false or whose resource is null is only removed.
        val resource = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            (store as HashMap<Any?, Any?>).remove(reference.a)
            if (!reference.b) return
            reference.c ?: return
        }
        val listener = target as com.bumptech.glide.load.engine.n_2
        val engineResource = com.bumptech.glide.load.engine.t_2(resource, true, false, reference.a, listener)
        listener.d(reference.a, engineResource)
    }

    /**
     * Only rows with a token count as logged in. The newest lastLoginTime wins and only the first
     * row is read, so no match gives null.
     */
    fun queryLoggedInUser(): UserEntity? {
        val query = androidx.room.x_2.b(
            0,
            "select * from user where token is not NULL order by lastLoginTime desc"
        )
        val database = source as AppDatabase_Impl
        database.b()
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
            if (cursor.moveToFirst()) {
                // token and lastLoginTime stay null when the column is NULL. Integer flags become
                // true when nonzero.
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
            // The cursor and the query are released even when reading fails.
            cursor.close()
            query.h()
        }
        return user
    }

    /**
     * The statement handle is released before p(), and k() runs on every path.
     */
    fun updateUser(user: UserEntity) {
        val database = source as AppDatabase_Impl
        database.b()
        database.c()
        try {
            val adapter = auxiliary as androidx.work.impl.model.v_2
            val handle: SqliteStatement = adapter.a()
            try {
                adapter.d(handle, user)
                handle.executeUpdateDelete()
            } finally {
                adapter.c(handle)
            }
            database.p()
        } finally {
            database.k()
        }
    }

    /**
     * The shared state is updated first. (adKey, FAILED) is posted only when the last posted state
     * differs, so repeated failures do not notify twice.
     */
    override fun onNativeAdLoadFail(error: AdError) {
        error.fullErrorInfo
        val state = LoadingState.FAILED
        (store as NativeAdState).updateState(state)
        val manager = target as AdLoadManager
        val pair = manager.loadState.d() as Pair<*, *>?
        if ((pair?.second as LoadingState?) != state) {
            manager.loadState.i(Pair(source as String, state))
        }
    }

    /**
     * The ad is stored before the state turns LOADED, so anything reacting to LOADED finds it set.
     */
    override fun onNativeAdLoaded() {
        val nativeAd = (auxiliary as ATNative).nativeAd
        val adState = store as NativeAdState
        adState.nativeAd = nativeAd
        val state = LoadingState.LOADED
        adState.updateState(state)
        val manager = target as AdLoadManager
        val pair = manager.loadState.d() as Pair<*, *>?
        if ((pair?.second as LoadingState?) != state) {
            manager.loadState.i(Pair(source as String, state))
        }
    }

    /**
     * Uses a single worker thread, and the PostedTask holding this is queued before the
     * constructor returns.
     */
    constructor() {
        val service = Executors.newSingleThreadExecutor(AppThreadFactory(1))
        store = HashMap<Any?, Any?>()
        auxiliary = ReferenceQueue<Any?>()
        source = service
        (source as Executor).execute(PostedTask(this, 9))
    }

    constructor(typeface: Typeface, metadataList: androidx.emoji2.text.flatbuffer.b_2) {
        target = typeface
        source = metadataList
        auxiliary = EmojiTrieNode(1024)
        // Number of entries in the flatbuffer list, read twice as in the index setup
        val listOffset = metadataList.a(6)
        val listLength: Int
        // A zero offset means the field is absent, so the list counts as empty.
        if (listOffset != 0) {
            val vectorPos = listOffset + metadataList.n
            val vectorStart = (metadataList.w as ByteBuffer).getInt(vectorPos) + vectorPos
            listLength = (metadataList.w as ByteBuffer).getInt(vectorStart)
        } else {
            listLength = 0
        }
        // Each entry gets two chars at index * 2. Character.toChars writes one char for a BMP code
        // point and two for a supplementary one.
        store = CharArray(listLength * 2)
        val countOffset = metadataList.a(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPos = countOffset + metadataList.n
            val vectorStart = (metadataList.w as ByteBuffer).getInt(vectorPos) + vectorPos
            count = (metadataList.w as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val entry = EmojiEntry(this, index)
            val item: k0_2 = entry.metadataItem()
            val codepointOffset = item.a(4)
            val codepoint = if (codepointOffset != 0) (item.w as ByteBuffer).getInt(codepointOffset + item.n) else 0
            Character.toChars(codepoint, store as CharArray, index * 2)
            com.google.firebase.b_2.e("invalid metadata codepoint length", entry.codepointCount() > 0)
            // The entry is inserted over code points 0 to count - 1, so it needs at least one code
            // point.
            val lastIndex = entry.codepointCount() - 1
            (auxiliary as EmojiTrieNode).put(entry, 0, lastIndex)
        }
    }

    constructor(adKey: String, label: String, adState: NativeAdState, atNative: ATNative, manager: AdLoadManager) {
        source = adKey
        store = adState
        auxiliary = atNative
        target = manager
    }
}
