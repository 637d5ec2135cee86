package com.elritix.data.network.request;

import com.squareup.moshi.Json;

/**
 * The body of v1/book.batch: the ids of the books to fetch.
 */
public final class BookBatchModel {
    @Json(name = "book_ids")
    public int[] bookIds;
    public boolean simple;

    public BookBatchModel() {
    }

    public BookBatchModel(int[] bookIds, boolean simple) {
        this.bookIds = bookIds;
        this.simple = simple;
    }
}
