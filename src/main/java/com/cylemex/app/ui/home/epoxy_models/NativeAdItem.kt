/*
 * Renders a native ad into this frame. bindAd draws the ad material into the render view, places
 * that view in the container, then prepares the container with the same prepare info it passed to
 * the renderer.
 */
package com.cylemex.app.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import ads.NativeAdRenderer
import app.binding.NativeAdBinding2 as NativeAdBinding
import com.anythink.nativead.api.ATNativePrepareInfo
import group.deny.ad.topon.NativeAdState

class NativeAdItem(
    context: Context
) : FrameLayout(context, null, 0) {
    private val bindingLazy = lazy {
        NativeAdBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: NativeAdBinding
        get() = bindingLazy.value
    /**
     * Must be assigned before bindAd, which otherwise throws when it reads this.
     */
    lateinit var nativeAdItem: NativeAdState

    fun bindAd() {
        nativeAdItem.nativeAd?.let {
            // An invalid ad, like a null one, returns before anything is rendered or prepared.
            if (!it.isValid) {
                return
            }
            val clickView = ATNativePrepareInfo()

            NativeAdRenderer.render(
                binding.root.context,
                it.adMaterial,
                binding.adRenderView,
                clickView
            )
            it.renderAdContainer(
                binding.adContainer,
                binding.adRenderView
            )
            it.prepare(binding.adContainer, clickView)
        }
    }
}
