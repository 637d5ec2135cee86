/*
 * Converts one input value into a domain object, list or flag, using the conversion chosen by the
 * integer fixed at construction. The class can be used as a Kotlin function or as an RxJava
 * Function. Each branch casts its input to the type it expects, so a value of any other type
 * throws. Many branches hand off to EntityMapper, ModelMapper, BookMapper or DramaRecordMapper,
 * and the rest build target objects field by field. Several indices share one conversion, and any
 * index without its own branch, negatives included, gets the feed-detail conversion.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.AppVersionNewModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DramaRecordListModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.ShareInfoModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.domain.model.Image
import app.book.model.BookEntity
import app.book.model.BookShelfEntity
import app.book.model.DramaCollectEntity
import app.book.model.DramaRecordEntity
import app.book.model.ExtendBookShelfEntity
import app.book.model.UserEntity
import java.util.Collections
import mapper.EntityMapper
import mapper.ModelMapper
import mapping.DramaRecordMapper
import model.AppVersionNew
import app.model.BookShelf
import app.model.BookShelfGroup
import app.model.ChannelItem
import app.model.CollectEntry
import model.DiscoverChannelList
import model.FeedDetail
import model.FeedDetailReply
import model.MotionMenu
import model.Recommend
import model.ShareInfo
import transform.BookMapper

/**
 * Maps stored entities and network models to domain objects; [caseIndex] selects the mapping.
 */
class MappingFunction2(@JvmField val caseIndex: Int) : Function1<Any?, Any?>, io.reactivex.functions.Function<Any, Any?> {
    /** Set when this instance hands another mapping function to RxJava (caseIndex then only tags the call site). */
    private var wrapped: Function1<Any?, Any?>? = null

    /**
     * Keeps the given function for apply, while kind still sets caseIndex, so calling invoke
     * directly runs the switch below and does not use the wrapped function.
     */
    constructor(function: Function1<Any?, Any?>, kind: Int) : this(kind) {
        wrapped = function
    }

    /** The same mapping handed to RxJava. */
    override fun apply(value: Any): Any? {
        val function = wrapped
        // With no wrapped function set, apply falls back to this instance's own switch on
        // caseIndex.
        return if (function != null) function.invoke(value) else invoke(value)
    }

