package com.elritix.data.search.network.model.request;

/**
 * The body of v1/search.book_tags. Nothing reads its fields, so it keeps none; Moshi writes it by
 * reflection.
 */
public final class TagsSearchModel {
}
