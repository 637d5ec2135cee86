package com.cylemex.app.ui.web

/**
 * The buttons of the web page menu that act on the page.
 */
enum class Action {
    back,
    reload,
    foward,
    photo
}
