package model

import app.model.BadgeItem

/** The user centre's badges (v1/notification.usercenterV3) under the names the main and mine screens read them. */
typealias BadgeData = UserBadges
typealias BadgeInfo = UserBadges

/** The theater page's message dot reads the message badge (the first slot). */
val UserBadges.badge: BadgeItem?
    get() = first
