package com.elritix.data.search.network.model.request;

/**
 * The body of v1/search.multi and v1/search.filters. Nothing reads its fields, so it keeps none; Moshi writes it by
 * reflection.
 */
public final class SearchModel {
}
