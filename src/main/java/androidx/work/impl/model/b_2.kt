/*
 * Holds one Room insert adapter per table, chosen by kind. createQuery gives that table's INSERT
 * OR REPLACE statement, and bind fills its placeholders from the row, cast to the table's entity
 * type, in the statement's column order. Room asks for the query when it first prepares the
 * adapter's shared statement, then calls bind for each row passed to e or f. The two whens must
 * list the same kinds and stay aligned column by column. User rows are bound through the
 * companion's bindUser, and nullable strings through bindNullable, so a null reaches its column as
 * SQL NULL.
 */
package androidx.work.impl.model

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.book.model.BookEntity
import app.book.model.BookShelfEntity
import app.book.model.DramaCollectEntity
import app.book.model.DramaRecordEntity
import app.book.model.ReadingStatisticEntity
import app.book.model.UserEntity
import app.entity.ShowTimeEntity

/**
 * The Room insert adapters of the app's DAOs in one class; kind picks the table: 9 book_shelf,
 * 14 reading_statistic, 16 user, 20 drama_record, 21 drama_collect, 22 search_keyword_history,
 * 23 book, 25 user_action_show_time. Every insert replaces a row with the same key.
 */
class b_2(database: RoomDatabase, @JvmField val kind: Int) : EntityInsertionAdapter<Any?>(database) {

    /**
     * The query is read only when the statement is first prepared, so an unsupported kind throws
     * this IllegalStateException on the first insert, not when the adapter is built. With OR
     * REPLACE, any existing row that clashes on a key or unique column is deleted before the new
     * one is written.
     */
    override fun createQuery(): String = when (kind) {
        // There are 25 columns, matched by the 25 binds under kind 9 in bind; vert and horz come
        // last because they are read from the nested cover.
        9 -> "INSERT OR REPLACE INTO `book_shelf` (`userId`,`sectionId`,`bookStatus`,`bookUpdate`,`bookChapters`," +
            "`lastChapterId`,`lastChapterTitle`,`isGive`,`bookId`,`bookName`,`subClassName`,`badgeText`,`badgeColor`," +
            "`tId`,`folderName`,`orderFile`,`order`,`top`,`createTime`,`bookUpdateState`,`bookChecked`,`totalPv`," +
            "`sourceTotalPv`,`vert`,`horz`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        14 -> "INSERT OR REPLACE INTO `reading_statistic` (`date`,`userId`,`totalTimeSeconds`,`pendingTimeSeconds`) " +
            "VALUES (?,?,?,?)"
        16 -> "INSERT OR REPLACE INTO `user` (`uid`,`nick`,`avatar`,`mobile`,`email`,`email_verify`,`regTime`," +
            "`vipLevel`,`vipTime`,`vipExpiredTime`,`coin`,`premium`,`dedicated_premium`,`checkedIn`,`vipState`," +
            "`lastLoginType`,`token`,`lastLoginTime`,`followAuthorNumber`,`user_identity`,`user_short_story`) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // drama_record and drama_collect have the same six columns, and kinds 20 and 21 bind them
        // in the same order.
        20 -> "INSERT OR REPLACE INTO `drama_record` (`dramaId`,`userId`,`sectionId`,`dramaEps`,`dramaSecond`," +
            "`updateTime`) VALUES (?,?,?,?,?,?)"
        21 -> "INSERT OR REPLACE INTO `drama_collect` (`dramaId`,`userId`,`sectionId`,`dramaEps`,`dramaSecond`," +
            "`updateTime`) VALUES (?,?,?,?,?,?)"
        22 -> "INSERT OR REPLACE INTO `search_keyword_history` (`keyword`) VALUES (?)"
        // There are 38 columns; the last two, vert and horz, come from the book's cover and may be
        // null.
        23 -> "INSERT OR REPLACE INTO `book` (`bookId`,`name`,`chapterCount`,`authorName`,`authorId`,`caption`," +
            "`shortCaption`,`category`,`subcategory`,`lastChapterId`,`lastChapterTitle`,`chapterUpdateTime`," +
            "`voteNumber`,`readNumber`,`status`,`label`,`tags`,`wordCount`,`sectionId`,`entireSubscribe`," +
            "`bookUpdateTime`,`chapterLatestUpdate`,`evaluation`,`bookUpdateState`,`score`,`bookTag`,`createTime`," +
            "`copyright`,`isOriginal`,`ageClass`,`authorHomeLink`,`totalPv`,`vipBookLabel`,`bookVip`,`isVipPreempt`," +
            "`isShortStory`,`vert`,`horz`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?)"
        25 -> "INSERT OR REPLACE INTO `user_action_show_time` (`id`,`showTime`,`floatDialogClose`) VALUES (?,?,?)"
        else -> throw IllegalStateException("No insert statement for kind $kind")
    }

