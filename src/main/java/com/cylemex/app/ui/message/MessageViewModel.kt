package com.cylemex.app.ui.message

/** The message list's view model, under the name the screens and factories use. */
typealias MessageViewModel = NotificationViewModel

/** The message list view model's result steps, under the name the data layer's adapters use. */
typealias MessageCallback = NotificationViewModelCallback

/** A step of the message screens that takes one value (FeedBackDispatcher kind 26). */
typealias NotificationRecommendHandler = (Any?) -> Any?
