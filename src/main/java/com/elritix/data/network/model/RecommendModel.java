/*
 * Holds one recommendation list with its books.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;
import java.util.Collections;
import java.util.List;

/**
 * One recommendation list (v1/recommend.get). limitTime is in seconds.
 */
public final class RecommendModel {
    public int id;
    public String name = "";
    public int type;
    @Json(name = "limit_time")
    public long limitTime;
    /**
     * Starts as the immutable empty list, so a missing "data" key gives no books rather than null.
     */
    public List<BookModel> data = Collections.emptyList();

    public RecommendModel() {
    }
}