    /**
     * Indexes start at 1 and follow the column list that createQuery gives for the same kind. The
     * cast throws ClassCastException when a row of another type reaches this adapter.
     */
    override fun bind(statement: SupportSQLiteStatement, value: Any?) {
        when (kind) {
            9 -> {
                val entity = value as BookShelfEntity
                statement.bindLong(1, entity.userId.toLong())
                statement.bindLong(2, entity.sectionId.toLong())
                statement.bindLong(3, entity.bookStatus.toLong())
                statement.bindLong(4, entity.bookUpdate)
                statement.bindLong(5, entity.bookChapters.toLong())
                statement.bindLong(6, entity.lastChapterId.toLong())
                statement.bindString(7, entity.lastChapterTitle)
                statement.bindLong(8, entity.isGive.toLong())
                statement.bindLong(9, entity.bookId.toLong())
                statement.bindString(10, entity.bookName)
                statement.bindString(11, entity.subClassName)
                statement.bindString(12, entity.badgeText)
                statement.bindString(13, entity.badgeColor)
                statement.bindString(14, entity.tId)
                statement.bindString(15, entity.folderName)
                // orderFile and order are bound as doubles, so fractional sort positions are kept.
                statement.bindDouble(16, entity.orderFile.toDouble())
                statement.bindDouble(17, entity.order.toDouble())
                statement.bindLong(18, entity.top.toLong())
                statement.bindLong(19, entity.createTime)
                // Booleans are bound as 1 or 0, the integer form SQLite stores them in.
                statement.bindLong(20, if (entity.bookUpdateState) 1L else 0L)
                statement.bindLong(21, entity.bookChecked.toLong())
                statement.bindString(22, entity.totalPv)
                statement.bindLong(23, entity.sourceTotalPv.toLong())
                // With no cover, both vert and horz are bound as NULL rather than left out, so
                // every placeholder still gets a value.
                bindNullable(statement, 24, entity.cover?.vert)
                bindNullable(statement, 25, entity.cover?.horz)
            }
            14 -> {
                val entity = value as ReadingStatisticEntity
                // For example, a row with date 3, userId 5, totalTimeSeconds 300 and
                // pendingTimeSeconds 60 binds 3, 5, 300 and 60 to indexes 1 to 4, each widened to
                // Long.
                statement.bindLong(1, entity.date.toLong())
                statement.bindLong(2, entity.userId.toLong())
                statement.bindLong(3, entity.totalTimeSeconds.toLong())
                statement.bindLong(4, entity.pendingTimeSeconds.toLong())
            }
            16 -> bindUser(statement, value as UserEntity)
            20 -> {
                val record = value as DramaRecordEntity
                // dramaId is already a Long and is bound as it is; the other integer fields are
                // widened.
                statement.bindLong(1, record.dramaId)
                statement.bindLong(2, record.userId.toLong())
                statement.bindLong(3, record.sectionId.toLong())
                statement.bindLong(4, record.dramaEps.toLong())
                statement.bindLong(5, record.dramaSecond.toLong())
                statement.bindLong(6, record.updateTime)
            }
            21 -> {
                val collect = value as DramaCollectEntity
                statement.bindLong(1, collect.dramaId)
                statement.bindLong(2, collect.userId.toLong())
                statement.bindLong(3, collect.sectionId.toLong())
                statement.bindLong(4, collect.dramaEps.toLong())
                statement.bindLong(5, collect.dramaSecond.toLong())
                statement.bindLong(6, collect.updateTime)
            }
            22 -> statement.bindString(1, (value as entity.SearchKeyword).keyword)
            23 -> {
                val book = value as BookEntity
                statement.bindLong(1, book.bookId.toLong())
                statement.bindString(2, book.name)
                statement.bindLong(3, book.chapterCount.toLong())
                statement.bindString(4, book.authorName)
                statement.bindLong(5, book.authorId.toLong())
                statement.bindString(6, book.caption)
                statement.bindString(7, book.shortCaption)
                statement.bindString(8, book.category)
                statement.bindString(9, book.subcategory)
                statement.bindLong(10, book.lastChapterId.toLong())
                statement.bindString(11, book.lastChapterTitle)
                statement.bindLong(12, book.chapterUpdateTime)
                statement.bindLong(13, book.voteNumber.toLong())
                statement.bindLong(14, book.readNumber.toLong())
                statement.bindLong(15, book.status.toLong())
                statement.bindString(16, book.label)
                statement.bindString(17, book.tags)
                statement.bindLong(18, book.wordCount.toLong())
                statement.bindLong(19, book.sectionId.toLong())
                statement.bindLong(20, if (book.entireSubscribe) 1L else 0L)
                statement.bindLong(21, book.bookUpdateTime)
                statement.bindLong(22, book.chapterLatestUpdate)
                statement.bindString(23, book.evaluation)
                statement.bindLong(24, if (book.bookUpdateState) 1L else 0L)
                // score is bound as a double.
                statement.bindDouble(25, book.score.toDouble())
                statement.bindString(26, book.bookTag)
                statement.bindLong(27, book.createTime)
                statement.bindString(28, book.copyright)
                statement.bindLong(29, book.isOriginal.toLong())
                statement.bindString(30, book.ageClass)
                statement.bindString(31, book.authorHomeLink)
                statement.bindString(32, book.totalPv)
                statement.bindLong(33, book.vipBookLabel.toLong())
                statement.bindLong(34, book.bookVip.toLong())
                statement.bindLong(35, book.isVipPreempt.toLong())
                statement.bindLong(36, if (book.isShortStory) 1L else 0L)
                // These are bound as NULL when the book has no cover, the same as for kind 9.
                bindNullable(statement, 37, book.cover?.vert)
                bindNullable(statement, 38, book.cover?.horz)
            }
            25 -> {
                val shown = value as ShowTimeEntity
                statement.bindLong(1, shown.id.toLong())
                statement.bindLong(2, shown.showTime.toLong())
                // floatDialogClose is stored as 1 or 0.
                statement.bindLong(3, if (shown.floatDialogClose) 1L else 0L)
            }
            else -> throw IllegalStateException("No insert statement for kind $kind")
        }
    }

