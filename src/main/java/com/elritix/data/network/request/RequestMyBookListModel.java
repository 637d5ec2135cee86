package com.elritix.data.network.request;

/**
 * The body of v1/sd/getMyList. Nothing reads its fields, so it keeps none; Moshi writes it by reflection.
 */
public final class RequestMyBookListModel {
}
