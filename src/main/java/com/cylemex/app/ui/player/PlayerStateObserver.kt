package com.cylemex.app.ui.player

/** Saves or removes the playing drama in the user's collection when the collect control toggles. */
class PlayerStateObserver(private val fragment: DramaPlayFragment) : PlayerStateListener {
    override fun onCollectStateChange() {
        fragment.onCollectChanged()
    }
}
