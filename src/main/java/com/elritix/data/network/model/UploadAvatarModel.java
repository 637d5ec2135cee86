package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * The reply to an avatar upload (v1/user.avatar). avatarData is absent when nothing was
 * stored.
 */
public final class UploadAvatarModel {
    @Json(name = "data")
    public UploadAvatarDataModel avatarData;

    public UploadAvatarModel() {
    }
}
