package app.model

import com.elritix.domain.model.Image

/**
 * 书籍数据
 *
 * @property id 书籍ID
 * @property name 书籍名称
 * @property authorName 作者名
 * @property intro 简介
 * @property shortIntro 简介(较短)
 * @property tags 标签
 * @property chapterCount 章节数
 * @property lastChapterId 最后章节ID
 * @property lastChapterTitle 最后章节标题
 * @property wordCount 字数
 * @property status 状态
 * @property subclassName 小类名
 * @property voteNumber 投票数
 * @property readNumber 阅读数
 * @property badgeText 标签文本
 * @property evaluation 评价
 * @property cover 封面
 * @property authorId 作者id
 */
data class Book(
    val id: Int,
    val sectionId: Int,
    val userId: Int,
    val name: String,
    val authorName: String,
    val label: String,
    val intro: String,
    val shortIntro: String,
    val tags: String,
    val updateTime: Long,
    val chapterCount: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val wordCount: Int,
    val status: Int,
    val className: String,
    val subclassName: String,
    val wholeSubscribe: Boolean,
    val voteNumber: Int,
    val readNumber: Int,
    val badgeText: String,
    val evaluation: String,
    val cover: Image?,
    val latestChapterUpdate: Long,
    val bookUpdateState: Boolean,
    val score: Float,
    val bookTag: String,
    val createTime: Long,
    val copyright: String,
    val isOriginal: Int,
    val ageClass: String,
    val authorHomeLink: String,
    val totalPv: String,
    val vipBookLabel: Int,
    val bookVip: Int,
    val isVipPreempt: Int,
    val rankGroupId: Int?,
    val rankType: String?,
    val dataId: String?,
    val sourceTotalPv: Int,
    val isShortStory: Boolean,
    val authorId: Int,
    val showCover: Boolean,
    val traceId: String,
    val rankId: Int? = 0
) {
    /** The book id under the name the popup screens read. */
    val bookId: Int
        get() = id
}
