/*
 * Scrolls the collect list back to its first item, and is posted after new collect data is set.
 */
package com.cylemex.app.ui.collect

import app.binding.CollectListBinding

class ScrollToTopTask(val fragment: CollectFragment) : Runnable {
    override fun run() {
        (fragment.binding!! as CollectListBinding).collectList.scrollToPosition(0)
    }
}
