package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The app's access to its notification settings. */
class NotificationHelper(context: Context) {
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
