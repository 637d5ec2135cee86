package com.elritix.data

class CoreStoreHolder(coreStore: UserStore, kind: Int = 0) {
    @JvmField
    val coreStore: UserStore

    /** The session store as the local side (its cache and userId()). */
    val local: UserStore
        get() = coreStore

    /**
     * Both branches assign the same store, so kind leaves no trace.
     */
    init {
        when (kind) {
            1 -> this.coreStore = coreStore
            else -> this.coreStore = coreStore
        }
    }
}
