/*
 * Carries the reported read day and the ids of finished books.
 */
package com.elritix.data.network.model;

import com.squareup.moshi.Json;
import java.util.Collections;
import java.util.List;

/**
 * The reply to a reading-time report (v1/report.reading).
 */
public final class ReadingReportModel {
    @Json(name = "read_day")
    public String readDay = "";
    /**
     * The default is the immutable shared empty list, so adding to it throws.
     */
    @Json(name = "finish_book_ids")
    public List<Integer> finishBookIds = Collections.emptyList();

    public ReadingReportModel() {
    }
}
