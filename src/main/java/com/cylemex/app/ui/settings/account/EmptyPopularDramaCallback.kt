package com.cylemex.app.ui.settings.account

import io.reactivex.functions.Action

/**
 * Runs when a link (kind 1) or unlink (kind 0) request completes: reloads the account list, which
 * AccountResultHandler hands on as a bind result or as the new list with an unbind success.
 */
class EmptyPopularDramaCallback(
    private val viewModel: AccountBindViewModel,
    private val kind: Int
) : Action {
    override fun run() {
        viewModel.loadAccountInfo(kind == 1)
    }
}
