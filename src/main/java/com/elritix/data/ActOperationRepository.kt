package com.elritix.data

/** The operation-popup cache writer's store: CoreStoreHolder over the session store. */
typealias ActOperationRepository = CoreStoreHolder
