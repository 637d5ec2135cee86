/*
 * The four actions a web screen can request.
 */
package com.cylemex.app.ui.web

enum class Action {

    REFRESH,

    BACK,

    FORWARD,

    REPORT;
}
