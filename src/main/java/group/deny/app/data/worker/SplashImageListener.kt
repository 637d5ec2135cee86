/*
 * A Glide listener for the splash image preload: once the image is ready it hands the drawable,
 * its model and data source to ActOperationTarget together with the repository and operation list;
 * a failed load saves nothing.
 */
package group.deny.app.data.worker

import android.graphics.drawable.Drawable
import app.model.ActOperationList
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import ff.ActOperationCallback

/**
 * Once the splash image is preloaded, caches the first operation (ActOperationTarget) so the next
 * start can show it.
 */
class SplashImageListener(
    val repository: ActOperationCallback,
    val operations: ActOperationList
) : RequestListener<Drawable> {

    /**
     * Returning false lets Glide go on with its own failure handling, so the target still gets the
     * error.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean =
        false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        ActOperationTarget(repository, operations).saveActOperation(resource, model, dataSource)
        // False here too, so Glide still delivers the drawable to its target after the save.
        return false
    }
}
