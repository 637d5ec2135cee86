package com.elritix.data.network.request;

import com.squareup.moshi.Json;
import java.util.List;

/**
 * The body of v1/dj/data_del and v1/dj/read_del: the drama ids of a section.
 */
public final class DeleteDramaRecordModel {
    public List<Long> ids;
    @Json(name = "section_id")
    public int sectionId;

    public DeleteDramaRecordModel() {
    }

    public DeleteDramaRecordModel(List<Long> ids, int sectionId) {
        this.ids = ids;
        this.sectionId = sectionId;
    }
}
