package app.account.email

import android.content.Context
import app.common.AppUtils

/** The text shown for a failed email request: the app's hint for the code, else the server's message. */
fun AppUtils.getErrorMessage(context: Context, code: Int, message: String): String = getErrorHint(context, code, message)
