/*
 * Gives image loads one shared transition and a cover crop: every transition getter returns
 * defaults(), so changing FADE_MS alters all of them at once.
 */
package imageload

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/** The app's shared image-loading options: a cross-fade for every image, center crop for covers. */
object ImageLoadOptions {
    /**
     * Duration of the cross-fade in milliseconds, passed to Glide's withCrossFade.
     */
    private const val FADE_MS = 200

    @JvmStatic
    fun defaults(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade(FADE_MS)

    @JvmStatic
    fun crossFade(): DrawableTransitionOptions = defaults()

    @JvmStatic
    fun transitionOptions(): DrawableTransitionOptions = defaults()

    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = defaults()

    @JvmStatic
    fun create(): DrawableTransitionOptions = defaults()

    /**
     * Glide's center crop scales an image to fill its view and cuts off what overflows, so a cover
     * of any shape fills its slot.
     */
    @JvmStatic
    fun coverOptions(): RequestOptions = RequestOptions().centerCrop()
}
