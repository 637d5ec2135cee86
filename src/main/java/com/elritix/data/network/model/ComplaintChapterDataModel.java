package com.elritix.data.network.model;

/**
 * The "data" of a complaint reply. Nothing reads its fields, so it keeps none; Moshi reads it by
 * reflection and skips what the server sends.
 */
public final class ComplaintChapterDataModel {
}
