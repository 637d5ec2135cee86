package com.cylemex.app.ui.settings

/**
 * Results of the settings screen's background work: kind 0 the formatted image cache size, which
 * the screen shows through errorSubject; any other kind a failed logout, which is only logged.
 */
class SettingsResultHandler(
    private val viewModel: SettingsViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.errorSubject.onNext(value as String)
            else -> (value as Throwable).printStackTrace()
        }
    }
}
