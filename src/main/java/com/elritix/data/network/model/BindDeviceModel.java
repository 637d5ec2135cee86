package com.elritix.data.network.model;

/**
 * The reply of v1/user.bind_device_number. Nothing reads its fields, so it keeps none; Moshi reads it by reflection
 * and skips what the server sends.
 */
public final class BindDeviceModel {
}
