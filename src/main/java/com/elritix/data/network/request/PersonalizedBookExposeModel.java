package com.elritix.data.network.request;

import com.squareup.moshi.Json;
import java.util.List;

/**
 * The body of v1/pr2/book/show: the user and the ids of the books shown.
 */
public final class PersonalizedBookExposeModel {
    @Json(name = "user_id")
    public int userId;
    @Json(name = "book_ids")
    public List<String> bookIds;

    public PersonalizedBookExposeModel() {
    }

    public PersonalizedBookExposeModel(int userId, List<String> bookIds) {
        this.userId = userId;
        this.bookIds = bookIds;
    }
}
