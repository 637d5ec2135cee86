package image

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * How list images appear once loaded.
 */
object ImageLoadOptions {
    /** A cross-fade from the placeholder. */
    fun defaults(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
