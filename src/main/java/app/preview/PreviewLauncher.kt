package app.preview

import android.content.Context
import android.content.Intent
import com.cylemex.app.ui.feedback.preview.PreviewActivity

/** Opens the full-screen image preview on the images urls, at index. */
object PreviewLauncher {
    fun start(context: Context, urls: Array<String>, index: Int) {
        context.startActivity(
            Intent(context, PreviewActivity::class.java).putExtra("thumb", urls).putExtra("position", index)
        )
    }
}
