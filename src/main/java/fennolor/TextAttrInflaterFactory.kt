/*
 * Hooks into layout inflation to create views whose tag names are registered. For each such view
 * it records the string resource that its first text attribute points to, so
 * TextResourceBinder.applyText can later set that text again. Names not in the registry, and names
 * whose creation fails, return null, so LayoutInflater creates the view in its usual way.
 */
package fennolor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import app.common.TaggedHolder

class TextAttrInflaterFactory(
    val registry: TaggedHolder
) : LayoutInflater.Factory2 {
    @Override
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = null

    @Override
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // registry.value must hold a Map keyed by tag name, or this cast throws.
        if ((registry.value as Map<String, TextResourceBinder>)[name] == null) return null

        val value: View? = try {
            // Bare names are resolved like the platform inflater: "View" under android.view., and
            // others under android.widget. and then android.webkit. So "TextView" becomes
            // android.widget.TextView. Dotted names are used as full class names.
            when (name?.indexOf('.')) {
                -1 -> {
                    (if ("View" == name) LayoutInflater.from(context).createView(
                        name,
                        "android.view.",
                        attrs
                    ) else null) ?: (try {
                        LayoutInflater.from(context).createView(name, "android.widget.", attrs)
                    } catch (e: ClassNotFoundException) {
                        null
                    })
                    ?: LayoutInflater.from(context).createView(name, "android.webkit.", attrs)
                }

                else -> {
                    LayoutInflater.from(context).createView(
                        name, null, attrs
                    )
                }
            }

        } catch (e: Exception) {
            null
        }
        value?.let {
            val binder = (registry.value as Map<String, TextResourceBinder>)[name]
            if (null != binder) {
                // Remember the string resource of the first "text" attribute for this view
                val attrCount = attrs.attributeCount
                var i = 0
                if (attrCount > 0) {
                    do {
                        if (attrs.getAttributeName(i) == "text") {
                            // This yields -1 when text is a literal string rather than a resource
                            // reference, so only resource references are recorded. The loop stops
                            // at the first text attribute either way.
                            @StringRes val textResId = attrs.getAttributeResourceValue(i, -1)
                            if (textResId != -1) {
                                binder.resourceIds[TextResourceBinder.viewKey(it)] = textResId
                            }
                            break
                        }
                        i++
                    } while (i < attrCount)
                }
            }
        }
        return value
    }
}
