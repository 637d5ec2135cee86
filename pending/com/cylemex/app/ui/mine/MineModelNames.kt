package com.cylemex.app.ui.mine

import app.model.ActOperationList
import app.model.CollectEntry
import app.model.MotionMenu
import com.elritix.domain.model.ActOperation

// The names under which the Mine tab reads the data layer's models.

/** A watch record's episode, second and save time, as FeedListCallback pairs them with the dramas. */
val CollectEntry.index: Int get() = episode
val CollectEntry.second: Int get() = progress
val CollectEntry.collectTime: Long get() = watchTime

/** A menu row: its list ("up" = the upper list), icon, badge kind (1 dot, 2/3 text), badge text and colour. */
val MotionMenu.position: String get() = name
val MotionMenu.iconUrl: String get() = icon
val MotionMenu.badge: Int get() = type
val MotionMenu.badgeText: String get() = desc
val MotionMenu.badgeColor: String get() = bgColor

/** The activity banner's operations and the server's count of them. */
val ActOperationList.count: Int get() = total
@Suppress("UNCHECKED_CAST")
val ActOperationList.operations: List<ActOperation> get() = list as List<ActOperation>

/** An operation's event id: its id, as the banner's event_banner_show event reports it. */
val ActOperation.eventId: String get() = id.toString()
