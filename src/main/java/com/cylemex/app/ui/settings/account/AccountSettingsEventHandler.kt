/*
 * Turns callback values into view-model stream emissions, with the constructor's tag choosing the
 * branch. Tags 0 and 1 turn a Throwable into an error result for the bind or unbind stream. Tag 2
 * publishes the accounts of a BindAccount, and any other tag publishes an EmailInfo as the current
 * account.
 */
package com.cylemex.app.ui.settings.account

import app.model.AccountList
import app.model.BindAccount
import app.model.EmailInfo
import state.CollectLoadResult
import state.ErrorDetail
import app.common.ApiErrorParser

class AccountSettingsEventHandler(private val viewModel: AccountBindViewModel, private val invoke: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(invoke){
            0 -> {
                val e = p1 as Throwable
                // Code and description come from two separate parse calls on the same throwable,
                // and the result carries null data.
                val code = ApiErrorParser.parse(e).code
                val des = ApiErrorParser.parse(e).desc
                viewModel.bindResults.onNext(CollectLoadResult(ErrorDetail(code, des), null))
            }
            1 -> {
                val e = p1 as Throwable
                val code = ApiErrorParser.parse(e).code
                val des = ApiErrorParser.parse(e).desc
                viewModel.unbindResults.onNext(CollectLoadResult(ErrorDetail(code, des), null))
            }
            2 -> {
                val accountList = p1 as BindAccount
                // The cast to List<AccountList> is unchecked, so a list holding other types fails
                // only later, when an element is read.
                viewModel.accountInfos.onNext(accountList.accounts as List<AccountList>)
            }
            else -> {
                val emailInfo = p1 as EmailInfo
                viewModel.currentAccounts.onNext(emailInfo)
            }
        }
    }
}
