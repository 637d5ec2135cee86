package app.ui.discover

import app.model.ChannelItem

/** A theater channel's id: the first value it is built with ("home" for the home feed). */
val ChannelItem.id: String get() = name
