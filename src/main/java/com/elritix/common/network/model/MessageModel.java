package com.elritix.common.network.model;

/**
 * A plain reply: a code and its message.
 */
public final class MessageModel {
    public int code;
    public String desc = "";

    public MessageModel() {
    }

    public MessageModel(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
