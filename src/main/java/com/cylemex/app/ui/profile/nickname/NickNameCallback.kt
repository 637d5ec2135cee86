/*
 * Runs one of four nickname steps chosen by kind. Kind 0 reads the trimmed edit text, 1 fills the
 * field from an EmailInfo, 2 warns on blank input, and any other kind pushes the value to
 * nickNameSubject.
 */
package com.cylemex.app.ui.profile.nickname

import app.binding.NickNameEditBinding
import com.novelyouth.app.R
import app.common.ShareHelper
import app.model.EmailInfo

class NickNameCallback(
    val fragment: NickNameFragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                (fragment.binding as NickNameEditBinding).nickNameEdit.text.toString().trim()
            }
            1 -> {
                val userInfo = p as EmailInfo
                (fragment.binding as NickNameEditBinding).nickNameEdit.setText(userInfo.nickName)
                Unit
            }
            2 -> {
                val value = p as String
                // Whitespace-only input such as "  " trims to empty and triggers the toast; the
                // else branch below does no such check.
                if (value.trim().isBlank() || value.trim().isEmpty()) {
                    ShareHelper.showToast(fragment.context, fragment.getString(R.string.nickname_input_hint))
                }
                Unit
            }
            else -> {
                val value = p as String
                fragment.viewModel.nickNameSubject.onNext(value)
                Unit
            }
        }
    }
}
