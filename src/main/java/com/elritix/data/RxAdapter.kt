package com.elritix.data

/** A Kotlin function handed to RxJava, kind first; the same adapter as ConsumerAdapter. */
typealias RxAdapter = ConsumerAdapter
