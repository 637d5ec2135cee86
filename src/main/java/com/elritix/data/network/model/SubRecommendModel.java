package com.elritix.data.network.model;

import java.util.Collections;
import java.util.List;

/**
 * The recommendation blocks of a channel page (v1/channel.index).
 */
public final class SubRecommendModel {
    public List<StoreRecommendModel> recommends = Collections.emptyList();

    public SubRecommendModel() {
    }
}
