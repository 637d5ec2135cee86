package com.elritix.data.network.model;

/**
 * One feedback entry: the reply, if any, and the user's own entry.
 */
public final class FeedDetailModel {
    public FeedReplyModel reply;
    public UserFeedModel user;

    public FeedDetailModel() {
    }
}
