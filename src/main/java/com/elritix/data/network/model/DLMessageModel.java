package com.elritix.data.network.model;

import com.squareup.moshi.Json;

/**
 * One message of the message centre. Times are in seconds; book is null for a message
 * about no book.
 */
public final class DLMessageModel {
    public int id;
    public String title = "";
    public String content = "";
    @Json(name = "cover_url")
    public String coverUrl = "";
    public String link = "";
    public int type;
    public int status;
    @Json(name = "book_id")
    public int bookId;
    @Json(name = "create_time")
    public long createTime;
    @Json(name = "expire_time")
    public long expireTime;
    public BookModel book;
    public String extra = "";

    public DLMessageModel() {
    }
}
