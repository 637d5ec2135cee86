package com.elritix.data.network.model;

import com.squareup.moshi.Json;
import java.util.Collections;
import java.util.List;

/**
 * One feedback entry of the user (v1/feedback.my_feedback_list): who wrote it, when (seconds), its text,
 * how many replies it has, its kind, whether a new reply waits and its images.
 */
public final class UserFeedModel {
    public int id;
    @Json(name = "nick_name")
    public String nickName = "";
    public String avatar = "";
    public long time;
    public String content = "";
    @Json(name = "back_count")
    public int backCount;
    public int type;
    @Json(name = "show_tips")
    public boolean showTips;
    public List<String> images = Collections.emptyList();

    public UserFeedModel() {
    }
}
