package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * One badge of the user centre: whether it shows, its text and counts.
 */
public final class BadgeModel {
    public boolean show;
    public String message = "";
    public boolean multiparty;
    @Json(name = "unread_num")
    public int unreadNum;
    @Json(name = "max_reward_value")
    public int maxRewardValue;

    public BadgeModel() {
    }
}
