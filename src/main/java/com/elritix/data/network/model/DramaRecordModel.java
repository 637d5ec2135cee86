package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * One watched drama of the user's history: the episode and second reached. updateTime is in
 * seconds.
 */
public final class DramaRecordModel {
    @Json(name = "drama_id")
    public long dramaId;
    @Json(name = "section_id")
    public int sectionId;
    @Json(name = "drama_eps")
    public int dramaEps;
    @Json(name = "drama_second")
    public int dramaSecond;
    @Json(name = "update_time")
    public long updateTime;

    public DramaRecordModel() {
    }
}
