package model

import app.model.BadgeItem

/** The badges of the user centre's seven slots; an absent badge is null. */
data class UserBadges(
    val first: BadgeItem?,
    val second: BadgeItem?,
    val third: BadgeItem?,
    val fourth: BadgeItem?,
    val fifth: BadgeItem?,
    val sixth: BadgeItem?,
    val seventh: BadgeItem?
) {
    /** The message centre's badge (unread messages): the first slot. */
    val messageBadge: BadgeItem?
        get() = first

    /** The help centre's badge: the second slot. */
    val helpCenter: BadgeItem?
        get() = second
}
