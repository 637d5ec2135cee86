package com.elritix.data

import me.ApiService
import com.cylemex.app.MultiMapper
import com.cylemex.app.ui.settings.account.AccountFunctionAdapter
import com.elritix.common.network.model.MessageModel
import rxutil.TransformerFunction
import transform.ResponseTransformer

class AccountMigrationRepository(val coreStore: UserStore) {

    /**
     * Modes 1 and 2 each check their own per-user preference flag, which defaults to true, so a
     * missing flag means fetch. Any other mode, or a false flag, returns the initial r unchanged.
     */
    fun migrateUserData(mode: Int, userId: Int, googleToken: String): ig.a_2 {
        var r: ig.a_2 = io.reactivex.internal.operators.completable.b_2.n
        when (mode) {
            1 -> {
                // The token is updated before the flag check, so it changes even when nothing is
                // fetched.
                coreStore.userApi.updateToken(googleToken)
                if (coreStore.preferences.getBoolean("save_user_migrationData:$userId", true)) {
                    val single: ig.w_2<MessageModel> = (coreStore.userApi.api as ApiService).getMigrationData()
                    val consumer = ConsumerAdapter(0, MigrationMessageHandler(this, userId, 4))
                    val saved = io.reactivex.internal.operators.single.c_2(single, consumer, 1)
                    r = io.reactivex.internal.operators.completable.c_2(saved, 2)
                }
            }
            2 -> {
                coreStore.userApi.updateToken(googleToken)
                if (coreStore.preferences.getBoolean("save_user_migrationData_FM:$userId", true)) {
                    val single: ig.w_2<MessageModel> = (coreStore.userApi.api as ApiService).getFmMigrationData()
                    val function = AccountFunctionAdapter(MigrationMessageHandler(this, userId, 3), 29)
                    val saved = io.reactivex.internal.operators.single.c_2(single, function, 1)
                    r = io.reactivex.internal.operators.completable.c_2(saved, 2)
                }
            }
        }
        return r
    }

    fun sendEmailCode(email: String, type: String): io.reactivex.internal.operators.single.d {
        val single: ig.w_2<MessageModel> = (coreStore.userApi.api as ApiService).sendEmailCode(email, type)
        // Maps the response first, then applies the shared response transformer to the mapped
        // result.
        val mapped = io.reactivex.internal.operators.single.d(single, AccountFunctionAdapter(MultiMapper(19), 25), 2)
        val lazy: kotlin.d = ResponseTransformer.lazyValue
        return io.reactivex.internal.operators.single.d(mapped, TransformerFunction(MappingFunction(10), 4), 1)
    }
}
