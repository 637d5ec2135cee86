package com.elritix.common.network.model;

/**
 * One page of a paged list. Nothing reads its fields, so it keeps none; Moshi reads it by
 * reflection and skips what the server sends.
 */
public final class PaginationModel<T> {
}
