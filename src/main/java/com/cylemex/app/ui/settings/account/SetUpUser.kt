/*
 * Stores the received user on the fragment and fills the email label, either with the masked
 * address when one is bound or with the connect prompt.
 */
package com.cylemex.app.ui.settings.account

import com.novelyouth.app.R
import app.common.UriUtil
import app.model.EmailInfo as User

internal class SetUpUser(
    private val receiver: AccountSettingFragment
) : (User) -> Unit {
    override fun invoke(user: User) {
        // mUser is set first because AccountClickListener reads it to choose between changing and
        // binding the email.
        receiver.mUser = user
        if (user.isEmailBound && user.email.isNotEmpty()) {
            receiver.binding!!.emailName.text = UriUtil.maskEmail(user.email)
        } else {
            receiver.binding!!.emailName.text = receiver.getString(R.string.account_email_to_connect)
        }
    }
}