    /** Inserts one row. */
    fun e(entity: Any?) {
        // Room's insert takes the shared statement, binds it through bind, executes it and
        // releases it. This method opens no transaction itself.
        insert(entity)
    }

    /** Inserts every row of the list. */
    fun f(entities: Iterable<Any?>) {
        // Each item reuses the one statement and is bound and executed in turn. If a row fails,
        // the loop stops, and rows already executed stay written unless the caller holds a
        // transaction.
        insert(entities)
    }

    companion object {
        /** Binds the 21 columns of a user row in table order. */
        @JvmStatic
        fun bindUser(statement: SupportSQLiteStatement, user: UserEntity) {
            statement.bindLong(1, user.uid.toLong())
            statement.bindString(2, user.nick)
            statement.bindString(3, user.avatar)
            statement.bindString(4, user.mobile)
            statement.bindString(5, user.email)
            // Indexes follow the user column list in createQuery for kind 16, so emailVerify goes
            // to email_verify and dedicatedPremium to dedicated_premium.
            statement.bindLong(6, user.emailVerify.toLong())
            statement.bindLong(7, user.regTime)
            statement.bindLong(8, user.vipLevel.toLong())
            statement.bindLong(9, user.vipTime)
            statement.bindLong(10, user.vipExpiredTime)
            statement.bindLong(11, user.coin.toLong())
            statement.bindLong(12, user.premium.toLong())
            statement.bindLong(13, user.dedicatedPremium.toLong())
            statement.bindLong(14, if (user.checkedIn) 1L else 0L)
            statement.bindLong(15, if (user.vipState) 1L else 0L)
            statement.bindLong(16, user.lastLoginType.toLong())
            // token and lastLoginTime are the only fields of this row that may be null; they are
            // written as SQL NULL, and every other field is bound as a value.
            bindNullable(statement, 17, user.token)
            val lastLoginTime = user.lastLoginTime
            // lastLoginTime is a nullable Long, so it is read into a local before the null check
            // and then bound as a long.
            if (lastLoginTime == null) statement.bindNull(18) else statement.bindLong(18, lastLoginTime)
            statement.bindLong(19, user.followAuthorNumber.toLong())
            statement.bindLong(20, user.userIdentity.toLong())
            statement.bindLong(21, if (user.isShortStoryUser) 1L else 0L)
        }

        /**
         * Used for the nullable text columns: the cover's vert and horz, and the user's token.
         */
        private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        }
    }
}
