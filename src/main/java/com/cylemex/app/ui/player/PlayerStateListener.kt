package com.cylemex.app.ui.player

/** Told when the collect control toggles. */
interface PlayerStateListener {
    fun onCollectStateChange()
}
