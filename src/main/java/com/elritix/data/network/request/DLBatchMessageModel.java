package com.elritix.data.network.request;

/**
 * The body of the message-centre batch calls: the message ids.
 */
public final class DLBatchMessageModel {
    public int[] ids;

    public DLBatchMessageModel() {
    }

    public DLBatchMessageModel(int[] ids) {
        this.ids = ids;
    }
}
