package com.cylemex.app.ui.settings.account

import popup.ItemDetail

/** A popup's intro text, which its detail carries as desc. */
val ItemDetail.intro: String get() = desc
