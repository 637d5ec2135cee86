package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * One message type of the message centre with its counts.
 */
public final class DLMessageTypeModel {
    public int id;
    public String name = "";
    public boolean highlighted;
    public int count;
    @Json(name = "new_count")
    public int newCount;

    public DLMessageTypeModel() {
    }
}
