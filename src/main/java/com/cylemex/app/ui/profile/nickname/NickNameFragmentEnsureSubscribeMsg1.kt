/*
 * Handles the result of a nickname update for NickNameFragment. Success shows a confirmation toast
 * and backs out of the screen, an error shows a hint built from its code and message, and any
 * other ApiResult is ignored.
 */
package com.cylemex.app.ui.profile.nickname

import com.novelyouth.app.R
import app.common.AppUtils
import app.common.ShareHelper
import app.profile.ApiErrorResult
import app.profile.ApiResult
import profile.ApiSuccessResult

internal class NickNameFragmentEnsureSubscribeMsg1(
    private val receiver: NickNameFragment
) : (ApiResult) -> Unit {
    override fun invoke(p1: ApiResult) {
        val nickNameFragment = receiver
        if (p1 is ApiSuccessResult) {
            ShareHelper.showToast(nickNameFragment.context, nickNameFragment.getString(R.string.nickname_updated))
            nickNameFragment.activity?.onBackPressed()
        } else if (p1 is ApiErrorResult) {
            // requireContext throws if the fragment has been detached by the time the result
            // arrives.
            val errorMessage = AppUtils.getErrorHint(
                nickNameFragment.requireContext(),
                p1.code,
                p1.message
            )
            ShareHelper.showToast(nickNameFragment.context, errorMessage)
        }
    }
}
