package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.AuthModel

/**
 * Steps for moving the data of userId to the account returned by authentication. The selector
 * picks the step.
 */
class AuthActionFunction(
    @JvmField val source: AccountMigrationRepository,
    @JvmField val userId: Int,
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> {
                val auth = value as AuthModel
                // Passes the old userId, the new auth.user.id and the token. Selectors 0, 1, 2 and
                // the default branch all do the same thing.
                return source.migrateUserData(
                        userId,
                        auth.user.id,
                        auth.token
                    ).toSingleDefault(auth)
            }
            1 -> {
                val auth = value as AuthModel
                return source.migrateUserData(
                        userId,
                        auth.user.id,
                        auth.token
                    ).toSingleDefault(auth)
            }
            2 -> {
                val auth = value as AuthModel
                return source.migrateUserData(
                        userId,
                        auth.user.id,
                        auth.token
                    ).toSingleDefault(auth)
            }
            3 -> {
                val message = value as MessageModel
                // Removes this user's stored migration entry. Selector 4 clears the key without
                // the "_FM" suffix.
                source.local.storage.remove("save_user_migrationData_FM:$userId")
                return Unit
            }
            4 -> {
                val message = value as MessageModel
                source.local.storage.remove("save_user_migrationData:$userId")
                return Unit
            }
            else -> {
                val auth = value as AuthModel
                return source.migrateUserData(
                        userId,
                        auth.user.id,
                        auth.token
                    ).toSingleDefault(auth)
            }
        }
    }
}
