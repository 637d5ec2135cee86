package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * The notification counts of the user centre (v1/notification.usercenterV3): seven badge
 * slots, each absent when it has nothing to show.
 */
public final class UserBadgeModel {
    @Json(name = "first_badge")
    public BadgeModel firstBadge;
    @Json(name = "second_badge")
    public BadgeModel secondBadge;
    @Json(name = "third_badge")
    public BadgeModel thirdBadge;
    @Json(name = "fourth_badge")
    public BadgeModel fourthBadge;
    @Json(name = "fifth_badge")
    public BadgeModel fifthBadge;
    @Json(name = "sixth_badge")
    public BadgeModel sixthBadge;
    @Json(name = "seventh_badge")
    public BadgeModel seventhBadge;

    public UserBadgeModel() {
    }
}
