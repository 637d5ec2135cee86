package com.cylemex.app.ui.search.hint

/** A step that updates the search hint lists with one value (CallbackWrapper kinds 11 and 12). */
typealias HintListUpdater = (Any?) -> Any?
