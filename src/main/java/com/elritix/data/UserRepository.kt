package com.elritix.data

/** The user repository (profile, accounts, messages, guest registration) is MemoryLruCache. */
typealias UserRepository = MemoryLruCache
