package group.deny.google

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The app's push service. Push arrives through Firebase messaging, which is a local stand-in here
 * that delivers no messages; the service only hands its notifications the system
 * NotificationManager (androidx.work.impl.o_2's default selector).
 */
class FCMService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
