// Parked, not compiled: code moved verbatim out of pending/app/common/UserDao.kt (first-commit lines as numbered below).
// Why: library internals (Glide engine ActiveResources over package-private classes, androidx.emoji2 metadata index) that no app code builds

// --- first-commit lines 5-5 ---
import androidx.core.view.k0_2

// --- first-commit lines 12-15 ---
import cursorutil.CursorUtil
import dbutil.DbUtil
import emoji.EmojiEntry
import emoji.EmojiTrieNode

// --- first-commit lines 19-25 ---
import sqlite.SqliteStatement
import threading.AppThreadFactory
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

// --- first-commit lines 55-70 ---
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

// --- first-commit lines 90-103 ---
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

// --- first-commit lines 225-278 ---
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

