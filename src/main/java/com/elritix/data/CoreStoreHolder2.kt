/*
 * Holds one UserStore given at construction and exposes it as a Java field; every variant value
 * stores that same instance.
 */
package com.elritix.data

import java.util.concurrent.TimeUnit

class CoreStoreHolder2(coreStore: UserStore, variant: Int) {
    @JvmField
    val coreStore: UserStore

    init {
        when (variant) {
            1 -> {
                this.coreStore = coreStore
                TimeUnit.SECONDS.toMillis(0L)
            }
            else -> this.coreStore = coreStore
        }
    }
}
