package com.elritix.data

import me.ApiService
import errors.ErrorHandling
import functions.FunctionWrapper

class AppSettingsRepository(
    val coreStore: UserStore
) {

    constructor(coreStore: UserStore, kind: Int) : this(coreStore)

    /** The store under the names other callers use. */
    val store: UserStore
        get() = coreStore

    val userStore: UserStore
        get() = coreStore

    /**
     * 获取app更新信息:检查app是否更新，app最新版本信息
     */

    fun fetchAppVersion() = run {
        val request = (coreStore.userApi.service as ApiService).getUpdateTips()
        val lazyHandler = ErrorHandling.handler
        val errorMapper = com.mbridge.msdk.advanced.manager.e.e(request, request, "it")
        val checked = io.reactivex.internal.operators.single.d(request, FunctionWrapper(errorMapper, 4), 1)
        io.reactivex.internal.operators.single.d(checked, LambdaAdapter(27, ModelMapper(22)), 2)
    }

    /**
     * A blank channel is ignored, so a stored channel is never replaced by an empty one.
     */
    fun saveSensorsChannel(channel: String){
        if(channel.isNotBlank()){
            coreStore.cache.run {
                // The first-update flag is cleared in the same step as the new channel is stored.
                remove("is_first_update_channel")
                putString("sensors_channel",channel)
            }
        }
    }

}
