package group.deny.snsauth

import android.content.Intent

/**
 * Receives what a provider's login manager produces: an intent to start for a result, a finished
 * result, or both.
 */
interface AuthHost {
    fun launchAuth(intent: Intent?, result: AuthResult?)
}
