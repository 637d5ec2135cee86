package com.elritix.data.network.request;

import com.squareup.moshi.Json;

/**
 * The body of v1/dj/collect_opt: "add" or "del" one drama of a section.
 */
public final class CollectDramaOptModel {
    @Json(name = "drama_id")
    public long dramaId;
    public String opt = "";
    @Json(name = "section_id")
    public int sectionId;

    public CollectDramaOptModel() {
    }

    public CollectDramaOptModel(long dramaId, String opt, int sectionId) {
        this.dramaId = dramaId;
        this.opt = opt;
        this.sectionId = sectionId;
    }
}
