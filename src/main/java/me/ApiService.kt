/*
 * Declares the app's whole remote HTTP API as a Retrofit interface. Retrofit turns each annotated
 * method into a request against a relative v1 path. It adapts the reply into an RxJava Single, a
 * Completable or a raw ResponseBody, or, for the one suspend method, into the decoded model
 * itself. The short aliases imported below stand for Retrofit's GET, POST, Query, QueryMap, Field,
 * FormUrlEncoded, Path, Part and Multipart annotations and for RxJava's Single. Inputs travel as
 * query strings, form fields, converter-serialized bodies or multipart parts. The methods share no
 * state and need no call order; an Rx result sends nothing until it is subscribed, and each
 * subscription issues a fresh request.
 */
package me

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.*
import com.elritix.data.network.request.*
import com.elritix.data.search.network.model.PlaceholderListModel
import com.elritix.data.search.network.model.SameAuthorBooksModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel
import com.elritix.data.search.network.model.SearchHotBookModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import com.elritix.data.search.network.model.request.TagsSearchModel
import group.deny.ad.core.network.AdRewardModel
import group.deny.ad.core.network.AdsConfigModel
import group.deny.ad.core.network.AdsConfigsModel
import group.deny.ad.core.network.AdsRewardModel
import io.reactivex.Single as w_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.GET as f_2
import retrofit2.http.Multipart as l_2
import retrofit2.http.POST as o_2
import retrofit2.http.Part as q_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.QueryMap as u_2
import io.reactivex.Completable
import retrofit2.http.Body
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Paths without a leading slash resolve under the base URL's own path. Paths that begin with "/"
 * resolve from the host root and drop any path the base URL carries, so the two forms reach the
 * same place only when the base URL has no path segment. Both forms still need the base URL
 * configured on the Retrofit instance.
 */
interface ApiService {

    /**
     * A plain GET with no parameters. As with every Single-returning method here, a non-2xx status
     * reaches the subscriber as an error rather than as a decoded model.
     */
    @f_2("v1/user.info")
    fun getUserInfo(): w_2<UserModel>

    /**
     * The whole model is written into the request body by the converter registered on the Retrofit
     * instance, so the model's serialized shape is the request shape. The register, email-login
     * and auto-register calls further down also resolve to AuthModel.
     */
    @o_2("v1/user.login")
    fun loginByMobile(@Body model: AuthMobileModel): w_2<AuthModel>

    @o_2("v1/user.register")
    fun registerUser(@Body model: RegisterModel): w_2<AuthModel>

    @e
    @o_2("v1/user.sign")
    fun checkIn(@c_2("position") index: Int): w_2<CheckInModel>

    @f_2("v1/share.params")
    fun getShareParams(
        @t_2("book_id") bookId: String,
        @t_2("share_type") shareType: String
    ): w_2<ShareContentModel>

    /**
     * Sends the same book_id and vote_num form fields as voteBook further down, but to a different
     * path and with a MessageModel result instead of Any. Choosing between the two changes both
     * the endpoint and what the caller can read back.
     */
    @e
    @o_2("v1/book.vote2")
    fun voteBook2(
        @c_2("book_id") bookId: Int,
        @c_2("vote_num") voteNumber: Int
    ): w_2<MessageModel>

    @f_2("v1/user.snsinfo")
    fun getSnsInfo(): w_2<BindMessageModel>

    /**
     * Starts with "/", so it resolves from the host root. The body is the converter-serialized
     * SnsModel, and the Any result leaves the reply untyped.
     */
    @o_2("/v1/user.snscancel")
    fun cancelSnsBinding(@Body model: SnsModel): w_2<Any>

    @o_2("v1/user.email_register")
    fun registerByEmail(@Body model: EmailPasswordModel): w_2<AuthModel>

    /**
     * All four values become form fields in one body: email, password, email_code and send_type,
     * each percent-encoded by Retrofit and joined by "&".
     */
    @e
    @o_2("v1/user.email_set_pass")
    fun setEmailWithPassword(
        @c_2("email") mail: String,
        @c_2("password") password: String,
        @c_2("email_code") mailCode: String,
        @c_2("send_type") sendType: String
    ): w_2<AuthModel>

    @e
    @o_2("v1/user.send_email")
    fun sendEmailCode(
        @c_2("email") mail: String,
        @c_2("send_type") sendType: String
    ): w_2<MessageModel>

    @e
    @o_2("v1/user.send_email_login")
    fun sendEmailLoginCode(
        @c_2("email") mail: String,
        @c_2("send_type") sendType: String,
        @c_2("code") code: String?
    ): w_2<MessageModel>

    @e
    @o_2("v1/user.check_email")
    fun checkEmail(@c_2("email") mail: String): w_2<EmailCheckModel>

    /**
     * checkEmailCode and checkEmailCodeLogin take identical fields and both return MessageModel,
     * but they post to different paths, so the caller picks the flow by picking the method.
     */
    @e
    @o_2("v1/user.check_emailcode")
    fun checkEmailCode(
        @c_2("email") mail: String,
        @c_2("send_type") sendType: String,
        @c_2("email_code") mailCode: String
    ): w_2<MessageModel>

    @o_2("v1/user.email_login")
    fun loginByEmail(@Body model: AuthEmailModel): w_2<AuthModel>

    @e
    @o_2("v1/user.check_emailcode_login")
    fun checkEmailCodeLogin(
        @c_2("email") mail: String,
        @c_2("send_type") sendType: String,
        @c_2("email_code") mailCode: String
    ): w_2<MessageModel>

    /**
     * Sends only the address and the emailed code, with no send_type field, and returns the same
     * AuthModel as the password and mobile logins.
     */
    @e
    @o_2("v1/user.emailCodeLogin")
    fun loginByEmailCode(
        @c_2("email") mail: String,
        @c_2("email_code") mailCode: String
    ): w_2<AuthModel>

    @f_2("v1/complaint.user_shield_list")
    fun getShieldList(): w_2<ShieldListModel>

    /**
     * This returns Completable rather than w_2<...>, so there is no response model type for callers to
     * read. The other report calls typed Completable work the same way.
     */
    @o_2("v1/cr/report/bookShow")
    fun reportBookShow(@Body map: Map<String, String>): Completable

    /**
     * Both values become query parameters, for example section=1&channel_code=X. The trailing
     * comma in the parameter list has no effect on the request.
     */
    @f_2("v1/mydiscount.detail")
    fun getDiscountDetail(
        @t_2("section") section: Int,
        @t_2("channel_code") channelCode: String,
    ): w_2<DiscountDetailInfoModel>

    @o_2("v1/charge.weixin")
    fun createWeixinCharge(@Body model: OrderModel): w_2<WechatPayModel>

    @o_2("v1/charge.alipay")
    fun createAlipayCharge(@Body model: OrderModel): w_2<AliPayModel>

    /**
     * Each charge endpoint taking a Map body sends it as an untyped string map. The keys the
     * server reads are therefore set by whoever fills the map; nothing in this interface checks
     * them.
     */
    @o_2("v1/charge.huawei")
    fun submitHuaweiCharge(@Body map: Map<String, String>): w_2<RechargeSuccessModel>

    @o_2("v1/charge.google")
    fun submitGoogleCharge(@Body map: Map<String, String>): w_2<RechargeSuccessModel>

    @o_2("v1/charge.google_subscribe2")
    fun submitGoogleSubscribe2(@Body map: Map<String, String>): w_2<RechargeSuccessModel>

    /**
     * Unlike the map-bodied charge calls around it, this one sends two form fields, product_id and
     * payment_id, and leaves the reply untyped as Any.
     */
    @e
    @o_2("v1/charge.paypal")
    fun submitPaypalCharge(
        @c_2("product_id") productId: String,
        @c_2("payment_id") paymentId: String
    ): w_2<Any>

