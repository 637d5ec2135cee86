package com.elritix.data

import mapper.ModelMapper

/**
 * The values UserStore's refresh events carry: kind 0 the cached VIP details of the current user
 * (null when none are cached), any other kind the current user (null when signed out).
 */
class StoreCallback(@JvmField val store: UserStore, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val model = store.cache.getUserVip("vip_detail_info:user:" + store.getUserId())
            if (model != null) ModelMapper.toVipInfo(model) else null
        }
        else -> store.currentUser
    }
}
