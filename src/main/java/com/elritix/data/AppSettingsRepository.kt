package com.elritix.data

import me.ApiService
import errors.ErrorHandling
import app.core.ErrorResolver
import app.model.AppVersionNew
import io.reactivex.Single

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
        val checked = ErrorResolver.resolve(request)
        checked.map { ModelMapper(22).invoke(it) as AppVersionNew }
    }

    /** The update tips, under the name the main screen uses. */
    fun checkVersion(): Single<AppVersionNew> = fetchAppVersion()

    /** Stores the install channel, under the name the main screen uses. */
    fun saveChannel(channel: String) = saveSensorsChannel(channel)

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
