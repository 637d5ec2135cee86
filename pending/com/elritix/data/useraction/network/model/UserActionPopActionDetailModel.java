package com.elritix.data.useraction.network.model;

import com.squareup.moshi.Json;
import java.util.Collections;
import java.util.List;

/**
 * What one user-action popup shows: its texts, image, tracking values and, for an image
 * popup, the cancel and confirm tap areas (left, top, right, bottom).
 */
public final class UserActionPopActionDetailModel {
    public int id;
    public String title = "";
    public String content = "";
    @Json(name = "button_text")
    public String buttonText = "";
    @Json(name = "image_url")
    public String imageUrl = "";
    @Json(name = "track_type")
    public String trackType = "";
    @Json(name = "track_source")
    public String trackSource = "";
    @Json(name = "track_extra")
    public String trackExtra = "";
    @Json(name = "cancel_area")
    public List<Float> cancelArea = Collections.emptyList();
    @Json(name = "confirm_area")
    public List<Float> confirmArea = Collections.emptyList();

    public UserActionPopActionDetailModel() {
    }
}
