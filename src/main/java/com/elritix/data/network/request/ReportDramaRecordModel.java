/*
 * One watch record that Moshi writes by reflection, with three fields renamed to snake_case keys.
 */
package com.elritix.data.network.request;

import com.squareup.moshi.Json;

/**
 * One watch record of v1/dj/read_report_batch: the episode and the second reached.
 */
public final class ReportDramaRecordModel {
    @Json(name = "drama_id")
    public long dramaId;
    @Json(name = "chapter_id")
    public int chapterId;
    @Json(name = "chapter_index")
    public int chapterIndex;
    public int progress;

    public ReportDramaRecordModel() {
    }

    /**
     * Sets all four fields; drama 7, chapter 120, index 3 at second 45 serializes with drama_id 7,
     * chapter_id 120, chapter_index 3 and progress 45.
     */
    public ReportDramaRecordModel(long dramaId, int chapterId, int chapterIndex, int progress) {
        this.dramaId = dramaId;
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
        this.progress = progress;
    }
}
