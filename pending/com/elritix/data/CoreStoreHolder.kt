package com.elritix.data

class CoreStoreHolder(coreStore: UserStore, kind: Int = 0) {
    @JvmField
    val coreStore: UserStore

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
