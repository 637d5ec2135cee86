/*
 * Holds a five-minute cache lifetime and a forced-refresh interval of zero milliseconds.
 */
package com.elritix.data

import java.util.concurrent.TimeUnit

class CachePolicy(val coreStore: UserStore) {
    /** 缓存有效时间 */
    val cacheDurationMillis: Long = TimeUnit.MINUTES.toMillis(5L)

    /** 强制刷新最小间隔*/
    val minRefreshMillis: Long = TimeUnit.SECONDS.toMillis(0L)
}
