/*
 * Routes one callback value by a tag fixed when the handler is built: tag 0 delivers an
 * account-list load result to AccountBindViewModel, and any other tag maps BookModel items to
 * entities and saves them through the holder's core store.
 */
package com.cylemex.app.ui.settings.account

import com.elritix.data.CoreStoreHolder2
import com.elritix.data.network.model.BookModel
import mapper.EntityMapper
import app.model.AccountList
import state.CollectLoadResult
import state.EmptyResult

class AccountResultHandler private constructor(private val invoke: Int, val override : Boolean,val context:Any) : (Any?) -> Unit {

    /**
     * Builds the book-saving handler, tag 1, which reaches the else branch in invoke.
     */
    constructor(context: CoreStoreHolder2, override: Boolean) : this(1, override, context)

    override fun invoke(p1: Any?) {
        when(invoke){
            0 -> {
                val result = p1 as CollectLoadResult<List<AccountList>?>
                val viewModel = context as AccountBindViewModel
                // When override is true the result goes to bindResults unchanged; otherwise the
                // list is stored on the view model and unbindResults gets a new empty result.
                if(override) {
                    viewModel.bindResults.onNext(result)
                } else {
                    viewModel.accounts = result.data
                    viewModel.unbindResults.onNext(CollectLoadResult(EmptyResult, ""))
                }
            }
            else -> {
                (context as CoreStoreHolder2).apply {
                    // The override flag is passed straight to saveBooks as its second argument.
                    coreStore
                        .dataStore.saveBooks((p1 as List<BookModel>).map(EntityMapper::toBookEntity), override)
                }
            }
        }
    }

    /**
     * Builds the account-result handler, tag 0.
     */
    constructor(override: Boolean, context: AccountBindViewModel) : this(0, override, context)
}
