package com.cylemex.app.ui.mine

import android.content.Intent
import com.cylemex.app.ui.profile.ProfileActivity

/** Mine tab actions for signed-in users: [kind] 4 opens the account centre (the profile). */
class MineAction(val fragment: MineFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> fragment.startActivity(Intent(fragment.requireContext(), ProfileActivity::class.java))
        }
    }
}
