/*
 * Stores string resource IDs per view and writes them back into TextViews on request.
 */
package fennolor

import android.content.Context
import android.view.View
import android.widget.TextView

class TextResourceBinder {
    val resourceIds = mutableMapOf<String, Int>()
    fun applyText(context: Context, view: View) {
        if (view is TextView) {
            val resourceId = resourceIds[viewKey(view)] ?: return
            view.text = context.getString(resourceId)
        }
    }

    companion object {
        /**
         * Hash 7 and id 42 give "7:42".
         */
        fun viewKey(view: View) = "${view.hashCode()}:${view.id}"
    }
}
