/*
 * Wraps a UserStore as an ActOperationCallback; the one-argument constructor passes kind 0.
 */
package com.elritix.data

import ff.ActOperationCallback

class CoreStoreWrapper(val coreStore: UserStore, kind: Int) : ActOperationCallback {
    constructor(coreStore: UserStore) : this(coreStore, 0)

    val store: UserStore
        get() = coreStore
}
