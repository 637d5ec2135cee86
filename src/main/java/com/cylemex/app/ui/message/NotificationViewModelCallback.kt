/*
 * Runs one step of the message list's loading on viewModel's shared state, namely the messages
 * list, unReadCount and the state, loading, error and complete subjects, with kind choosing the
 * step. Kind 4 returns a result for the caller to publish through kind 5. Every other kind acts
 * through the subjects or a new fetch and returns Unit.
 */
package com.cylemex.app.ui.message

import app.core.ErrorResolver
import app.model.NotificationPage
import state.CollectLoadResult
import state.EmptyResult
import state.ErrorDetail

/**
 * The message list's results, by kind: 4 turns the first page into the list's result and the unread count,
 * 5 publishes it, 0 appends a further page, 2 reports a failed further page, 3 marks every message read after
 * "read all".
 */
class NotificationViewModelCallback(private val viewModel: NotificationViewModel, private val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        with(viewModel) {
            when (kind) {
                4 -> {
                    val page = value as NotificationPage
                    messages.clear()
                    messages.addAll(page.messages)
                    // Sums the unread counts of the types whose id matches category, so types (1,
                    // 3), (2, 5), (1, 2) with category 1 give 5; no match gives 0.
                    unReadCount = page.types.filter { it.id == category }.sumOf { it.newCount }
                    // A copy, so later appends to messages do not alter the list already handed
                    // out.
                    return CollectLoadResult(EmptyResult, ArrayList(messages))
                }
                5 -> stateSubject.onNext(value as CollectLoadResult<*>)
                0 -> {
                    val page = value as NotificationPage
                    // An empty page means there is nothing more to load; the list stays as it is.
                    if (page.messages.isEmpty()) {
                        completeSubject.onNext(Unit)
                    } else {
                        messages.addAll(page.messages)
                        stateSubject.onNext(CollectLoadResult(EmptyResult, ArrayList(messages)))
                    }
                    // Loading ends whether or not the page had messages.
                    loadingSubject.onNext(false)
                }
                2 -> {
                    loadingSubject.onNext(false)
                    errorSubject.onNext(value as Throwable)
                }
                3 -> {
                    unReadCount = 0
                    fetchMessages(false)
                }
                else -> {
                    val error = ErrorResolver.resolveError(value as Throwable)
                    stateSubject.onNext(CollectLoadResult(ErrorDetail(error.code, error.desc), null))
                }
            }
        }
        return Unit
    }
}
