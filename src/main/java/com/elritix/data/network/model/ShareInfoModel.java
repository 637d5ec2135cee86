/*
 * Holds the share's text, image, link and title; a key the reply lacks stays empty.
 */
package com.elritix.data.network.model;

/**
 * What a share shows (v1/share.info).
 */
public final class ShareInfoModel {
    public String content = "";
    public String img = "";
    public String link = "";
    public String title = "";

    public ShareInfoModel() {
    }
}
