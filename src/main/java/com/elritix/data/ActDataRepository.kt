package com.elritix.data

/** The operation-popup cache of the splash worker: CoreStoreWrapper over the session store. */
typealias ActDataRepository = CoreStoreWrapper
