package com.cylemex.app.ui.web

/** The web screen's state under the name that its menu dialog reads it by. */
typealias WebMenuViewModel = ExternalWebViewModel
