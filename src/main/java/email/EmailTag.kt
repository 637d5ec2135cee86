package email

import android.content.Context
import app.data.AppDataProvider

/**
 * Marks the newly registered guest as one without a bound email, so the account screens show
 * the bind-email tag for this user.
 */
fun drawEmailTag(context: Context) {
    val store = AppDataProvider.store
    store.cache.putBoolean("email_tag:" + store.currentUserId(), true)
}
