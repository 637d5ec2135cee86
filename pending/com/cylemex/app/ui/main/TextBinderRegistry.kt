package com.cylemex.app.ui.main

import android.content.Context
import android.view.View
import app.common.TaggedHolder
import fennolor.TextResourceBinder

/** MainActivity's names for the text-binder registry (a TaggedHolder(1) holding a name → binder map). */
fun TaggedHolder.register(widgetName: String, binder: TextResourceBinder) = registerApplier(widgetName, binder)

/** Sets the recorded string resources again on every registered view below [root] (after a locale change). */
fun TaggedHolder.updateTexts(context: Context, root: View?) {
    if (root != null) applyToViews(context, root)
}
