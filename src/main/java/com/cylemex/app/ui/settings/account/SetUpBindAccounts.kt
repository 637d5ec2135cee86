/*
 * Passes an account list to the fragment's setUpBindAccounts, for places that expect a function
 * value.
 */
package com.cylemex.app.ui.settings.account

import app.model.AccountList

internal class SetUpBindAccounts(
    private val receiver: AccountSettingFragment
) : (List<AccountList>) -> Unit {
    override fun invoke(accounts: List<AccountList>) {
        receiver.setUpBindAccounts(accounts)
    }
}
