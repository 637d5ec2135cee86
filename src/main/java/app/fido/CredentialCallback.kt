package app.fido

import android.app.PendingIntent
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.internal.fido.zzq
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * The FIDO2 service's answer to a credential-creation request (the callback that the Play services
 * FIDO client hands to its service): a successful status completes [completer] with the pending
 * intent, any other status fails it with the status's ApiException.
 */
class CredentialCallback(private val completer: TaskCompletionSource<*>) : zzq() {
    override fun zzb(status: Status, pendingIntent: PendingIntent?) {
        @Suppress("UNCHECKED_CAST")
        TaskUtil.setResultOrApiException(status, pendingIntent, completer as TaskCompletionSource<PendingIntent?>)
    }
}
