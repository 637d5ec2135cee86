package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * One menu entry of the "mine" page.
 */
public final class MotionMenuModel {
    public String name = "";
    public String icon = "";
    public int type;
    public String url = "";
    public String title = "";
    public int sort;
    @Json(name = "bg_color")
    public String bgColor = "";
    public String desc = "";
    /** Which menu row the entry sits in: "up" for the upper one. */
    public String position = "";

    public MotionMenuModel() {
    }
}
