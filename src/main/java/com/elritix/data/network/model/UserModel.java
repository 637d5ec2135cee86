/*
 * Holds the profile fields that Moshi fills by reflection; snake_case keys map through @Json and
 * the rest match by field name.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * The user's profile (v1/user.info), also the user part of a sign-in reply.
 * Times are in seconds.
 */
public final class UserModel {
    /**
     * A missing key leaves numbers at 0, booleans false and strings empty, because the no-argument
     * constructor keeps the field initialisers.
     */
    public int id;
    public String nickname = "";
    public String avatar = "";
    public String email = "";
    public String mobile = "";
    public int gender;
    @Json(name = "register_time")
    public long registerTime;
    public int coin;
    @Json(name = "vip_expire_time")
    public long vipExpireTime;
    @Json(name = "last_active_time")
    public long lastActiveTime;
    public int premium;
    @Json(name = "dedicated_premium")
    public int dedicatedPremium;
    public int level;
    public boolean vip;
    @Json(name = "first_login")
    public boolean firstLogin;
    @Json(name = "check_in_days")
    public int checkInDays;
    @Json(name = "vip_level")
    public int vipLevel;
    @Json(name = "vip_state")
    public int vipState;
    public String token = "";

    public UserModel() {
    }
}
