package com.cylemex.app.view.actiondialog.viewmodel

/**
 * Results of the book-carousel popup's library actions. [kind] 2: a book was added, so the added
 * ids are published to the popup.
 */
open class BookshelfLambda(val viewModel: ActionTypeSixViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> viewModel.bookIdsSubject.onNext(viewModel.addedBookIds.toList())
        }
        return Unit
    }
}

/** The book-carousel popup's result handler, under the name the popup's click handler uses. */
typealias ActionDialogResultHandler = BookshelfLambda
