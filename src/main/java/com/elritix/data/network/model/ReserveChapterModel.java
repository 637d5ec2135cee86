package com.elritix.data.network.model;

/**
 * The reply of v1/book/userFreeChapters. Nothing reads its fields, so it keeps none; Moshi reads it by reflection
 * and skips what the server sends.
 */
public final class ReserveChapterModel {
}
