package com.cylemex.app.ui.message

/** The message list's view model, under the name the screens and factories use. */
typealias MessageViewModel = NotificationViewModel
