package com.elritix.data.network.model;

/**
 * Where an uploaded avatar is stored.
 */
public final class UploadAvatarDataModel {
    public String url;

    public UploadAvatarDataModel() {
    }
}
