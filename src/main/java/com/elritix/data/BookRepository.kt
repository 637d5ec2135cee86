package com.elritix.data

import app.core.ErrorResolver
import app.model.ActOperationList
import com.elritix.common.network.model.MessageModel
import io.reactivex.Single
import mapper.ModelMapper

/** Books, operation popups and task rewards, over the session store's API. */
class BookRepository(@JvmField val store: UserStore) {

    val coreStore: UserStore
        get() = store

    /** The splash operation popups (pop position 1). */
    fun getPopupAct(): Single<ActOperationList> =
        ErrorResolver.resolve(store.userApi.api.getPopupAds(SPLASH_POSITION))
            .map { ModelMapper.toActOperationList(it) }

    /** Reports a finished welfare task. */
    fun finishBenefitsTask(taskId: Int): Single<MessageModel> = store.userApi.api.taskFinish(taskId)

    companion object {
        const val SPLASH_POSITION = 1
    }
}
