package com.google.android.gms.measurement.internal

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.binding.TipTextBinding
import cytadex.AnimatedPopup

/**
 * The app's popup set-up task under the name the tree calls it by; kind picks what target and data are.
 * Kind 22: the player's end-of-series tip (an AnimatedPopup) takes the inflated tip layout, names the next drama
 * and pulses while it shows.
 */
class d3(private val kind: Int, private val target: Any, private val data: Any?) : Runnable {
    override fun run() {
        when (kind) {
            22 -> {
                val popup = target as AnimatedPopup
                val content = data as View? ?: return
                popup.mBinding = TipTextBinding.bind(content)
                popup.mBinding.tipText.text = popup.title
                popup.mBinding.frame.startAnimation(AlphaAnimation(0.6f, 1f).apply {
                    duration = 800
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                })
                popup.setContentView(content)
            }
        }
    }
}
