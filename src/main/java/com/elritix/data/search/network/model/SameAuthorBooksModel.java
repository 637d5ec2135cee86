package com.elritix.data.search.network.model;

/**
 * The reply of v1/search.same_author_new. Nothing reads its fields, so it keeps none; Moshi reads it by reflection
 * and skips what the server sends.
 */
public final class SameAuthorBooksModel {
}
