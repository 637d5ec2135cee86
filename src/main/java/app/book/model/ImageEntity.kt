/*
 * Holds a cover's two image strings, vert and horz, either of which may be null.
 */
package app.book.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class ImageEntity(
    @Expose
    val vert: String?,
    @Expose
    val horz: String?
)
