package app.common

import android.content.Context
import android.view.View
import com.elritix.common.exception.ResolvedErrorException

/** Extension forms of the helpers above, as the account screens call them. */
fun String.isValidEmail(): Boolean = UriUtil.isValidEmail(this)

fun showToast(context: Context?, text: CharSequence?) = ShareHelper.showToast(context, text)

fun View.showKeyboard(show: Boolean) = ViewBindings.setKeyboardVisible(this, show)

fun Throwable.getApiErrorResult(): ResolvedErrorException = ApiErrorParser.parse(this)
