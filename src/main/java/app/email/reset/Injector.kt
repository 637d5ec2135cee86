package app.email.reset

import app.data.AppDataProvider
import com.elritix.data.AccountMigrationRepository
import com.elritix.data.MemoryLruCache

/**
 * Gives the email screens their repositories.
 */
object Injector {
    fun get(): Injector = this

    fun userRepository(): MemoryLruCache = AppDataProvider.memoryLruCache()

    fun authRepository(): AccountMigrationRepository = AppDataProvider.accountMigrationRepository()
}
