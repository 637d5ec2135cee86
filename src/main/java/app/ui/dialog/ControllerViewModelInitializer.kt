/*
 * Builds one of two objects for DialogSixFragment by type. 0 gives a new carousel controller with
 * its item-click handler, and any other value gives the fragment-scoped view model. The result is
 * untyped, so callers cast it, and the factory reads actionDetail, which must already be set.
 */
package app.ui.dialog

import androidx.lifecycle.ViewModelProvider
import app.h5config.MultiRoleHandler
import com.cylemex.app.view.actiondialog.DialogSixController
import com.cylemex.app.view.actiondialog.viewmodel.ActionTypeSixViewModel
import com.cylemex.app.view.actiondialog.viewmodel.ViewModelFactory

class ControllerViewModelInitializer(val fragment: DialogSixFragment, val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> DialogSixController().apply {
                setOnEpoxyItemClickedListener(
                    MultiRoleHandler(
                        fragment,
                        2
                    )
                )
            }
            else -> ViewModelProvider(
                fragment,
                ViewModelFactory(fragment.actionDetail)
            ).get(ActionTypeSixViewModel::class.java)
        }
    }
}
