package com.elritix.data.network.request;

/**
 * The body of v1/user.snscancel: the sign-in service to unbind.
 */
public final class SnsModel {
    public String sns = "";

    public SnsModel() {
    }

    public SnsModel(String sns) {
        this.sns = sns;
    }
}
