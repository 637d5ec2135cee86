package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * One switch of v1/version.system_switch: the link it opens (days) and whether it is on
 * (tokens).
 */
public final class ReaderWelfareModel {
    @Json(name = "deep_link")
    public String days = "";
    @Json(name = "is_open")
    public boolean tokens;

    public ReaderWelfareModel() {
    }

    /** The link, under the name the mappers read. */
    public String getDeepLink() {
        return days;
    }

    /** Whether the switch is on, under the name the mappers read. */
    public boolean isOpen() {
        return tokens;
    }
}
