package com.elritix.data.network.model;

/**
 * One channel of a section: its name and the link it opens.
 */
public final class DiscoverChannelModel {
    public String name = "";
    public String url = "";

    public DiscoverChannelModel() {
    }
}
