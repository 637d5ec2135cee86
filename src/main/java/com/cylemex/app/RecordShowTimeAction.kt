package com.cylemex.app

import app.ads2.UserActionHelper
import app.common.MultiRoleHolder
import io.reactivex.functions.Action

/** Stores now (in seconds) as the last show time of popup [id]. */
class RecordShowTimeAction(val viewModel: RepositoryViewModel, val id: Int) : Action {
    override fun run() {
        val local = (viewModel.repository.target as MultiRoleHolder).second as UserActionHelper
        local.saveShowTime(id, (System.currentTimeMillis() / 1000L).toInt())
    }
}
