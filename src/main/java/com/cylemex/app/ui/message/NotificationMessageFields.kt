package com.cylemex.app.ui.message

import app.model.NotificationMessage

// The names the message rows read a message by (times in seconds).

/** The message text under its title. */
val NotificationMessage.desc: String get() = content

/** When the message was sent. */
val NotificationMessage.time: Long get() = createTime

/** The page "view more" opens; empty when there is none. */
val NotificationMessage.moreUrl: String get() = link

/** The message's image (activity and book rows). */
val NotificationMessage.imageUrl: String get() = coverUrl
val NotificationMessage.image: String get() = coverUrl

/** Read state: 0 = unread, which shows the hint dot. */
val NotificationMessage.hintType: Int get() = status
val NotificationMessage.hintStatus: Int get() = status

/** An activity's end time, shown as "Ends …" while it is set. */
val NotificationMessage.ongoingTime: Long get() = expireTime

/** Whether the row shows the message cut off behind "more" (the rows set it after layout). */
var NotificationMessage.expanded: Boolean
    get() = isFold
    set(value) {
        isFold = value
    }
var NotificationMessage.canExpand: Boolean
    get() = isFold
    set(value) {
        isFold = value
    }

/** The names the message tap's tracking reads: read state, the book, the image. */
val NotificationMessage.isRead: Int get() = status
val NotificationMessage.scheduledTask: app.model.Book? get() = book
val NotificationMessage.translations: String get() = coverUrl
