package com.elritix.data.network.model;

import java.util.Collections;
import java.util.List;

/**
 * The user's watch history as the server keeps it (v1/dj/read_list).
 */
public final class DramaRecordListModel {
    public List<DramaRecordModel> list = Collections.emptyList();

    public DramaRecordListModel() {
    }
}
