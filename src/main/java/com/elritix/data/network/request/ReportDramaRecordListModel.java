package com.elritix.data.network.request;

import com.squareup.moshi.Json;
import java.util.List;

/**
 * The body of v1/dj/read_report_batch: the watch records of a section.
 */
public final class ReportDramaRecordListModel {
    @Json(name = "section_id")
    public int sectionId;
    public List<ReportDramaRecordModel> records;

    public ReportDramaRecordListModel() {
    }

    public ReportDramaRecordListModel(int sectionId, List<ReportDramaRecordModel> records) {
        this.sectionId = sectionId;
        this.records = records;
    }
}
