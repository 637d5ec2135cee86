package com.cylemex.app.ui.profile.nickname

import io.reactivex.functions.Action
import profile.ApiSuccessResult

/**
 * Runs when a profile update completes: kind 0 (nickname) publishes the success on errorSubject,
 * where the nickname screen toasts it and goes back; kind 1 (avatar) publishes on pendingSubject,
 * where the profile screen shows the uploaded file.
 */
class NickNameCompleteActions(
    private val viewModel: NickNameViewModel,
    private val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> viewModel.errorSubject.onNext(ApiSuccessResult)
            else -> viewModel.pendingSubject.onNext(Unit)
        }
    }
}
