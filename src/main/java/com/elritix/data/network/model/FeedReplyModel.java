package com.elritix.data.network.model;

import com.squareup.moshi.Json;
import java.util.Collections;
import java.util.List;

/**
 * The staff reply to a feedback entry. createTime is in seconds.
 */
public final class FeedReplyModel {
    public int id;
    public String content = "";
    public String author = "";
    @Json(name = "create_time")
    public long createTime;
    public List<String> items = Collections.emptyList();

    public FeedReplyModel() {
    }
}
