package com.elritix.data.useraction.network.model;

import com.elritix.data.network.model.BookModel;
import com.squareup.moshi.Json;
import java.util.Collections;
import java.util.List;

/**
 * What one popup shows and when: its kind, its time window (seconds) and how often it may show, its
 * texts and cover, the page it belongs to, its books and, for an image popup, the cancel and confirm tap
 * areas (left, top, right, bottom).
 */
public final class UserActionPopActionDetailModel {
    public int id;
    @Json(name = "dialog_type")
    public int dialogType;
    @Json(name = "start_time")
    public long startTime;
    @Json(name = "end_time")
    public long endTime;
    @Json(name = "frequency_type")
    public int frequencyType;
    public int interval;
    public String title = "";
    public String desc = "";
    @Json(name = "check_text")
    public String checkText = "";
    @Json(name = "cover_url")
    public String coverUrl = "";
    public String link = "";
    @Json(name = "class_name")
    public String className = "";
    @Json(name = "section_name")
    public String sectionName = "";
    @Json(name = "page_name")
    public String pageName = "";
    public List<BookModel> books = Collections.emptyList();
    @Json(name = "cancel_area")
    public List<Float> cancelArea = Collections.emptyList();
    @Json(name = "confirm_area")
    public List<Float> confirmArea = Collections.emptyList();

    public UserActionPopActionDetailModel() {
    }
}
