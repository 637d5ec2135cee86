package model

import app.model.BadgeItem

/** The user centre's badges (v1/notification.usercenterV3) under the names the main and mine screens read them. */
typealias BadgeData = UserBadges
typealias BadgeInfo = UserBadges

/** The unread site-message badge: the first slot, where the server counts unread messages. */
val UserBadges.messageBadge: BadgeItem?
    get() = first

/** The help centre's notice (a reply to the user's feedback): the second slot. */
val UserBadges.helpCenter: BadgeItem?
    get() = second

/** The theater page's message dot reads the same badge as [messageBadge]. */
val UserBadges.badge: BadgeItem?
    get() = first

/** A badge's unread count. */
val BadgeItem.count: Int
    get() = unreadNum
