/*
 * Converts network models into the app's domain models, one function per type, and composes them
 * where a model nests others. toStoreRecommend, toActOperationList and toReaderWelfareCenter map
 * each child through the matching function, and toBook maps its cover through toImage. Each
 * conversion is a positional constructor call, so argument order must follow the target's
 * parameters. Nothing here filters, sorts or checks values: lists keep the server's order, and a
 * missing cover stays null.
 */
package mapper

import app.model.ActOperationList
import app.model.Book
import app.model.ReaderWelfare
import app.model.ReaderWelfareCenter
import com.elritix.common.network.model.ImageModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.ReaderWelfareCenterModel
import com.elritix.data.network.model.ReaderWelfareModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.domain.model.ActOperation
import com.elritix.domain.model.Image
import model.StatusMessage
import model.User
import app.model.FeedUser
import app.model.StoreRecommendBlock
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.UserFeedModel
import model.VipInfo

/** Network models (DTOs) to the app's domain models. */
object ModelMapper {

    /**
     * A null model gives a null image, so a book without a cover keeps a null cover rather than an
     * empty Image.
     */
    @JvmStatic
    fun toImage(model: ImageModel?): Image? = if (model == null) null else Image(model.vert, model.horz)

    /**
     * Email bound is derived from the email itself: any non-empty email counts, and an empty one
     * gives false. vipState passes through unchanged, unlike EntityMapper.toUser, which turns the
     * stored flag into 2 or 0. loginMethod is not passed, so it takes User's default of 0.
     */
    @JvmStatic
    fun toUser(model: UserModel): User = User(
        model.id,
        model.nickname,
        model.avatar,
        model.email,
        model.email.isNotEmpty(),
        model.vipState,
        model.coin,
        model.premium,
        model.dedicatedPremium,
        model.vipLevel,
        model.vipExpireTime,
        model.registerTime
    )

    /** A server status reply as a status message (code and text). */
    @JvmStatic
    fun toStatusMessage(model: MessageModel): StatusMessage = StatusMessage(model.code, model.desc)

    @JvmStatic
    fun toFeedUser(model: UserFeedModel): FeedUser = FeedUser(
        model.id, model.nickName, model.avatar, model.content, model.time, model.backCount, model.type,
        model.showTips, model.images
    )

    /**
     * Each item becomes a Book through toBook, in the server's order; an empty item list gives an
     * empty block.
     */
    @JvmStatic
    fun toStoreRecommend(model: StoreRecommendModel): StoreRecommendBlock =
        StoreRecommendBlock(model.items.map { toBook(it) })

    @JvmStatic
    fun toActOperation(model: ActOperationModel): ActOperation = ActOperation(
        model.id, model.title, model.desc, model.url, model.groupId, model.startTime, model.endTime,
        model.updateTime, model.popPosition, model.popType, model.popRelationId, model.image,
        model.cancelRect, model.confirmRect, model.type, model.eventId
    )

    /** The operations keep their server order; total is the server's count. */
    @JvmStatic
    fun toActOperationList(model: ActOperationListModel): ActOperationList =
        ActOperationList(ArrayList<Any>(model.items.map { toActOperation(it) }), model.count)

    /**
     * Carries the fields that EntityMapper.toBook fills with fixed values: user id, badge text,
     * rank group, rank type, data id, source total PV, showCover and trace id. It also passes
     * rankId, which that function leaves out.
     */
    @JvmStatic
    fun toBook(model: BookModel): Book = Book(
        model.id, model.sectionId, model.userId, model.name, model.authorName, model.label, model.intro,
        model.shortIntro, model.tags, model.updateTime, model.chapterCount, model.lastChapterId,
        model.lastChapterTitle, model.wordCount, model.status, model.className, model.subclassName,
        model.wholeSubscribe, model.voteNumber, model.readNumber, model.badgeText, model.evaluation,
        toImage(model.cover), model.latestChapterUpdate, model.bookUpdateState, model.score, model.bookTag,
        model.createTime, model.copyright, model.isOriginal, model.ageClass, model.authorHomeLink, model.totalPv,
        model.vipBookLabel, model.bookVip, model.isVipPreempt, model.rankGroupId, model.rankType, model.dataId,
        model.sourceTotalPv, model.isShortStory, model.authorId, model.showCover, model.traceId, model.rankId
    )

    @JvmStatic
    fun toReaderWelfare(model: ReaderWelfareModel): ReaderWelfare = ReaderWelfare(model.deepLink, model.isOpen)

    /**
     * Each of the three popups maps through toReaderWelfare, so each keeps its own deep link and
     * open flag.
     */
    @JvmStatic
    fun toReaderWelfareCenter(model: ReaderWelfareCenterModel): ReaderWelfareCenter = ReaderWelfareCenter(
        toReaderWelfare(model.welfareCenter),
        toReaderWelfare(model.similarBookPupop),
        toReaderWelfare(model.adsTipsPopup)
    )

    /** The books finished on the reported day. */
    @JvmStatic
    fun toReadingReport(model: ReadingReportModel): List<Int> = model.finishBookIds

    /** The cached VIP details of a user: whether VIP and until when. */
    @JvmStatic
    fun toVipInfo(model: UserVipOwnerModel): VipInfo = VipInfo(model.vip, model.expireDate)

    /**
     * Gives the same result as toVipInfo, so callers using either name get the one conversion.
     */
    @JvmStatic
    fun toUserVipOwner(model: UserVipOwnerModel): VipInfo = toVipInfo(model)
}