    /**
     * offset and limit are plain query parameters, so offset 20 with limit 10 produces
     * offset=20&limit=10. The three premium lists share this shape and differ only in path.
     */
    @f_2("v1/user.premium")
    fun getPremiumList(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<List<PremiumModel>>

    @f_2("v1/user.premium_more")
    fun getMorePremium(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<List<PremiumModel>>

    @f_2("v1/user.premium_dedicated")
    fun getPremiumDedicated(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<List<PremiumModel>>

    @f_2("v1/user.surplus")
    fun getUserBalance(): w_2<BalanceModel>

    /**
     * The Kotlin names differ from the wire names: channelId goes out as channel_code and
     * isIncludePrivilege as privilege_info. The latter is a String, so the caller chooses its
     * exact text.
     */
    @f_2("v1/charge.vip_list")
    fun getVipList(
        @t_2("channel_code") channelId: String,
        @t_2("privilege_info") isIncludePrivilege: String
    ): w_2<UserVIPInfoDetailModel>

    @f_2("v1/charge.chargeVipList")
    fun getChargeVipList(@u_2 map: Map<String, String>): w_2<PurchaseWithVipModel>

    @f_2("v1/charge.list")
    fun getChargeList(@u_2 map: Map<String, String>): w_2<PurchaseWithBannerModel>

    /**
     * Pages by a String cursor in next_id instead of a numeric offset. The value is forwarded
     * unchanged as query text.
     */
    @f_2("v1/charge.task_list")
    fun getChargeTaskList(
        @t_2("next_id") nextId: String,
        @t_2("limit") limit: Int
    ): w_2<ActAllListModel>

    @f_2("v1/charge.info_by_product_id")
    fun getProductInfoByProductId(@u_2 map: Map<String, String>): w_2<PurchaseProductModel>

    @f_2("v1/user.charge")
    fun getChargeRecords(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<List<PurchaseDetailModel>>

    @f_2("v1/user.cost_list")
    fun getCostBooks(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<List<CostBookModel>>

    @f_2("v1/chapter.info")
    fun getChapterInfo(
        @t_2("book_id") bookId: Int,
        @t_2("chapter_id") chapterId: Int
    ): w_2<ChapterAuthorWordModel>

    /**
     * Returns Completable with a typed body. The drama read deletion further down posts the same
     * DeleteDramaRecordModel type to a different path and returns MessageModel instead.
     */
    @o_2("v1/dj/data_del")
    fun deleteDramaData(@Body model: DeleteDramaRecordModel): Completable

    @f_2("v1/user.incomeList")
    fun getIncomeList(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<List<WalletDetailsModel>>

    @f_2("v1/user.goldlist")
    fun getGoldList(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<List<WalletDetailsModel>>

    /**
     * saveReadLog posts a single ReadLogModel and leaves the reply as Any. The batch-save and
     * delete calls below carry their own wrapper models and return MessageModel.
     */
    @o_2("v1/readlog.save")
    fun saveReadLog(@Body body: ReadLogModel): w_2<Any>

    @o_2("v1/readlog.batchsave")
    fun saveReadLogBatch(@Body body: HistoryCloudSave): w_2<MessageModel>

    @o_2("v1/readlog.delete")
    fun deleteReadLog(@Body body: HistoryCloudDelete): w_2<MessageModel>

    /**
     * Looks up by book_id and decodes into the same ReadLogModel type that saveReadLog posts.
     */
    @f_2("v1/readlog.get")
    fun getReadLog(@t_2("book_id") bookId: Int): w_2<ReadLogModel>

    /**
     * The form key contains hyphens, which are sent exactly as written. The leading "/" makes the
     * path resolve from the host root.
     */
    @e
    @o_2("/v1/user.bind_device_number")
    fun bindDeviceNumber(@c_2("new-device-uuid") deviceNumber: String): w_2<BindDeviceModel>

    @e
    @o_2("v1/user.upExtend")
    fun updateUserExtend(@c_2("user_length") extendLength: Int): Completable

    /**
     * Two overloads share the set_email path. This one sends two fields; the next adds send_type
     * as a third, and Kotlin selects between them by argument count.
     */
    @e
    @o_2("v1/user.set_email")
    fun setUserEmail(
        @c_2("user_email") mail: String,
        @c_2("email_code") mailCode: String
    ): w_2<MessageModel>

    @e
    @o_2("v1/user.set_email")
    fun setUserEmail(
        @c_2("user_email") mail: String,
        @c_2("email_code") mailCode: String,
        @c_2("send_type") sendType: String,
    ): w_2<MessageModel>

    /**
     * index takes only section. index2 adds a new_user flag sent as an Int, and both decode into a
     * list of StoreRecommendModel.
     */
    @f_2("v1/recommend.index")
    fun getRecommendIndex(@t_2("section") section: Int): w_2<List<StoreRecommendModel>>

    @f_2("v1/recommend.index2")
    fun getRecommendIndex2(
        @t_2("section") section: Int,
        @t_2("new_user") newUser: Int,
    ): w_2<List<StoreRecommendModel>>

    @f_2("v1/recommend.get_more")
    fun getMoreRecommend(
        @t_2("tj_id") tjId: String,
        @t_2("section") section: Int,
        @t_2("is_only_current") isOnlyCurrent: Int,
    ): w_2<StoreRecommendModel>

    /**
     * getRecommendPage and getAppPageRecommend hit the same endpoint with the same parameters but
     * ask the converter for different types, so one response shape is read as RecommendModel here
     * and as Recommend2Model below. A null num drops that parameter from the query.
     */
    @f_2("v1/recommend.get")
    fun getRecommendPage(
        @t_2("app_page") appPage: String,
        @t_2("section") section: Int,
        @t_2("num") num: Int?,
    ): w_2<RecommendModel>

    @f_2("v1/recommend.get")
    fun getAppPageRecommend(
        @t_2("app_page") appPage: String,
        @t_2("section") section: Int,
        @t_2("num") num: Int?,
    ): w_2<Recommend2Model>

    @o_2("v1/recommend.saveUserPref")
    fun saveRecommendPreference(@Body params: SavePreferModel): w_2<MessageModel>

    @f_2("v1/index.updateBookList")
    fun getUpdateBookList(
        @t_2("section") section: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("channel_id") channelId: String,
    ): w_2<UpdateBookListModel>

    @f_2("v1/index.guessyoulike")
    fun getGuessYouLike(
        @t_2("section") section: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("channel_id") channelId: String
    ): w_2<List<BookModel>>

    @f_2("v1/new_book.index")
    fun getNewBookIndex(@t_2("section") section: Int): w_2<List<StoreRecommendModel>>

    @f_2("v1/month_ticket.user_balance")
    fun getMonthTicketBalance(): w_2<MonTicketModel>

    /**
     * The result is wrapped in PaginationModel, the shared paging container that the search,
     * proofread and fuel-log lists also use.
     */
    @f_2("v1/book/userFreeChapters")
    fun getUserFreeChapters(
        @t_2("book_id") bookId: Int
    ): w_2<PaginationModel<ReserveChapterModel>>

    //v1/user.userCenterMotionMenu
    @f_2("v1/user.userCenterMotionMenu")
    fun getUserMotionMenu(): w_2<List<MotionMenuModel>>

    @f_2("v1/welfare.daily_new")
    fun getDailyWelfare(): w_2<BenefitsModel>

    @f_2("v1/welfare.daily_new_reuse")
    fun getDailyWelfareReuse(): w_2<BenefitsModel>

    @f_2("/v1/user.preference_book")
    fun getPreferenceBook(@t_2("book_id") bookId: Int): w_2<BookDetailTodayBookModel>

    /**
     * A null spreadShield omits spread_shield from the query; otherwise the Boolean is written as
     * the text true or false.
     */
    @f_2("v1/chapter.ordered")
    fun getOrderedChapters(
        @t_2("book_id") bookId: Int,
        @t_2("spread_shield") spreadShield: Boolean?
    ): w_2<BookSubscriptionModel>

    /**
     * Query keys come from the annotations, not from the Kotlin names, so id is sent as
     * comment_target. The reply is decoded straight into a String-to-Int map.
     */
    @f_2("/v1/comment.whatParagraph")
    fun getWhatParagraph(
        @t_2("comment_target") id: Int,
        @t_2(
            "chapter_id"
        ) chapterId: Int
    ): w_2<Map<String, Int>>

    /**
     * The pr2 calls that post a typed model return Completable, while their GET counterparts in
     * this group decode models.
     */
    @o_2("v1/pr2/class/opt")
    fun savePersonalizedSubClass(@Body params: SavePersonalizedSubClassModel): Completable

    @o_2("v1/pr2/book/show")
    fun reportPersonalizedBookShow(@Body params: PersonalizedBookExposeModel): Completable

    @f_2("v1/pr2/book/expandContent")
    fun getExpandContentBooks(
        @t_2("section") section: Int,
        @t_2("book_id") bookId: Int
    ): w_2<PersonalizedExpandBookModel>

    @o_2("v1/pr2/v2/book/opt")
    fun optPersonalizedBlockBook(@Body params: PersonalizedBlockBookModel): Completable

    @f_2("v1/pr2/v2/tag/getAllList")
    fun getAllPersonalizedTags(
        @t_2("section") section: Int,
        @t_2("is_new") isNew: Int,
    ): w_2<PersonalizedAllTagModel>

    @o_2("v1/pr2/v2/tag/opt")
    fun savePersonalizedTag(@Body params: SavePersonalizedTagModel): Completable

    @f_2("v1/pr2/v2/tag/getList")
    fun getPersonalizedTagList2(@t_2("section") section: Int): w_2<PersonalTagAndClassListModel>

    /**
     * Sends seven query parameters. Only subclass_ids is nullable, so a null drops it while the
     * other six are always present; last_book_id carries the paging position.
     */
    @f_2("v1/pr2/v2/book/getList")
    fun getPersonalizedBookFilter2(
        @t_2("section") section: Int,
        @t_2("last_book_id") lastBookId: Int,
        @t_2("subclass_ids") subClassIds: String?,
        @t_2("book_status") bookStatus: Int,
        @t_2("sort_type") sortType: String,
        @t_2("limit") limit: Int,
        @t_2("from_page") fromPage: String
    ): w_2<PersonalizedFilterModel>

    @f_2("v1/bookRank.list")
    fun getRankingTabs(@t_2("section") section: Int): w_2<RankingTabListModel>

    /**
     * rank_type_id may be null and is then omitted. The bookRank2 version below has no such
     * parameter and is otherwise the same.
     */
    @f_2("v1/bookRank.book_list")
    fun getRankingBooks(
        @t_2("rank_type_id") rankTypeId: Int?,
        @t_2("rank_id") rankId: String,
        @t_2("section") section: Int,
        @t_2("limit") limit: Int,
        @t_2("page") page: Int
    ): w_2<RankingBookListModel>

    @f_2("v1/bookRank2.list")
    fun getRankingTabs2(@t_2("section") section: Int): w_2<RankingTabListModel>

    @f_2("v1/bookRank2.book_list")
    fun getRankingBooks2(
        @t_2("rank_id") rankId: String,
        @t_2("section") section: Int,
        @t_2("limit") limit: Int,
        @t_2("page") page: Int
    ): w_2<RankingBookListModel>

    @f_2("v1/mydiscount.simple")
    fun getDiscountInfo(): w_2<DiscountInfoModel>

    /**
     * The channel pay list and its vip counterpart take the same free-form query map and decode
     * into the same PaymentChannelsPayListModel.
     */
    @f_2("v1/charge.channel_pay_list")
    fun getChannelPayList(@u_2 map: Map<String, String>): w_2<PaymentChannelsPayListModel>

    @f_2("v1/charge.channel_pay_vip_list")
    fun getChannelPayVipList(@u_2 map: Map<String, String>): w_2<PaymentChannelsPayListModel>

    @f_2("v1/banner.indexV2")
    fun getBanners(
        @t_2("section") section: Int,
        @t_2("channel_id") channelId: Int,
    ): w_2<List<BannerModel>>

    @f_2("v1/user.cost_reduction")
    fun getCostReduction(): w_2<DiscountReductionInfoModel>

    @e
    @o_2("v1/user.setUserLang")
    fun setUserLanguage(@c_2("lang") language: String): w_2<MessageModel>

    @f_2("v1/version.system_switch")
    fun getSystemSwitch(): w_2<ReaderWelfareCenterModel>

    @o_2("v1/messagecenter.batchDelete")
    fun deleteMessages(@Body model: BatchMessageModel): w_2<MessageModel>

    //v1/messagecenter.listByType
    @f_2("v1/messagecenter.listByType")
    fun getMessagesByType(
        @t_2("type") type: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("is_html") isHtml: Int,
    ): w_2<MessageDataModel>

    @f_2("v1/messagecenter.list")
    fun getMessageList(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("is_html") isHtml: Int,
    ): w_2<List<MessageListModel>>

    // GET:v1/siteMessage.getList
    @f_2("v1/siteMessage.getList")
    fun getSiteMessages(
        @t_2("type") type: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): w_2<DLMessageDataModel>

    @o_2("v1/siteMessage.batchDelete")
    fun deleteSiteMessages(@Body model: DLBatchMessageModel): w_2<MessageModel>

    /**
     * A POST whose only input is a query parameter. type goes into the URL, and because no body
     * parameter is declared Retrofit sends an empty body.
     */
    @o_2("v1/siteMessage.allRead")
    fun markAllSiteMessagesRead(@t_2("type") type: Int): w_2<MessageModel>

    @o_2("v1/siteMessage.batchRead")
    fun markSiteMessagesRead(@Body model: DLBatchMessageModel): w_2<MessageModel>

    /**
     * The pr1 reports carry timestamp and auth_token as form fields beside the data. The Long
     * timestamp is written as plain decimal text.
     */
    @e
    @o_2("v1/pr1/click")
    fun reportPersonalizedClick(
        @c_2("section") section: String,
        @c_2("book_id") bookId: String,
        @c_2("timestamp") timestamp: Long,
        @c_2("auth_token") authToken: String
    ): Completable

    /**
     * The IntArray expands into one book_ids[] field per element, so intArrayOf(3, 7) sends
     * book_ids[]=3 and book_ids[]=7 with the brackets percent-encoded. An empty array sends no
     * book_ids field at all.
     */
    @e
    @o_2("v1/pr1/show")
    fun reportPersonalizedShow(
        @c_2("section") section: String,
        @c_2("book_ids[]") bookIds: IntArray,
        @c_2("timestamp") timestamp: Long,
        @c_2("auth_token") authToken: String
    ): Completable

    /**
     * Carries the same timestamp and auth_token values as the pr1 reports, placed in the query
     * string here because this is a GET.
     */
    @f_2("v1/pr1/getList")
    fun getPersonalizedBooks(
        @t_2("section") section: String,
        @t_2("timestamp") timestamp: Long,
        @t_2("auth_token") authToken: String,
        @t_2("last_book_id") lastBookId: String,
    ): w_2<PersonalizedBookModel>

    @f_2("v1/order.latest_query")
    fun getLatestOrder(@t_2("channel_code") channelCode: String): w_2<PaymentOrderModel>

    /**
     * The signature declares limit before offset, so positional arguments must follow that order.
     * The leading "/" resolves the path from the host root.
     */
    @f_2("/v1/reward.history")
    fun getRewardHistory(
        @t_2("book_id") bookId: Int,
        @t_2("is_html") isHtml: Int,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
    ): w_2<List<BookRewardModel>>

    /**
     * Sends three form fields, book_id, pack_prize_id and reward_num, and returns MessageModel.
     */
    @e
    @o_2("v1/book.rewardPrizeToBookByPack")
    fun rewardBookByPack(
        @c_2("book_id") bookId: Int,
        @c_2("pack_prize_id") packId: Int,
        @c_2("reward_num") rewardNum: Int,
    ): w_2<MessageModel>

    /**
     * The same book.reward2 path and fields are declared again as rewardBookPrize further down.
     * This copy decodes MessageModel and that one leaves the reply as Any.
     */
    @e
    @o_2("v1/book.reward2")
    fun rewardBookWithPrize(
        @c_2("book_id") bookId: Int,
        @c_2("prize_id") prizeId: Int,
    ): w_2<MessageModel>

    /**
     * setPassword and resetPassword post the same PasswordModel body but return AuthModel and Any
     * respectively.
     */
    @o_2("v1/user.setpass")
    fun setPassword(@Body body: PasswordModel): w_2<AuthModel>

    @o_2("v1/user.resetpass")
    fun resetPassword(@Body body: PasswordModel): w_2<Any>

    @f_2("/v1/user.snsdetail")
    fun getSnsDetail(): w_2<BindAccountModel>

    /**
     * Despite the parameter name map, the body is a typed ProofreadPostModel serialized by the
     * converter.
     */
    @o_2("/v1/chapter.addChapterProofread")
    fun addChapterProofread(@Body map: ProofreadPostModel): w_2<MessageModel>

    @f_2("/v1/chapter.chapterProofreadInfo")
    fun getChapterProofreadInfo(
        @t_2("book_id") bookId: Int,
        @t_2("chapter_id") chapterId: Int
    ): w_2<Map<String, Int>>

    /**
     * Sends five query parameters with paging last, and returns a PaginationModel of
     * ProofreadInfoModel entries.
     */
    @f_2("/v1/chapter.chapterProofreadList")
    fun getChapterProofreadList(
        @t_2("book_id") bookId: Int,
        @t_2("chapter_id") chapterId: Int,
        @t_2("what_paragraph") whatParagraph: Int,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
    ): w_2<PaginationModel<ProofreadInfoModel>>

    @e
    @o_2("v1/user.nick")
    fun updateNickname(@c_2("nickname") nickname: String): w_2<Any>

    /**
     * type is free text passed as the form field type alongside the numeric id.
     */
    @e
    @o_2("/v1/chapter.chapterProofreadVote")
    fun voteChapterProofread(
        @c_2("id") id: Int,
        @c_2("type") type: String,
    ): w_2<MessageModel>

    @f_2("/v1/system.warn")
    fun getSystemWarning(): w_2<ActOperationModel>

    @f_2("v1/recommend.featured")
    fun getFeaturedRecommend(
        @t_2("section") section: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): w_2<List<SelectedRecommendModel>>

    @f_2("v1/recommend.featured_special")
    fun getFeaturedSpecial(
        @t_2("section") section: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): w_2<List<SelectedRecommendModel>>

    /**
     * hidden_book takes an Int state value, and all four parameters are always sent.
     */
    @f_2("v1/recommend.rand_banner")
    fun getRandomBanners(
        @t_2("hidden_book") hiddenBookState: Int,
        @t_2("section") section: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): w_2<List<SelectedModel>>

    @f_2("/v1/reward.reward_rank")
    fun getRewardRanking(
        @t_2("book_id") bookId: Int,
    ): w_2<RewardTopThreeModel>

    @f_2("/v1/reward.ranking")
    fun getFanRanking(
        @t_2("book_id") bookId: Int,
        @t_2("limit") limit: Int,
    ): w_2<FanRanksListModel>

    /**
     * shelf.save and shelf.delete post free-form string maps. shelf.sync is declared twice below:
     * once decoding the reply as a list of CloudShelfModel and once leaving it as Any.
     */
    @o_2("v1/shelf.save")
    fun saveShelf(@Body map: Map<String, String>): w_2<Any>

    @o_2("v1/shelf.delete")
    fun deleteShelf(@Body map: Map<String, String>): w_2<Any>

    @o_2("v1/shelf.sync")
    fun syncShelf(@Body model: ShelfSyncModel): w_2<List<CloudShelfModel>>

    @o_2("v1/shelf.sync")
    fun pushShelfSync(@Body model: ShelfSyncModel): w_2<Any>

    @o_2("v1/user.auto_register")
    fun autoRegister(@Body model: AuthUuidModel): w_2<AuthModel>

    @f_2("v1/notification.usercenter")
    fun getUserCenterNotification(): w_2<UserBadgeModel>

    @f_2("v1/notification.usercenterV3")
    fun getUserCenterNotificationV3(): w_2<UserBadgeModel>

    @f_2("v1/notification.background_icon")
    fun getBackgroundIcons(): w_2<List<ThemeConfigModel>>

    @f_2("v1/popup.adsense")
    fun getPopupAds(@t_2("pop_position") popPosition: Int): w_2<ActOperationListModel>

    @f_2("v1/topic.get_book_list")
    fun getTopicBookList(
        @t_2("id") topicId: Int,
    ): w_2<BookTopicListModel>

    @f_2("v1/topic.relevant_list")
    fun getRelevantTopics(
        @t_2("section") section: Int,
        @t_2("book_id") bookId: Int,
    ): w_2<List<BookTopicModel>>

    /**
     * section is nullable here, unlike in the other topic calls, and a null drops it from the
     * query.
     */
    @f_2("v1/topic.topic_book_list")
    fun getTopicBooks(
        @t_2("topic_type") topicType: Int,
        @t_2("section") section: Int?,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): w_2<List<BookTopicModel>>

    @o_2("v1/feedback.add_chapter_error")
    fun addChapterError(@Body map: Map<String, String>): w_2<MessageModel>

    @f_2("v1/channel.list")
    fun getPaymentChannels(): w_2<PaymentChannelsModel>

    @f_2("v1/index.quickentry")
    fun getQuickEntry(): w_2<ActQuickMapModel>

    @e
    @o_2("v1/tag.add")
    fun addTag(
        @c_2("book_id") bookId: Int,
        @c_2("tag") tag: String,
    ): w_2<MessageModel>

    /**
     * Sends nine form fields. bookId, opcId and toStayRechargeId are nullable and are left out of
     * the body when null, and channelId is sent under the key section.
     */
    @e
    @o_2("v1/order.create")
    fun createOrder(
        @c_2("product_id") productId: String,
        @c_2("channel_code") paymentChannel: String,
        @c_2("order_type") orderType: Int,
        @c_2("book_id") bookId: String?,
        @c_2("section") channelId: Int,
        @c_2("payment_type") paymentType: String,
        @c_2("country_code") country: String,
        @c_2("opc_id") opcId: Int?,
        @c_2("to_stay_recharge_id") toStayRechargeId: Int?,
    ): w_2<PaymentOrderModel>

    /**
     * The suspend twin of createOrder, with identical fields. It must be called from a coroutine,
     * returns the decoded PaymentOrderModel directly, and throws HttpException on a non-2xx status
     * instead of signalling an Rx error.
     */
    @e
    @o_2("v1/order.create")
    suspend fun createOrderSuspend(
        @c_2("product_id") productId: String,
        @c_2("channel_code") paymentChannel: String,
        @c_2("order_type") orderType: Int,
        @c_2("book_id") bookId: String?,
        @c_2("section") channelId: Int,
        @c_2("payment_type") paymentType: String,
        @c_2("country_code") country: String,
        @c_2("opc_id") opcId: Int?,
        @c_2("to_stay_recharge_id") toStayRechargeId: Int?,
    ): PaymentOrderModel

    /**
     * Cancellation is a GET with order_id in the query string.
     */
    @f_2("v1/order.cancel")
    fun cancelOrder(@t_2("order_id") orderId: String): w_2<MessageModel>

    @f_2("v1/version.update_tips")
    fun getUpdateTips(): w_2<AppVersionNewModel>

    @f_2("v1/version.tips")
    fun getVersionTips(): w_2<AppVersionModel>

    /**
     * Path parameters are percent-encoded and substituted into the template. Book 12 and chapter
     * 345 with autoSubscribe 1 give v1/chapter/12/345?auto_subscribe=1.
     */
    @f_2("v1/chapter/{book_id}/{chapter_id}")
    fun getChapterDetail(
        @s_2("book_id") bookId: Int,
        @s_2("chapter_id") chapterId: Int,
        @t_2("auto_subscribe") autoSubscribe: Int
    ): w_2<ChapterDetailModel>

    /**
     * The chapter2 route keeps the same path shape, adds is_preview_content and reading_method to
     * the query, and decodes a different model.
     */
    @f_2("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapterDetailNew(
        @s_2("book_id") bookId: Int,
        @s_2("chapter_id") chapterId: Int,
        @t_2(
            "auto_subscribe"
        ) autoSubscribe: Int,
        @t_2("is_preview_content") isPreviewContent: Int,
        @t_2("reading_method") readingMethod: String
    ): w_2<ChapterDetailNewModel>

    @f_2("v1/chapter.subscribe_tips2")
    fun getSubscribeTips(
        @t_2("book_id") bookId: Int,
        @t_2("chapter_id") chapterId: Int,
        @t_2("spread_shield") spreadShield: Boolean?,
    ): w_2<ChapterSubscribeInfoModel>

    @o_2("v1/chapter.batch_tips")
    fun getBatchChapterTips(@Body model: ChapterBatchModel): w_2<BatchSubscribeInfoModel>

    @o_2("v1/chapter.batch2")
    fun batchChapters(@Body model: ChapterBatchModel): w_2<Any>

    /**
     * chapter_num is always sent. batch, filled from autoBuy, and begin_chapter_id are nullable
     * and omitted when null.
     */
    @e
    @o_2("v1/chapter.batch3")
    fun batchSubscribeChapters(
        @c_2("book_id") bookId: Int,
        @c_2("chapter_num") chapterNum: Int,
        @c_2("batch") autoBuy: Int?,
        @c_2("begin_chapter_id") beginChapterId: Int?,
    ): w_2<Any>

    @f_2("v1/chapter.batch_list")
    fun getBatchSubscribeCount(): w_2<BatchSubscribeCountModel>

    @f_2("v1/user.batch_detail")
    fun getBatchSubscribeDetails(
        @t_2("book_id") bookId: Int,
        @t_2("parent_id") parentId: Int,
        @t_2("offset") offset: Int,
    ): w_2<List<BatchSubscribeDetailModel>>

    /**
     * book_id goes into the path while sort and spread_shield go into the query. spread_shield
     * follows the same null-omits rule as in getOrderedChapters.
     */
    @f_2("v1/book/{book_id}/simple_chapters")
    fun getSimpleChapters(
        @s_2("book_id") bookId: Int,
        @t_2("sort") sort: Int,
        @t_2("spread_shield") spreadShield: Boolean?,
    ): w_2<SimpleBookCatalogModel>

    @f_2("v1/book.show")
    fun getBookDetail(@t_2("book_id") bookId: Int): w_2<BookModel>

    /**
     * Each value goes out under its annotated key rather than its Kotlin name: sensorsData as
     * distinct_id and googleReferrer as from_channel.
     */
    @f_2("v1/report.app_id")
    fun reportAppId(
        @t_2("gaid") gaid: String,
        @t_2("oaid") oaid: String,
        @t_2("distinct_id") sensorsData: String,
        @t_2("from_channel") googleReferrer: String,
    ): w_2<MessageModel>

    /**
     * The two push-id uploads differ only in path. Both send push_id in the query and leave the
     * reply untyped.
     */
    @f_2("v1/huawei.upload_id")
    fun uploadHuaweiPushId(@t_2("push_id") huaweiId: String): w_2<Any>

    @f_2("v1/firebase.upload_id")
    fun uploadFirebasePushId(@t_2("push_id") firebaseId: String): w_2<Any>

    @e
    @o_2("v1/report.installReferrer")
    fun reportInstallReferrer(
        @c_2("referrer") referrer: String,
        @c_2("type") type: String,
    ): w_2<MessageModel>

    /**
     * Account binding is a GET whose parameters all come from the map.
     */
    @f_2("v1/user.bindsns")
    fun bindAccount(@u_2 map: Map<String, String>): w_2<Any>

    @f_2("v1/book.extention")
    fun getBookExtension(@t_2("book_id") bookId: Int): w_2<CheckNewBookModel>

    @f_2("v1/sign.continued2")
    fun getContinuedSignDialog(
        @t_2("section") section: Int,
        @t_2("ads") ads: Int,
    ): w_2<DialogRecommendModel>

    @f_2("v1/sign.continued_list")
    fun getSignContinuedList(): w_2<WelfareSignModel>

    @f_2("v1/vip.preempt")
    fun getVipPreempt(@t_2("book_id") bookId: Int): w_2<VipPreemptInfoModel>

    @f_2("v1/vip.pick_daily_premium2")
    fun getDailyPremiumRewards2(): w_2<VipDailyRewardsModel>

    @f_2("v1/vip.pick_daily_premium")
    fun getDailyPremiumRewards(): w_2<DailyRewardsModel>

    /**
     * Sends the same fields as voteBook2 to an older path, with the reply left as Any.
     */
    @e
    @o_2("v1/book.vote")
    fun voteBook(
        @c_2("book_id") bookId: Int,
        @c_2("vote_num") voteCount: Int
    ): w_2<Any>

    @f_2("v1/notification.taskRedDot")
    fun getTaskRedDot(): w_2<UserBadgeModel>

    @f_2("v1/fuel.info")
    fun getFuelPackage(): w_2<FuelPackageModel>

    @f_2("v1/book.end_relation")
    fun getBookEndRelation(@t_2("book_id") bookId: Int): w_2<BookEndRelationModel>

    @f_2("v1/recommend.get_with_content")
    fun getRecommendWithContent(
        @t_2("app_page") appPage: String,
        @t_2("book_id") bookId: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int?,
        @t_2("chapter_limit") chapterLimit: Int?,
    ): w_2<EndPageBookModel>

    @f_2("v1/book.similar_hot_unread")
    fun getSimilarHotUnreadBooks(
        @t_2("book_id") bookId: Int,
        @t_2("limit") limit: Int,
    ): w_2<RecentCollectModel>

    @f_2("v1/recommend.get_vip_list")
    fun getVipRecommendList(): w_2<List<StoreRecommendModel>>

    @f_2("v1/user.getUserPrizeListByPack")
    fun getUserGiftPackItems(): w_2<List<GiftPackItemModel>>

    @f_2("v1/index.navigation")
    fun getIndexNavigation(@t_2("section_id") section: Int): w_2<List<StoreNavigationModel>>

    /**
     * A parameterless GET returning MessageModel; updateReadBookData below has the same shape on
     * another path.
     */
    @f_2("v1/user.syncFMBookData")
    fun getGoogleFMData(): w_2<MessageModel>

    @f_2("v1/user.syncCostData")
    fun updateReadBookData(): w_2<MessageModel>

    /**
     * receive and receive_reuse post the same WelfareReceiveModel type to different paths.
     */
    @o_2("v1/welfare.receive")
    fun receiveWelfare(@Body model: WelfareReceiveModel): w_2<MessageModel>

    @o_2("v1/task.finish_reuse_by_ids")
    fun getFinishTaskResult(@Body model: WelfareFinishModel): w_2<MessageModel>

    @o_2("v1/welfare.receive_reuse")
    fun receiveWelfareReuse(@Body model: WelfareReceiveModel): w_2<MessageModel>

    @f_2("v1/ads.webviewCfg")
    fun getWebViewAdConfig(): w_2<WebViewAdConfigModel>

    @f_2("v1/report.tortBookUrl")
    fun getTortBookInfo(@t_2("book_id") bookId: Int): w_2<List<TortBookInfoModel>>

    /**
     * The ad configuration, list and reward calls decode into models from the ad package imported
     * at the top, not from the app's own model package.
     */
    @f_2("v1/ads.config")
    fun getAdsConfig(): w_2<AdsConfigModel>

    @f_2("v1/ads.list_new")
    fun getAdsList(@t_2("book_id") bookId: Int): w_2<AdsConfigsModel>

    @f_2("v1/ads.unlogin_list_new")
    fun getUnloginAdsList(): w_2<AdsConfigsModel>

    /**
     * Sends two query parameters: id, and version_id filled from selfVersion.
     */
    @f_2("v1/ads.finish_new")
    fun finishAdReward(@t_2("id") id: Int, @t_2("version_id") selfVersion: Int): w_2<AdRewardModel>

    @f_2("v1/ads.reward")
    fun getAdsReward(): w_2<AdsRewardModel>

    @f_2("v1/free/cfg")
    fun getFreeExchangeConfig(): w_2<ReaderExchangeListModel>

    @f_2("v1/free/nad_list")
    fun getFreeAdList(): w_2<ExchangeListModel>

    @f_2("v1/free/nad_book")
    fun getFreeAdBookTime(@t_2("book_id") bookId: Int): w_2<BookAdFreeTimeModel>

    /**
     * Multipart POST. The named content part is a prebuilt RequestBody sent as is. page_url is a
     * String run through the Retrofit instance's converter and omitted when null. The unnamed part
     * must be a MultipartBody.Part that carries its own name and filename, and a null file adds no
     * part.
     */
    @l_2
    @o_2("v1/report.error_submit")
    fun reportError(
        @q_2("content") log: RequestBody,
        @q_2("page_url") errorCode: String?,
        @q_2 file: MultipartBody.Part?
    ): w_2<MessageModel>

    @f_2("v1/cfg/appCommon")
    fun getAppConfig(@t_2("section") section: Int): w_2<AppConfigModel>

    @f_2("v1/chaseUpdate.userBookAllList")
    fun getAllReminderBooks(): w_2<ReminderBookListModel>

    @e
    @o_2("v1/chaseUpdate.addBook")
    fun addChaseUpdateBook(@c_2("book_id") bookId: String): w_2<MessageModel>

    /**
     * Uses the same array expansion as book_ids[] in reportPersonalizedShow, here as form fields:
     * intArrayOf(5) sends a single book_ids[]=5.
     */
    @e
    @o_2("v1/chaseUpdate.delBatchBook")
    fun deleteChaseUpdateBooks(@c_2("book_ids[]") bookIds: IntArray): w_2<MessageModel>

    @f_2("v1/user.reward")
    fun getUserRewards(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<List<RewardDetailModel>>

    /**
     * A GET that carries the whole shelf entry in the query. The Float values are written with
     * Kotlin's float text, so 1.5f becomes order=1.5.
     */
    @f_2("v1/bookshelf.save")
    fun saveBookshelf(
        @t_2("tid") tid: Int,
        @t_2("status") status: Int,
        @t_2("top") top: Int,
        @t_2("order") order: Float,
        @t_2("order_file") orderFile: Float,
        @t_2("parent_tid") parentTid: String
    ): w_2<MessageModel>

    /**
     * The body is a map from String keys to arrays of ids, serialized by the converter. The reply
     * is decoded into a map from String keys to lists of ids.
     */
    @o_2("v1/bookshelf.checkExists")
    fun checkBookshelfExists(@Body bookIds: Map<String, Array<String>>): w_2<Map<String, List<String>>>

    /**
     * encoded = true stops Retrofit from percent-encoding section, so the caller must pass an
     * already-encoded value. A null offset or section is omitted.
     */
    @f_2("v1/bookshelf.lists")
    fun getBookshelfLists(
        @t_2("offset") offset: String?,
        @t_2("limit") limit: Int,
        @t_2("mode") mode: Int,
        @t_2(value = "section", encoded = true) section: String?
    ): w_2<BookShelfPullDataModel>

    @f_2("v1/bookshelf.gradeBook")
    fun getShelfGradeBooks(@t_2("section") section: Int): w_2<Map<String, List<ShelfGradeBookModel>>>

    @e
    @o_2("v1/bookshelf.gradeDislike")
    fun dislikeBookGrade(
        @c_2("book_id") bookId: Int,
        @c_2("section") section: Int
    ): w_2<MessageModel>

    @o_2("v1/bookshelf.batchDel")
    fun deleteBookshelfBatch(@Body params: AudioCollectionSyncModel): w_2<MessageModel>

    /**
     * next_offset is filled from the date parameter and omitted when null. section follows the
     * same pre-encoded rule as in getBookshelfLists.
     */
    @f_2("v1/readlog.pull")
    fun pullReadLog(
        @t_2("next_offset") date: String?,
        @t_2("limit") limit: Int,
        @t_2(value = "section", encoded = true) section: String?
    ): w_2<PaginationModel<ReadLogItemModel>>

    @o_2("v1/dj/read_report_batch")
    fun reportDramaReadBatch(@Body params: ReportDramaRecordListModel): Completable

    @f_2("v1/index.channelList")
    fun getChannelList(@t_2("section") section: Int): w_2<DiscoverChannelListModel>

    @f_2("v1/bookshelf.bookShelfNewestRecommend")
    fun getNewestShelfRecommend(@t_2("section") section: Int): w_2<RecentCollectModel>

    /**
     * Returns the raw ResponseBody without conversion, so the subscriber reads it and must close
     * it itself.
     */
    @f_2("v1/bookshelf.pull")
    fun pullBookshelf(
        @t_2("mode") mode: Int,
        @t_2(value = "section", encoded = true) section: String?
    ): w_2<ResponseBody>

    /**
     * The body is a caller-built RequestBody sent without a converter, so its content type comes
     * from that RequestBody. This overload hands back the raw reply; the next one discards it as
     * Any.
     */
    @o_2("v1/bookshelf.sync")
    fun syncBookshelfWithResult(@Body body: RequestBody): w_2<ResponseBody>

    @o_2("v1/bookshelf.sync")
    fun syncBookshelf(@Body body: RequestBody): w_2<Any>

    @f_2("v1/channel.index")
    fun getChannelIndex(
        @t_2("channel_id") channelId: String,
        @t_2("section") section: Int
    ): w_2<SubRecommendModel>

    /**
     * status and order are nullable and omitted when null; the other five parameters always
     * appear.
     */
    @f_2("v1/book.list")
    fun getBookList(
        @t_2("class_type") classType: String,
        @t_2("target_class_id") targetClassId: String,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("section_id") sectionId: Int,
        @t_2("status") status: Int?,
        @t_2("order") order: Int?
    ): w_2<PaginationModel<SearchBookModel>>

    @f_2("v1/search.tag_group")
    fun searchTagGroup(
        @t_2("group_id") tagGroupId: String,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("section") section: Int
    ): w_2<PaginationModel<SearchBookModel>>

    @e
    @o_2("v1/user.password_check")
    fun checkPassword(@c_2("password") password: String): w_2<MessageModel>

    @e
    @o_2("v1/user.block")
    fun blockUser(@c_2("block_user_id") blockUserId: String): w_2<MessageModel>

    @f_2("v1/event.bookLastPageGetPremiumActivity")
    fun getLastPagePremiumCoupon(@t_2("book_id") bookId: Int): w_2<DedicatedCouponInfoModel>

    @f_2("v1/event.getBookLastPageGetPremiumPrize")
    fun getLastPagePremiumPrize(
        @t_2("event_id") eventId: Int,
        @t_2("prize_id") prizeId: Int
    ): w_2<MessageModel>

    @e
    @o_2("v1/book.urge_update")
    fun urgeBookUpdate(
        @c_2("book_id") bookId: Int,
        @c_2("chapter_id") chapterId: Int
    ): w_2<MessageModel>

    @f_2("v1/book.urge_update_info")
    fun getUrgeUpdateInfo(
        @t_2("book_id") bookId: Int,
        @t_2("chapter_id") chapterId: Int
    ): w_2<BookUrgeUpdateInfoModel>

    @e
    @o_2("v1/task.finish")
    fun taskFinish(@c_2("id") id: Int): w_2<MessageModel>

    @f_2("v1/fuel.month_card")
    fun getMonthCardList(
        @t_2("list_type") listType: String,
        @t_2("is_get_remain_days") isGetRemainDays: Int
    ): w_2<MonthCardProductModel>

    /**
     * A GET whose login parameters all travel in the query, built from the map. It returns
     * AuthModel like the other logins.
     */
    @f_2("v1/user.sns")
    fun loginFirebaseByTwitter(@u_2 map: Map<String, String>): w_2<AuthModel>

    @f_2("v1/fuel.logs")
    fun getFuelHistoryList(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<PaginationModel<FuelLogItemModel>>

    /**
     * during is sent as a decimal form field, and the reply decodes into ReadingReportModel.
     */
    @e
    @o_2("v1/report.reading")
    fun reportReading(@c_2("during") during: Int): w_2<ReadingReportModel>

    @f_2("v1/charge.toStayPopup")
    fun getToStayRechargeInfo(): w_2<RetainPaymentModel>

    /**
     * The only call here whose payload comes wrapped in BaseDataModel, so callers unwrap it before
     * use.
     */
    @f_2("v1/book.getBookInfoByBookLastPage")
    fun getLastPageBookInfo(@t_2("book_id") bookId: Int): w_2<BaseDataModel<LastPageBookInfoModel>>

    /**
     * Multipart feedback. feed_content is a prebuilt RequestBody; parent_id, feed_class and system
     * are turned into named parts by the converter. Each element of images becomes its own part,
     * so an empty list uploads no images.
     */
    @l_2
    @o_2("v1/feedback.add")
    fun submitFeedback(
        @q_2("feed_content") content: RequestBody,
        @q_2("parent_id") parentId: Int,
        @q_2("feed_class") feedClass: Int,
        @q_2("system") system: String,
        @q_2 images: List<MultipartBody.Part>
    ): w_2<MessageModel>

    @f_2("v1/feedback.my_feedback_list")
    fun getMyFeedbackList(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<List<UserFeedModel>>

    @f_2("v1/feedback.detail")
    fun getFeedbackDetail(
        @t_2("feed_id") feedId: Int
    ): w_2<List<FeedDetailModel>>

    /**
     * Posts to book.reward with a coin field, which is a separate endpoint from the book.reward2
     * prize calls.
     */
    @e
    @o_2("v1/book.reward")
    fun rewardBookCoin(
        @c_2("book_id") bookId: Int,
        @c_2("coin") rewardNum: Int
    ): w_2<Any>

    @e
    @o_2("v1/charge.receive_prize")
    fun receiveChargePrize(
        @c_2("event_id") eventId: Int,
        @c_2("prize_id") prizeId: Int
    ): w_2<MessageModel>

    @f_2("v1/event.invite")
    fun getInviteEvent(
        @t_2("book_id") bookId: Int
    ): w_2<InviteEventModel>

    @f_2("v1/chapter.user_preference_books")
    fun getUserPreferenceBooks(
        @t_2("book_id") bookId: Int,
        @t_2("recommend_book") recommendBook: Int
    ): w_2<BookRecommendModel>

    @f_2("v1/book.free_info")
    fun getBookFreeInfo(@t_2("book_id") bookId: Int): w_2<BookFreeInfoModel>

    /**
     * card_type may be null and is then left out. The reply decodes to a bare Boolean.
     */
    @f_2("v1/fuel.receive")
    fun receiveFuelCard(@t_2("card_type") type: Int?): w_2<Boolean>

    @f_2("v1/free/chapter_download_info")
    fun getFreeLibDownloadInfo(
        @t_2("book_id") bookId: Int,
        @t_2("begin_chapter_id") beginChapterId: Int
    ): w_2<FreeChapterDownloadModel>

    /**
     * The body is a plain String, and how it is written depends on which converter on the Retrofit
     * instance accepts String.
     */
    @o_2("v1/report.reportConfigAdvertised")
    fun reportConfigAdvertised(@Body body: String): Completable

    @o_2("v1/book.batch")
    fun getBooksBatch(@Body model: BookBatchModel): w_2<List<BookModel>>

    /**
     * searchBooks and getSearchFilters post the same SearchModel type to different paths, decoding
     * a page of results here and a filter model there.
     */
    @o_2("v1/search.multi")
    fun searchBooks(@Body model: SearchModel): w_2<PaginationModel<SearchBookModel>>

    @o_2("v1/user.preference_save")
    fun savePreferences(@Body model: PrefersModel): w_2<MessageModel>

    @f_2("v1/book.classlist")
    fun getGenres(@t_2("section_id") sectionId: Int): w_2<List<GenreModel>>

    @f_2("v1/recommend.tag_group_list")
    fun getTagGroupList(@t_2("section") section: Int): w_2<NewGenreListModel>

    /**
     * The avatar part is unnamed, so the MultipartBody.Part must carry its own form-data name and
     * filename.
     */
    @l_2
    @o_2("v1/user.upload_avatar")
    fun uploadAvatar(@q_2 avatar: MultipartBody.Part): w_2<UploadAvatarModel>

    /**
     * Both vote fields are Strings, so the caller formats the book id and count as text.
     */
    @e
    @o_2("v1/month_ticket.vote")
    fun voteMonthTicket(
        @c_2("book_id") bookId: String,
        @c_2("vote_number") voteNumber: String
    ): w_2<VoteMonTicketModel>

    @e
    @o_2("v1/user.checkmobile")
    fun checkMobile(@c_2("mobile") mobile: String): w_2<CheckerModel>

    @o_2("v1/dj/collect_opt")
    fun collectDrama(@Body model: CollectDramaOptModel): Completable

    @f_2("v1/rank.name")
    fun getRankNames(@t_2("section_id") sectionId: Int): w_2<List<RankNameModel>>

    @f_2("v1/dj/collect_list")
    fun getDramaCollectList(@t_2("section_id") sectionId: Int): w_2<DramaRecordListModel>

    /**
     * item_recommend.index is also declared as getSubRecommend, with a leading slash, an Int id
     * and a SubRecommendModel result. This copy sends id as a String and decodes
     * TopicRecommendModel.
     */
    @f_2("v1/item_recommend.index")
    fun getTopicRecommend(
        @t_2("id") id: String,
        @t_2("section") section: Int
    ): w_2<TopicRecommendModel>

    @f_2("v1/book.hot_list")
    fun getHotBooks(
        @t_2("book_id") bookId: Int,
        @t_2("limit") limit: Int?
    ): w_2<RecommendModel>

    @o_2("v1/search.book_tags")
    fun searchBooksByTags(@Body model: TagsSearchModel): w_2<PaginationModel<SearchBookModel>>

    @f_2("v1/rank.list")
    fun getRankBooks(
        @t_2("type") type: String,
        @t_2("section") section: Int
    ): w_2<List<RankBookModel>>

    @o_2("v1/sd/addData")
    fun saveBookList(@Body model: SaveBookListModel): w_2<BookListIdModel>

    @o_2("v1/sd/getMyList")
    fun getMyBookLists(@Body model: RequestMyBookListModel): w_2<BookClubListModel>

    @f_2("v1/redeem.exchange")
    fun exchangeRedeemCode(@t_2("redeem_code") redeemCode: String): w_2<Any>

    @o_2("/v1/sd/delData")
    fun deleteBookList(@Body model: DeleteBookListModel): w_2<MessageModel>

    /**
     * begin_chapter_id is nullable and left out of the form when null, so only book_id is sent.
     */
    @e
    @o_2("v1/chapter.download_batch_list")
    fun getChapterDownloadList(
        @c_2("book_id") bookId: Int,
        @c_2("begin_chapter_id") beginChapterId: Int?
    ): w_2<ChapterDownloadListModel>

    /**
     * Uses the same path and fields as rewardBookWithPrize, but leaves the reply untyped.
     */
    @e
    @o_2("v1/book.reward2")
    fun rewardBookPrize(
        @c_2("book_id") bookId: Int,
        @c_2("prize_id") prizeId: Int
    ): w_2<Any>

    @f_2("v1/author.home")
    fun getAuthorHome(@t_2("author_user_id") authorUserId: Int): w_2<AuthorFollowStatusModel>

    /**
     * reportAdConvert and reportBookClick send free-form string maps and return Completable, so
     * only success or failure reaches the caller.
     */
    @o_2("/v1/report.ad_convert")
    fun reportAdConvert(@Body map: Map<String, String>): Completable

    @o_2("v1/cr/report/bookClick")
    fun reportBookClick(@Body map: Map<String, String>): Completable

    @o_2("v1/free/nad_exchange")
    fun exchangeFreeAdTime(@Body model: ExchangeFreeAdTimeModel): Completable

    @f_2("v1/dj/read_list")
    fun getDramaReadList(@t_2("section_id") sectionId: Int): w_2<DramaRecordListModel>

    /**
     * The body map holds Int values, unlike the String maps of the other report calls.
     */
    @o_2("v1/dp.user_read_chapter")
    fun reportUserReadChapter(@Body map: Map<String, Int>): Completable

    @o_2("v1/dj/read_del")
    fun deleteDramaReadRecords(@Body model: DeleteDramaRecordModel): w_2<MessageModel>

    @o_2("v1/sd/showData")
    fun reportBookListShow(@Body map: Map<String, String>): Completable

    @e
    @o_2("v1/report.book_content")
    fun reportBookContent(
        @c_2("book_id") bookId: Int,
        @c_2("chapter_id") chapterId: Int,
        @c_2("type") type: String
    ): w_2<MessageModel>

    @f_2("v1/hotsearch.words")
    fun getHotSearchWords(): w_2<SearchHotModel>

    @f_2("v1/recommend.newUserIndex")
    fun getNewUserRecommendIndex(
        @t_2("section") section: Int,
        @t_2("is_new_user") isNewUser: Int
    ): w_2<List<StoreRecommendModel>>

    @f_2("v1/charge.chapterItem")
    fun getChapterChargeItem(@u_2 map: Map<String, String>): w_2<PurchaseProductModel>

    @f_2("v1/search.same_author_new")
    fun getSameAuthorBooks(@t_2("book_id") bookId: Int): w_2<SameAuthorBooksModel>

    @e
    @o_2("v1/sms.send")
    fun sendSmsCode(@c_2("mobile") mobile: String): w_2<Any>

    /**
     * is_get_current_book is an Int flag, and the reply is a plain list rather than the
     * SameAuthorBooksModel of the endpoint above.
     */
    @f_2("v1/search.same_author")
    fun getSameAuthorBookList(
        @t_2("book_id") bookId: Int,
        @t_2("is_get_current_book") isGetCurrentBook: Int
    ): w_2<List<SearchBookModel>>

    @f_2("v1/recommend.freelist")
    fun getLimitedFreeBooks(
        @t_2("section") section: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<PaginationModel<LimitedFreeBookModel>>

    /**
     * Following and unfollowing go through a GET, with the desired state passed as status in the
     * query.
     */
    @f_2("v1/user.follow_author")
    fun followAuthor(
        @t_2("author_user_id") authorUserId: Int,
        @t_2("status") status: Int
    ): w_2<MessageModel>

    @o_2("v1/user.freelimit_exchange")
    fun exchangeFreeLimit(@Body model: FreeExchangeModel): w_2<MessageModel>

    @e
    @o_2("v1/complaint.submit_save")
    fun complainChapter(
        @c_2("book_id") bookId: Int,
        @c_2("chapter_id") chapterId: Int,
        @c_2("complaint_type") complaintType: Int
    ): w_2<ComplaintChapterModel>

    @o_2("v1/ousite_deeplink.event_receive")
    fun receiveDeeplinkEvent(@Body map: Map<String, String>): w_2<MessageModel>

    @f_2("v1/search.placeholder_list")
    fun getSearchPlaceholders(
        @t_2("section") section: Int,
        @t_2("num") num: Int
    ): w_2<PlaceholderListModel>

    @f_2("v1/book.user_score")
    fun getUserBookScore(@t_2("book_id") bookId: Int): w_2<ScoreModel>

    /**
     * Decodes into a plain String array with no wrapper model.
     */
    @f_2("v1/search.hot_keyword")
    fun getHotKeywords(@t_2("section") section: Int): w_2<Array<String>>

    @f_2("v1/tokenizer.url")
    fun getShareTokenInfo(@t_2("key") key: String): w_2<ShareTokenInfoModel>

    @e
    @o_2("v1/comment.complaint_save")
    fun complainComment(
        @c_2("comment_id") commentId: Int,
        @c_2("complaint_type") complaintType: Int
    ): w_2<ComplaintChapterModel>

    @o_2("v1/free/consume")
    fun consumeFreeTime(@Body map: Map<String, String>): Completable

    @f_2("v1/hotsearch.book")
    fun getHotSearchBooks(@t_2("section") section: Int?): w_2<SearchHotBookModel>

    @f_2("v1/wz/points_tj/list")
    fun getPointWallList(): w_2<PointWallListModel>

    @f_2("v1/rank.toplist")
    fun getTopRankings(
        @t_2("section") section: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("show_limit") showLimit: Int
    ): w_2<List<TopRankingModel>>

    /**
     * Pages by page number rather than offset, with limit and section always sent.
     */
    @f_2("v1/sd/getCollectList")
    fun getCollectedBookLists(
        @t_2("page") page: Int,
        @t_2("limit") limit: Int,
        @t_2("section") section: Int
    ): w_2<LibraryBookListModel>

    /**
     * The leading "/" resolves from the host root, and all five query parameters are always sent.
     */
    @f_2("/v1/recommend.posRefresh")
    fun refreshRecommendPosition(
        @t_2("pos_name") posName: String,
        @t_2("section") section: Int,
        @t_2("show_type") showType: String,
        @t_2("show_num") showNum: Int,
        @t_2("channel_id") channelId: String
    ): w_2<StoreRecommendModel>

    @f_2("v1/product.discount2")
    fun getDiscountProducts(
        @t_2("channel_code") channelCode: String,
        @t_2("currency") currency: String
    ): w_2<DiscountProductModel>

    @f_2("/v1/item_recommend.index")
    fun getSubRecommend(
        @t_2("id") id: Int,
        @t_2("section") section: Int
    ): w_2<SubRecommendModel>

    @o_2("v1/sd/getList")
    fun getBookLists(@Body model: RequestBookListModel): w_2<BookClubListModel>

    /**
     * The reply is decoded straight into a String-to-String map.
     */
    @f_2("v1/deeplink.info")
    fun getDeeplinkInfo(
        @t_2("campaign_id") campaignId: String,
        @t_2("advertise_id") advertiseId: String
    ): w_2<Map<String, String>>

    @o_2("v1/user.bindmobile")
    fun bindMobile(@Body model: MobileModel): w_2<Any>

    @o_2("v1/sd/blockData")
    fun reportBookList(@Body model: ReportBookListModel): w_2<MessageModel>

    /**
     * Posts the same SearchModel as searchBooks but returns the available filters instead of
     * results.
     */
    @o_2("v1/search.filters")
    fun getSearchFilters(@Body model: SearchModel): w_2<SearchFilterModel>

    @o_2("v1/search.book_name")
    fun searchByBookName(@Body model: SearchByBookNameModel): w_2<PaginationModel<SearchBookModel>>

    @f_2("/v1/recommend.discoun_book")
    fun getDiscountBooks(
        @t_2("id") id: Int,
        @t_2("limit") limit: Int,
        @t_2("next_id") nextId: Int
    ): w_2<StoreRecommendModel>

    /**
     * google_subscribe here and google_subscribe2 earlier take the same map body and decode the
     * same RechargeSuccessModel.
     */
    @o_2("v1/charge.google_subscribe")
    fun submitGoogleSubscribe(@Body map: Map<String, String>): w_2<RechargeSuccessModel>

    /**
     * The IntArray expands into repeated query parameters, so intArrayOf(1, 4) gives
     * current_class[]=1&current_class[]=4. An empty array adds none.
     */
    @f_2("v1/user.readingPreferenceBookList")
    fun getReadingPreferenceBooks(
        @t_2("section_id") sectionId: Int,
        @t_2("page") page: Int,
        @t_2("like_book_page") likeBookPage: Int,
        @t_2("other_book_page") otherBookPage: Int,
        @t_2("current_class[]") currentClass: IntArray
    ): w_2<PreferenceBookListModel>

    @f_2("v1/myvip.simple")
    fun getVipSimpleInfo(): w_2<VIPInfoModel>

    @e
    @o_2("v1/chapter.download_batch_tips")
    fun getChapterDownloadTips(@c_2("book_id") bookId: Int): w_2<TipsChapterDownloadModel>

    @e
    @o_2("v1/prize.use_prize")
    fun usePrize(@c_2("id") id: Int): w_2<CouponPopupModel>

    @f_2("v1/sd/getAddBookList")
    fun getAddableBooks(
        @t_2("section") section: Int,
        @t_2("list_type") listType: Int,
        @t_2("keyword") keyword: String
    ): w_2<SelectBookListModel>

    @f_2("v1/recommend.splash")
    fun getSplash(): w_2<SplashModel>

    @f_2("v1/share.info")
    fun getShareInfo(
        @t_2("share_type") shareType: Int,
        @t_2("target_id") targetId: Int
    ): w_2<ShareInfoModel>

    @f_2("v1/user.cost_detail")
    fun getCostDetails(
        @t_2("book_id") bookId: Int,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<List<CostDetailModel>>

    @f_2("/v1/book.userProofread")
    fun getUserProofread(@t_2("book_id") bookId: Int): w_2<UserProofreadModel>

    @o_2("v1/kol/codeVerify")
    fun verifyPassCode(@Body map: Map<String, String>): w_2<PassCodeVerifyModel>

    @f_2("v1/myvip.detail")
    fun getVipOwnerDetail(): w_2<UserVipOwnerModel>

    @f_2("v1/product.vip")
    fun getVipProducts(
        @t_2("channel_code") channelCode: String,
        @t_2("currency") currency: String
    ): w_2<FuelPackageCardModel>

    @f_2("v1/user.follow_author_list")
    fun getFollowedAuthors(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int
    ): w_2<FollowedAuthorsModel>

    @f_2("/v1/user.preference_list")
    fun getPreferenceList(
        @t_2("section") section: Int,
        @t_2("select_type") selectType: Int
    ): w_2<PreferenceModel>

    @o_2("v1/sd/interact")
    fun interactBookList(@Body model: LikeOrCollectBookListModel): Completable

    /**
     * Posts the same kind of string-map body as the event_receive call, but decodes a
     * DeeplinkEventModel instead of a MessageModel.
     */
    @o_2("v1/ousite_deeplink.event")
    fun getDeeplinkEvent(@Body map: Map<String, String>): w_2<DeeplinkEventModel>

    @e
    @o_2("v1/score.post")
    fun postScore(
        @c_2("score_target") scoreTarget: Int,
        @c_2("translation_quality") translationQuality: Int,
        @c_2("story_development") storyDevelopment: Int
    ): w_2<MessageModel>

    @f_2("v1/sd/getInfo")
    fun getBookListDetail(
        @t_2("sd_id") sdId: Int,
        @t_2("section") section: Int
    ): w_2<BookListDetailModel>

    @f_2("v1/vip.privilege_info")
    fun getVipPrivilegeInfo(): w_2<VipPrivilegeInfoModel>

    @f_2("v1/reward.List")
    fun getRewardItems(): w_2<List<RewardItemModel>>

    /**
     * offset and limit are nullable here, so passing null for both requests the list with no
     * paging parameters at all.
     */
    @f_2("v1/prize.use_prize_list")
    fun getBenefitsCards(
        @t_2("user_status") userStatus: Int,
        @t_2("offset") offset: Int?,
        @t_2("limit") limit: Int?
    ): w_2<BenefitsCardListModel<BenefitsCardModel>>
}
