package com.cylemex.app.ui.player

import com.ss.ttvideoengine.Resolution

/**
 * The player's answer to its sheets: kind S_Index plays the chosen episode (IndexDialog), S_Speed sets the
 * playback speed and S_Resolution the resolution (PlayerMenuDialog).
 */
class DramaPlayCallback(private val fragment: DramaPlayFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        dispatchEvents(kind, null, value)
    }

    /** Applies value for event; source is the sheet it came from. */
    fun dispatchEvents(event: Int, source: Any?, value: Any?) {
        when (event) {
            S_Index -> fragment.playEpisode(value as Int)
            S_Speed -> fragment.setSpeed(value as Float)
            S_Resolution -> fragment.setResolution(value as Resolution)
        }
    }

    companion object {
        const val S_Index = 0
        const val S_Speed = 1
        const val S_Resolution = 2
    }
}
