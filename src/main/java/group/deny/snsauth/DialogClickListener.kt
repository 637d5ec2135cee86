package group.deny.snsauth

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * Buttons of the Play services update dialog: kind 0 opens the store page of Play services, any
 * other kind only closes the dialog. Either way the dialog's dismiss listener reports the cancel.
 */
class DialogClickListener(
    private val fragment: AuthFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$PLAY_SERVICES_PACKAGE"))
            try {
                fragment.startActivity(market)
            } catch (e: ActivityNotFoundException) {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$PLAY_SERVICES_PACKAGE")
                    )
                )
            }
        }
        dialog?.dismiss()
    }

    companion object {
        private const val PLAY_SERVICES_PACKAGE = "com.google.android.gms"
    }
}
