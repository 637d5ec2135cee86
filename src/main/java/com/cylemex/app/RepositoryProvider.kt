package com.cylemex.app

import app.data.AppDataProvider
import com.elritix.data.UserRepository

/** Hands screens the app's repositories, built over the shared stores of [AppDataProvider]. */
object RepositoryProvider {
    /** The user repository (a MemoryLruCache over the signed-in session's UserStore). */
    @JvmStatic
    fun userRepository(): UserRepository = AppDataProvider.createRecordRepository()
}
