package session

import app.data.AppDataProvider

/**
 * The signed-in user as the settings screen asks for it.
 */
object UserSession {
    /** The signed-in user's id, 0 when nobody is signed in. */
    fun currentUserId(): Int = AppDataProvider.userId
}
