/*
 * Moshi fills these fields by reflection, with @Json mapping snake_case keys and the other fields
 * using their own names. A key the reply lacks leaves strings at "", ints at 0 and abTest false.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * The newest version and how to get it (v1/version.update_tips).
 */
public final class AppVersionNewModel {
    public String content = "";
    @Json(name = "download_url")
    public String downloadUrl = "";
    @Json(name = "forced_update")
    public int forcedUpdate;
    @Json(name = "site_name")
    public String siteName = "";
    public String title = "";
    @Json(name = "update_version")
    public int updateVersion;
    public String version = "";
    @Json(name = "version_code")
    public int versionCode;
    @Json(name = "ab_test")
    public boolean abTest;

    public AppVersionNewModel() {
    }
}
