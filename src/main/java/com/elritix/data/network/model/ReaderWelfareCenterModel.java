/*
 * Holds three feature switches from v1/version.system_switch. Each starts as a fresh
 * ReaderWelfareModel, so an omitted switch is non-null, with an empty link and off.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * The feature switches (v1/version.system_switch).
 */
public final class ReaderWelfareCenterModel {
    @Json(name = "welfare_center")
    public ReaderWelfareModel welfareCenter = new ReaderWelfareModel();
    @Json(name = "similar_book_popup")
    public ReaderWelfareModel similarBookPupop = new ReaderWelfareModel();
    @Json(name = "ads_tips_popup")
    public ReaderWelfareModel adsTipsPopup = new ReaderWelfareModel();

    public ReaderWelfareCenterModel() {
    }
}
