/*
 * Holds one book as read from the server's JSON. @Json binds each field to its snake_case key, and
 * string fields start empty, so a key the server leaves out gives "" rather than null.
 */
package com.elritix.data.network.model;

import com.elritix.common.network.model.ImageModel;
import com.squareup.moshi.Json;

/**
 * A book or drama as the server sends it. Times are in seconds.
 */
public final class BookModel {
    @Json(name = "book_id")
    public int id;
    @Json(name = "section_id")
    public int sectionId;
    @Json(name = "user_id")
    public int userId;
    @Json(name = "book_name")
    public String name = "";
    @Json(name = "author_name")
    public String authorName = "";
    public String label = "";
    public String intro = "";
    @Json(name = "short_intro")
    public String shortIntro = "";
    public String tags = "";
    @Json(name = "update_time")
    public long updateTime;
    @Json(name = "chapter_count")
    public int chapterCount;
    @Json(name = "last_chapter_id")
    public int lastChapterId;
    @Json(name = "last_chapter_title")
    public String lastChapterTitle = "";
    @Json(name = "word_count")
    public int wordCount;
    public int status;
    @Json(name = "class_name")
    public String className = "";
    @Json(name = "subclass_name")
    public String subclassName = "";
    @Json(name = "whole_subscribe")
    public boolean wholeSubscribe;
    @Json(name = "vote_number")
    public int voteNumber;
    @Json(name = "read_number")
    public int readNumber;
    @Json(name = "badge_text")
    public String badgeText = "";
    public String evaluation = "";
    @Json(name = "book_cover")
    public ImageModel cover;
    @Json(name = "latest_chapter_update")
    public long latestChapterUpdate;
    @Json(name = "book_update_state")
    public boolean bookUpdateState;
    public float score;
    @Json(name = "book_tag")
    public String bookTag = "";
    @Json(name = "create_time")
    public long createTime;
    public String copyright = "";
    @Json(name = "is_original")
    public int isOriginal;
    @Json(name = "age_class")
    public String ageClass = "";
    @Json(name = "author_home_link")
    public String authorHomeLink = "";
    /**
     * totalPv is a string that starts at "0". sourceTotalPv further down is a separate int.
     */
    @Json(name = "total_pv")
    public String totalPv = "0";
    @Json(name = "vip_book_label")
    public int vipBookLabel;
    @Json(name = "book_vip")
    public int bookVip;
    @Json(name = "is_vip_preempt")
    public int isVipPreempt;
    /**
     * This is a boxed Integer, so a missing rank_group_id stays null, not 0. rankId works the same
     * way.
     */
    @Json(name = "rank_group_id")
    public Integer rankGroupId;
    /**
     * rankType and dataId have no initializer, so they stay null when absent.
     */
    @Json(name = "rank_type")
    public String rankType;
    @Json(name = "data_id")
    public String dataId;
    @Json(name = "source_total_pv")
    public int sourceTotalPv;
    @Json(name = "is_short_story")
    public boolean isShortStory;
    @Json(name = "author_id")
    public int authorId;
    @Json(name = "show_cover")
    public boolean showCover;
    @Json(name = "trace_id")
    public String traceId = "";
    @Json(name = "rank_id")
    public Integer rankId;

    /**
     * Moshi's class adapter builds the object through this no-argument constructor, so the field
     * initializers act as defaults.
     */
    public BookModel() {
    }
}
