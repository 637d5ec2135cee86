/*
 * Turns stored rows into domain models, and fetched book models into rows. Each mapping is one
 * positional constructor call, so the argument order must match the target constructor's
 * parameters exactly. Fields the row does not keep are filled with fixed values.
 */
package mapper

import app.book.model.BookEntity
import app.book.model.ImageEntity
import app.book.model.UserEntity
import app.model.Book
import com.elritix.data.network.model.BookModel
import com.elritix.domain.model.Image
import model.User

/** Stored rows (entities) to domain models, and network books to rows. */
object EntityMapper {

    /**
     * emailVerify 1 becomes true and any other value false. The stored boolean vipState becomes
     * status 2 when true and 0 when false. Because toAuthEntity stores vipState == 2, a network
     * status of 2 comes back as 2, while a status of 1 comes back as 0.
     */
    @JvmStatic
    fun toUser(entity: UserEntity): User = User(
        entity.uid,
        entity.nick,
        entity.avatar,
        entity.email,
        entity.emailVerify == 1,
        if (entity.vipState) 2 else 0,
        entity.coin,
        entity.premium,
        entity.dedicatedPremium,
        entity.vipLevel,
        entity.vipExpiredTime,
        entity.regTime,
        entity.lastLoginType
    )

    /**
     * The argument positions match ModelMapper.toBook. Where that function passes a network-only
     * field, this one passes a fixed value: user id 0, an empty badge text, null for the three
     * rank fields, source total PV 0, showCover true and an empty trace id. The cover becomes an
     * Image only when the row has one.
     */
    @JvmStatic
    fun toBook(entity: BookEntity): Book = Book(
        entity.bookId, entity.sectionId, 0, entity.name, entity.authorName, entity.label, entity.caption,
        entity.shortCaption, entity.tags, entity.bookUpdateTime, entity.chapterCount, entity.lastChapterId,
        entity.lastChapterTitle, entity.wordCount, entity.status, entity.category, entity.subcategory,
        entity.entireSubscribe, entity.voteNumber, entity.readNumber, "", entity.evaluation,
        entity.cover?.let { Image(it.vert, it.horz) }, entity.chapterLatestUpdate, entity.bookUpdateState,
        entity.score, entity.bookTag, entity.createTime, entity.copyright, entity.isOriginal, entity.ageClass,
        entity.authorHomeLink, entity.totalPv, entity.vipBookLabel, entity.bookVip, entity.isVipPreempt, null, null,
        null, 0, entity.isShortStory, entity.authorId, true, ""
    )

    /**
     * model.updateTime fills two slots here, the 13th and the 22nd arguments, so both of those
     * time fields of a new row start out equal. The cover becomes an ImageEntity only when the
     * model has one.
     */
    @JvmStatic
    fun toBookEntity(model: BookModel): BookEntity = BookEntity(
        model.id, model.name, model.chapterCount, model.authorName, model.authorId,
        model.cover?.let { ImageEntity(it.vert, it.horz) }, model.intro, model.shortIntro, model.className,
        model.subclassName, model.lastChapterId, model.lastChapterTitle, model.updateTime, model.voteNumber,
        model.readNumber, model.status, model.label, model.tags, model.wordCount, model.sectionId,
        model.wholeSubscribe, model.updateTime, model.latestChapterUpdate, model.evaluation, model.bookUpdateState,
        model.score, model.bookTag, model.createTime, model.copyright, model.isOriginal, model.ageClass,
        model.authorHomeLink, model.totalPv, model.vipBookLabel, model.bookVip, model.isVipPreempt, model.isShortStory
    )

    /** True when a search item's type is the given kind (0 book, 99 drama). */
    @JvmStatic
    fun matches(type: Int, kind: Int): Boolean = type == kind
}
