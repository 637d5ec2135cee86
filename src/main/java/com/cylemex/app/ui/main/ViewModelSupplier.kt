/*
 * Supplies the activity-scoped MainViewModel from MainActivity (kind 0) or from a MainFragment's
 * activity. Kind 1 finishes MainActivity instead and returns Unit.
 */
package com.cylemex.app.ui.main

import androidx.lifecycle.ViewModelProvider
import app.callbacks.ViewModelFactory

class ViewModelSupplier(private val host: Any, private val vmKind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (vmKind) {
        0 -> ViewModelProvider((host as MainActivity), ViewModelFactory(8))[MainViewModel::class.java]
        1 -> (host as MainActivity).finish()
        else -> ViewModelProvider((host as MainFragment).requireActivity(), ViewModelFactory(8))[MainViewModel::class.java]
    }
}