    public override fun invoke(`value`: Any?): Any? {
        // Casts to generic lists check only that the value is a List, because element types are
        // erased at runtime, so a list holding the wrong element type fails later, when an element
        // is read.
        when (caseIndex) {
            0 -> {
                val `it`: List<BookModel> = value as List<BookModel>
                // Keeps only the book ids, in input order; an empty list gives an empty list.
                return `it`.map<BookModel, Int>({ it.id })
            }
            1 -> {
                val `it`: BookEntity = value as BookEntity
                // Cases 1 and 2 do the same conversion.
                return EntityMapper.toBook(`it`)
            }
            2 -> {
                val `it`: BookEntity = value as BookEntity
                return EntityMapper.toBook(`it`)
            }
            3 -> {
                val `it`: List<ExtendBookShelfEntity> = value as List<ExtendBookShelfEntity>
                // Each ExtendBookShelfEntity becomes exactly one BookShelfGroup, so the output has
                // the input's size and order.
                return `it`.map<ExtendBookShelfEntity, BookShelfGroup>({ extend ->
                    val book: BookShelfEntity = extend.bookShelf
                    // Copies the shelf row field by field. A cover becomes an Image only when one
                    // is present, and a missing vert or horz value is replaced by "". bookChecked
                    // is true only when the stored value is exactly 1, so stored values 0 and 2
                    // both give false.
                    val book1: BookShelf = BookShelf(
                        book.sectionId,
                        book.bookStatus,
                        book.bookUpdate,
                        book.bookChapters,
                        book.lastChapterId,
                        book.lastChapterTitle,
                        book.isGive,
                        book.cover?.let { cover -> Image(cover.vert ?: "", cover.horz ?: "") },
                        book.badgeText,
                        book.badgeColor,
                        book.tId,
                        book.bookId,
                        book.folderName,
                        book.userId,
                        book.bookName,
                        book.subClassName,
                        book.orderFile,
                        book.order,
                        book.top,
                        book.createTime,
                        book.bookUpdateState,
                        bookChecked = book.bookChecked == 1,
                        totalPv = book.totalPv,
                        sourceTotalPv = book.sourceTotalPv
                    )
                    // The group is built empty and then filled by assigning properties, combining
                    // the mapped shelf with the reading position and favourite data from the
                    // extended row.
                    val group: BookShelfGroup = BookShelfGroup()
                    group.bookShelf = book1
                    group.chapterId = extend.chapterId
                    group.chapterPosition = extend.chapterPosition
                    group.indexPosition = extend.indexPosition
                    group.chapterTitle = extend.chapterTitle
                    group.readTime = extend.readTime
                    group.favorite = extend.favorite
                    group.autoSubscribe = extend.autoSubscribe
                    group.favTime = extend.favTime
                    // chapters always starts here as a new, empty list.
                    group.chapters = ArrayList()
                    group
                })
            }
            4 -> {
                val `it`: Boolean = value as Boolean
                // Passes the Boolean through unchanged; a null or non-Boolean input throws on the
                // cast.
                return `it`
            }
            5 -> {
                val `it`: DramaRecordEntity = value as DramaRecordEntity
                return BookMapper.toDramaRecord(`it`)
            }
            6 -> {
                val `it`: List<DramaRecordEntity> = value as List<DramaRecordEntity>
                // Cases 6 and 10 do the same element-wise conversion of drama records, keeping
                // list order.
                return `it`.map<DramaRecordEntity, Any?>({ BookMapper.toDramaRecord(it) })
            }
            7 -> {
                val `it`: List<DramaCollectEntity> = value as List<DramaCollectEntity>
                return `it`.map<DramaCollectEntity, CollectEntry>({
                    // Builds one CollectEntry per collected drama, passing its fields by position.
                    CollectEntry(it.dramaEps, it.dramaSecond, it.sectionId, it.dramaId, it.updateTime)
                })
            }
            8 -> {
                val `it`: MessageModel = value as MessageModel
                // Cases 8, 12, 13, 20, 27 and 28 all turn a MessageModel into a status message the
                // same way.
                return ModelMapper.toStatusMessage(`it`)
            }
            9 -> {
                val `it`: DramaRecordListModel = value as DramaRecordListModel
                // Cases 9 and 11 do the same record-list conversion.
                return DramaRecordMapper.toDramaRecordList(`it`)
            }
            10 -> {
                val `it`: List<DramaRecordEntity> = value as List<DramaRecordEntity>
                return `it`.map<DramaRecordEntity, Any?>({ BookMapper.toDramaRecord(it) })
            }
            11 -> {
                val `it`: DramaRecordListModel = value as DramaRecordListModel
                return DramaRecordMapper.toDramaRecordList(`it`)
            }
            12 -> {
                val `it`: MessageModel = value as MessageModel
                return ModelMapper.toStatusMessage(`it`)
            }
            13 -> {
                val `it`: MessageModel = value as MessageModel
                return ModelMapper.toStatusMessage(`it`)
            }
            14 -> {
                val `it`: ShareInfoModel = value as ShareInfoModel
                // Fields are passed by position in the order content, img, link, title.
                return ShareInfo(`it`.content, `it`.img, `it`.link, `it`.title)
            }
            15 -> {
                val `it`: RecommendModel = value as RecommendModel
                // Reports only whether the recommendation holds any books; an empty data list
                // gives false.
                return `it`.data.isNotEmpty()
            }
            16 -> {
                val `it`: RecommendModel = value as RecommendModel
                // Returns only the ids of the recommended books, in order.
                return `it`.data.map<BookModel, Int>({ it.id })
            }
            17 -> {
                val `it`: RecommendModel = value as RecommendModel
                val flag: String = `it`.name
                val list = `it`.data.map { ModelMapper.toBook(it) }
                // The model's name comes first, then the converted books copied into a new
                // ArrayList of Any, followed by type, limitTime and id.
                return Recommend(flag, ArrayList<Any>(list), `it`.type, `it`.limitTime, `it`.id)
            }
            18 -> {
                val `it`: DiscoverChannelListModel = value as DiscoverChannelListModel
                // Only name and url of each channel are carried over, in their original order.
                val channels = `it`.channels.map { ChannelItem(it.name, it.url) }
                return DiscoverChannelList(channels)
            }
            19 -> {
                val `it`: List<StoreRecommendModel> = value as List<StoreRecommendModel>
                return `it`.map { model ->
                    // Blocks styled "tj" show their items in random order.
                    if (model.style == "tj") {
                        // Shuffles a new mutable list and maps a copy of the model that holds it,
                        // so the model's own items are not reordered; the item order can differ
                        // between calls.
                        val mutableList = model.items.toMutableList()
                        Collections.shuffle(mutableList)
                        ModelMapper.toStoreRecommend(model.copy(items = mutableList))
                    } else {
                        // Blocks with any other style keep the order the items arrived in.
                        ModelMapper.toStoreRecommend(model)
                    }
                }
            }
            20 -> {
                val `it`: MessageModel = value as MessageModel
                return ModelMapper.toStatusMessage(`it`)
            }
            21 -> {
                val `it`: ActOperationModel = value as ActOperationModel
                return ModelMapper.toActOperation(`it`)
            }
            22 -> {
                val `it`: AppVersionNewModel = value as AppVersionNewModel
                // Copies all nine version fields by position, so the order must match the
                // AppVersionNew constructor.
                return AppVersionNew(
                    `it`.content,
                    `it`.downloadUrl,
                    `it`.forcedUpdate,
                    `it`.siteName,
                    `it`.title,
                    `it`.updateVersion,
                    `it`.version,
                    `it`.versionCode,
                    `it`.abTest
                )
            }
            23 -> {
                val `it`: UserEntity = value as UserEntity
                // Case 23 maps a stored UserEntity and case 24 maps a network UserModel, each
                // through its own mapper.
                return EntityMapper.toUser(`it`)
            }
            24 -> {
                val `it`: UserModel = value as UserModel
                return ModelMapper.toUser(`it`)
            }
            25 -> {
                val `it`: List<UserFeedModel> = value as List<UserFeedModel>
                // Uses the same toFeedUser conversion that the default branch applies to each
                // detail's user.
                return `it`.map<UserFeedModel, Any?>({ ModelMapper.toFeedUser(it) })
            }
            26 -> {
                val `it`: List<MotionMenuModel> = value as List<MotionMenuModel>
                // Each menu model becomes one MotionMenu with its nine fields copied by position,
                // keeping list order.
                return `it`.map { menu ->
                    MotionMenu(
                        menu.name,
                        menu.icon,
                        menu.type,
                        menu.url,
                        menu.title,
                        menu.sort,
                        menu.bgColor,
                        menu.desc,
                        menu.position
                    )
                }
            }
            27 -> {
                val `it`: MessageModel = value as MessageModel
                return ModelMapper.toStatusMessage(`it`)
            }
            28 -> {
                val `it`: MessageModel = value as MessageModel
                return ModelMapper.toStatusMessage(`it`)
            }
            else -> {
                // Reached for 29 and for any index not matched above. It casts the value to a list
                // of FeedDetailModel, so an unexpected index with other input throws.
                val `it`: List<FeedDetailModel> = value as List<FeedDetailModel>
                return `it`.map { detail ->
                    val reply = detail.reply?.let { reply ->
                        FeedDetailReply(reply.id, reply.content, reply.author, reply.createTime, reply.items)
                    }
                    // reply and user are each null in the output whenever they are null in the
                    // input detail.
                    val user = detail.user?.let { user -> ModelMapper.toFeedUser(user) }
                    FeedDetail(reply, user)
                }
            }
        }
    }
}
