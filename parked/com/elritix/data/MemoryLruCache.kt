// Parked, not compiled: code moved verbatim out of pending/com/elritix/data/MemoryLruCache.kt (first-commit lines as numbered below).
// Why: Glide util.LruCache internals over package-private classes; nothing builds MemoryLruCache(Long)

// --- first-commit lines 11-13 ---
import source.DatabaseSource
import source.UserDaoImpl
import source.UserQueryCallable

// --- first-commit lines 50-65 ---
    open fun entryRemoved(key: Any?, value: Any?) {}

    fun getUser(): io.reactivex.internal.operators.single.d {
        val single: ig.w_2<UserModel> = ((store as UserStore).userApi.api as ApiService).getUserInfo()
        val withUser = io.reactivex.internal.operators.single.c_2(single, LambdaAdapter(28, UserDataHandler(this, 0)), 1)
        val lazy: kotlin.d = ResponseTransformer.lazyValue
        val composed = io.reactivex.internal.operators.single.d(withUser, TransformerFunction(MappingFunction(10), 4), 1)
        return io.reactivex.internal.operators.single.d(composed, LambdaAdapter(29, EntityMappingFunction(24)), 2)
    }

    fun observeUsers(): d0_2 {
        val flowable: io.reactivex.internal.operators.flowable.u_2 = (store as UserStore).database.observeUsers()
        return d0_2(flowable, RxFunctionAdapter(EntityMappingFunction(23), 2), 4)
    }

    fun getAllUsers(): d0_2 {

// --- first-commit lines 105-123 ---
    @Synchronized
    fun put(key: Any?, value: Any?): Any? {
        val itemSize = sizeOf(value)
        // An item as large as maxSize or larger is never stored; it goes straight to entryRemoved,
        // and any entry already under key stays.
        if (itemSize.toLong() >= maxSize) {
            entryRemoved(key, value)
            return null
        }
        if (value != null) currentSize += itemSize.toLong()
        val previous = (store as LinkedHashMap<Any?, m3.i_2<Any?>?>).put(key, if (value == null) null else m3.i_2(value, itemSize))
        // Replacing an entry releases its old size; entryRemoved fires only when the old value
        // differs by equals.
        if (previous != null) {
            currentSize -= previous.b.toLong()
            if (previous.a != value) entryRemoved(key, previous.a)
        }
        trimToSize(maxSize)
        return if (previous == null) null else previous.a

// --- first-commit lines 126-138 ---
    @Synchronized
    fun trimToSize(maxSizeToTrimTo: Long) {
        // With size 1 per item and maxSize 3, a fourth put makes currentSize 4, and one pass
        // evicts the least recently used entry.
        while (currentSize > maxSizeToTrimTo) {
            val iterator = (store as LinkedHashMap<Any?, m3.i_2<Any?>?>).entries.iterator()
            val last = iterator.next()
            val toEvict = last.value
            currentSize -= toEvict!!.b.toLong()
            val key = last.key
            iterator.remove()
            entryRemoved(key, toEvict.a)
        }

