package app.ui.click

/** Told which action a click ran (SwitchingClickListener tag 0 reports action 1). */
interface ActionHandler {
    fun onAction(action: Int)
}

/** The base of the screens' click-action handlers. */
abstract class DefaultActionHandler : ActionHandler
