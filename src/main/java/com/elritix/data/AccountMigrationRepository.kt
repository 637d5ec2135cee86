/*
 * Runs account data migration and email-code requests through the server API held by the inherited
 * user store. migrateUserData chooses one of two server calls by mode, sets the Google token
 * first, and hands each successful reply to a MigrationMessageHandler through a ConsumerAdapter.
 * The result is then cut down to a Completable. sendEmailCode maps the server reply and returns
 * what ErrorResolver builds from it.
 */
package com.elritix.data

import me.ApiService
import com.cylemex.app.MultiMapper
import app.core.ErrorResolver
import io.reactivex.Completable
import io.reactivex.Single
import com.elritix.common.network.model.MessageModel
import rxutil.TransformerFunction
import transform.ResponseTransformer

/**
 * The account repository (migration, email codes); it extends the user repository, which is why
 * MemoryLruCache is open: guest registration and the user store come from there.
 */
class AccountMigrationRepository(override val coreStore: UserStore) : MemoryLruCache(coreStore) {

    /**
     * A mode other than 1 or 2, or a per-user flag stored as false, returns an already completed
     * Completable and makes no request. A missing flag counts as true.
     */
    fun migrateUserData(mode: Int, userId: Int, googleToken: String): Completable {
        var r: Completable = Completable.complete()
        when (mode) {
            1 -> {
                // The token is updated before the flag is checked, so it changes even when no
                // migration call follows.
                coreStore.userApi.updateToken(googleToken)
                if (coreStore.preferences.getBoolean("save_user_migrationData:$userId", true)) {
                    val single: Single<MessageModel> = (coreStore.userApi.api as ApiService).updateReadBookData()
                    val consumer = ConsumerAdapter(0, MigrationMessageHandler(this, userId, 4))
                    val saved = single.doOnSuccess(consumer)
                    // The handler runs only on success. ignoreElement drops the MessageModel, so
                    // callers see only completion or the error.
                    r = saved.ignoreElement()
                }
            }
            2 -> {
                coreStore.userApi.updateToken(googleToken)
                if (coreStore.preferences.getBoolean("save_user_migrationData_FM:$userId", true)) {
                    val single: Single<MessageModel> = (coreStore.userApi.api as ApiService).getGoogleFMData()
                    val function = ConsumerAdapter(29, MigrationMessageHandler(this, userId, 3))
                    val saved = single.doOnSuccess(function)
                    r = saved.ignoreElement()
                }
            }
        }
        return r
    }

    fun sendEmailCode(email: String, type: String): Single<Any> {
        val single: Single<MessageModel> = (coreStore.userApi.api as ApiService).sendEmailCode(email, type)
        val mapped = single.map(TransformerFunction(MultiMapper(19), 25))
        val lazy: Lazy<*> = ResponseTransformer.lazyValue
        return ErrorResolver.resolve(mapped)
    }

    /** The session store under the name the migration steps use (its storage is the settings). */
    val local: UserStore
        get() = coreStore
}
