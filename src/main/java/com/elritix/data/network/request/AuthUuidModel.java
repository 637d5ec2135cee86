package com.elritix.data.network.request;

import com.squareup.moshi.Json;

/**
 * The body of a guest registration (v1/user.auto_register). authToken is the hash of the
 * device id and timestamp (milliseconds); the device id goes in the Device-Uuid header.
 */
public final class AuthUuidModel {
    public String code = "";
    public long timestamp;
    @Json(name = "auth_token")
    public String authToken = "";

    public AuthUuidModel() {
    }

    public AuthUuidModel(String code, long timestamp, String authToken) {
        this.code = code;
        this.timestamp = timestamp;
        this.authToken = authToken;
    }
}
