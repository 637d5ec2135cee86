/*
 * Saves an AuthModel to the user database as an auth entity, with kind choosing the argument to
 * toAuthEntity: 0 gives 3, 1 gives 2, 2 gives 0, 3 and 4 give 6, and any other kind gives 4. A
 * null model throws at the !! before anything is saved.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import mapper.toAuthEntity

class AuthModelPublisher(val repository: AccountMigrationRepository, val kind: Int) : Function1<AuthModel?, Unit> {
    override fun invoke(p0: AuthModel?) {
        when (kind) {
            0 -> {
                repository.coreStore.database.saveAuth(p0!!.toAuthEntity(3))
            }
            1 -> {
                repository.coreStore.database.saveAuth(p0!!.toAuthEntity(2))
            }
            2 -> {
                repository.coreStore.database.saveAuth(p0!!.toAuthEntity(0))
            }
            3 -> repository.coreStore.database.saveAuth(p0!!.toAuthEntity(6))
            4 -> repository.coreStore.database.saveAuth(p0!!.toAuthEntity(6))
            else -> repository.coreStore.database.saveAuth(p0!!.toAuthEntity(4))
        }
    }
}
