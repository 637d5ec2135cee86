/*
 * Packs many unrelated callbacks into one function object. The integer kind picks a branch, and
 * the captured receiver and payload are cast to whatever that branch needs, with arg as the
 * per-event value. Every cast is unchecked, so a kind built with the wrong objects fails with
 * ClassCastException only when invoked. Branches cover home tab selection, recommendation
 * exposure, deferred deep link routing, notification clicks, saving collections and read state,
 * finishing Rx emitters after errors or menu loads, and switching the app language.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.cylemex.app.PageParams
import com.cylemex.app.CyleMexApp
import com.cylemex.app.RepositoryViewModel
import com.cylemex.app.ui.login.LoginActivity
import com.cylemex.app.ui.main.MainActivity
import com.cylemex.app.ui.message.MessageViewModel
import com.cylemex.app.ui.message.NotificationController
import com.cylemex.app.ui.message.NotificationFragment
import com.cylemex.app.ui.message.isRead
import com.cylemex.app.ui.message.scheduledTask
import com.cylemex.app.ui.message.translations
import com.cylemex.app.ui.player.DramaPlayViewModel
import com.cylemex.app.ui.web.ExternalWebFragment
import com.cylemex.app.ui.web.MenuDialog
import com.squareup.moshi.Types
import com.elritix.common.network.model.MessageModel
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction
import com.elritix.data.MappingFunction2
import com.elritix.data.MemoryLruCache
import com.elritix.data.UserStore
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.RecommendModel
import group.deny.app.analytics.Analytics
import app.binding.HomePageBinding
import app.home.HomeCategory
import app.drama.DramaDetail
import app.deeplink.UrlRouter
import app.di.AppComponent
import app.data.AppDataProvider
import app.model.CollectEntry
import app.model.EmailRequestResult
import app.model.NotificationMessage
import app.model.ReadRequest
import app.account.email.EmailViewModel
import app.book.model.DramaCollectEntity
import app.adapter.WrapperAdapter
import app.util.AppUtils
import app.ndl.ClipboardNdlManager
import app.data.AppDataProvider as AppLocal
import me.ApiService
import state.CollectLoadResult
import app.callbacks.ExposureViewModel as RecommendExposureHolder
import state.EmptyResult
import adapter.FunctionAdapter as FunctionWrapper
import ui.language.LanguageSelectDialog
import org.json.JSONObject
import java.util.Locale

/**
 * kind is fixed at construction and decides the branch. receiver and payload must match that kind,
 * or invoke throws.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
) : (Any?) -> Any?
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 to 12 and 14 have their own branch. Any other kind, including 13, runs the
        // language branch in else.
        when (kind) {
            0 -> {
                val value = arg as HomeCategory?
                (receiver as HomeCategoryDialogFragment).dismiss()
                val fragment = payload as HomeFragment
                // Compares category ids, not objects. A null arg counts as selected only when the
                // current category id is also null.
                val isSelected = fragment.getHomeViewModel().currentCategory?.category?.id == value?.category?.id
                // 如果已经选中，则不处理
                if (!isSelected) {
                    // Looks up the tab position by id in the adapter data, e.g. ids [5, 8, 9] with
                    // 8 picked gives 1. A null category or no match gives -1, which is still
                    // passed to selectCategory and the scroll.
                    val index = value?.let { cated ->
                        fragment.tabAdapter.value.data.indexOfFirst { it.category.id == cated.category.id }
                    } ?: -1
                    fragment.getHomeViewModel().selectCategory(index)
                    // checkNotNull throws IllegalStateException when the fragment's binding is
                    // null.
                    val view = checkNotNull(fragment.binding) as HomePageBinding
                    // The scroll is posted to the tab list, so it runs later on the UI thread
                    // rather than inside this callback. The value 1 is forwarded to ScrollRunnable
                    // unchanged.
                    view.tabList.post(
                        ScrollRunnable(
                            fragment,
                            index,
                            1,
                        ),
                    )
                }
            }
            1 -> {
                val eventId = arg as Long?
                val id = receiver as String
                // Builds the exposure event with index_in_page fixed at 0. arg is not used.
                val properties = JSONObject()
                properties.put("recommend_id", id)
                properties.put("page", "search_explore")
                properties.put("index_in_page", 0)
                // A null sensorsApi skips tracking, but the exposure bookkeeping below still runs.
                Analytics.sensorsApi?.track("recommend_show",properties)
                (payload as RecommendExposureHolder).let {
                    // Moves the id out of pendingItems and into exposedItems.
                    it.exposedItems.add(id)
                    it.pendingItems.remove(id)
                }
            }
            2 -> {
                val value = arg as Map<String, String>
                val viewModel = receiver as RepositoryViewModel
                val action = payload as String
                // Each call pushes one PageParams, holding the action and the query map, into the
                // repository subject.
                viewModel.subject.onNext(PageParams(action, value))
            }
            3 -> {
                // A null Uri skips all handling, including the lifecycleSource reset at the end.
                val data: Uri? = arg as Uri?// 从 arg 中获取 Uri
                val activity = receiver as MainActivity
                val app = payload as CyleMexApp

                // 定义默认的来源
                val DEFAULT_REFER = "gads"

                // 从延迟深度链接中提取参数
                if (data != null) {
                    // Keeps only ndl_-prefixed query parameters with non-blank values, in the
                    // URI's order, e.g. ndl_pid=x&ndl_c=&ref=y yields {ndl_pid=x}.
                    val ndlParams = LinkedHashMap<String, String?>()
                    for (name in data.queryParameterNames) {
                        if (name.startsWith("ndl_")) {
                            val value = data.getQueryParameter(name)
                            if (!value.isNullOrBlank()) {
                                ndlParams[name] = value
                            }
                        }
                    }
                    // ddl_type picks the attribution branch. A missing parameter becomes an empty
                    // string, which matches no case. Whichever case runs, app.lifecycleSource is
                    // then set to null.
                    var referValue = data.getQueryParameter("ddl_type") ?: ""
                    var refferWrapValue = ""

                    when (referValue) {
                        "ddl_type_self_attribution" -> {
                            // The media source is read from ndl_pid and added to ndlParams as
                            // media_source before tracking, so the tracked map includes it.
                            referValue = data.getQueryParameter("ndl_pid") ?: ""
                            refferWrapValue  = referValue
                            ndlParams["media_source"] = referValue
                            Analytics.trackDeferredDeeplink("selflink", ndlParams)
                            // Stores channel code 16000 together with the pid.
                            AppUtils.setChannel(activity.applicationContext, "16000", refferWrapValue)

                            // deeplink
                            UrlRouter().openUrl(activity, data.toString(), "ddl_selflink")
                            // After routing, the clipboard manager's retry disposables are
                            // cleared, its callback and ndpId are reset, and its fetch disposables
                            // are cleared when any exist.
                            val manager = ClipboardNdlManager.instance
                            manager.retryDisposables.clear()
                            manager.callback = null
                            manager.ndpId = ""
                            val disposables = manager.fetchDisposables
                            if (disposables.size() > 0) {
                                disposables.clear()
                            }
                        }
                        "11000" -> {
                            referValue = "fbads"
                            activity.reportChannel(referValue)
                            Analytics.trackDeferredDeeplink("facebook", ndlParams)
                            // Routing errors here are caught and printed. In the other branches an
                            // exception propagates out of invoke.
                            try {
                                UrlRouter().openUrl(activity, data.toString(), "ddl_fb")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "13000" -> {
                            // 只有第一返回处理
                            if (!activity.isActive) {
                                Analytics.trackDeferredDeeplink("google", ndlParams)
                                referValue = "gads"
                                activity.reportChannel(referValue)
                                activity.isActive = true
                                // 跳转登录页
                                val isHandled = UrlRouter().openUrl(activity, data.toString(), "gads")
                                // When the router reports the URL unhandled, the login screen
                                // opens with source_page taken from refer. A missing or blank
                                // refer falls back to DEFAULT_REFER.
                                if (!isHandled) {
                                    val refer = data.getQueryParameter("refer").orEmpty().ifBlank { DEFAULT_REFER }
                                    val intent = Intent(activity, LoginActivity::class.java)
                                    intent.putExtra("source_page", refer)
                                    activity.startActivity(intent)
                                }
                            }
                        }

                        "12000" -> {
                            // Only routes, with no tracking or channel report.
                            UrlRouter().openUrl(activity, data.toString(), "ddl_onelink")
                        }

                        else -> {}
                    }

                    // 清除数据
                    app.lifecycleSource.value = null
                }
            }
            4 -> {
                val it = arg as NotificationMessage
                val fragment = receiver as NotificationFragment
                // The link opens before the read update and the tracking, for read and unread
                // messages alike.
                UrlRouter().openUrl(fragment.requireContext(), it.link)
                // 更新单个消息的已读状态
                if (it.isRead == 0) {
                    val messageIds = intArrayOf(it.id) // 将消息 ID 包装成数组
                    fragment.viewModel.markMessagesAsRead(messageIds)
                }
                // Passes the message id and controller type as strings, the scheduled task id or
                // null, whether translations exist, and the fold flag.
                Analytics.trackMessageClick(
                    it.id.toString(),
                    (payload as NotificationController).type.toString(),
                    it.scheduledTask?.id?.toString(),
                    it.translations.isNotEmpty(),
                    it.isFold
                )
            }

            5 -> {
                val it = arg as EmailRequestResult?
                (receiver as MessageViewModel).run {
                    // payload carries the new unread count in its first slot. arg is not used.
                    unReadCountSubject.onNext((payload as IntArray)[0])
                    unReadCount = unReadCount2 - 1
                }
            }

            6 ->  {
                val it = arg as List<CollectEntry>
                val isEmpty = it.isEmpty()
                // Both paths emit with the EmptyResult code and wrap the chosen feed item in a
                // DramaDetail built with 1, 0 and 0L.
                val code = EmptyResult
                // 收藏无数据拿广告流补充
                (receiver as DramaPlayViewModel).run {
                    // Collected drama ids go into a set for the exclusion check below.
                    val local = it.map { entry -> entry.dramaId }.toSet()
                    val feedList = (payload as PSSDK.FeedListLoadResult<ShortPlay>)
                    // With collections present, the first feed item that is neither collected nor
                    // the playing drama is emitted, e.g. collected {3, 5}, playing 7, feed [5, 7,
                    // 9] emits 9. If nothing qualifies, nothing is emitted. With no collections,
                    // the first feed item is emitted as is.
                    if (!isEmpty) {
                        feedList.dataList.asSequence()
                            .filter { item ->
                                item.id !in local && item.id != dramaId // 与播放ID不同 && 与收藏的ID不同
                            }
                            .firstOrNull()?.let { feed ->
                                feedSubject.onNext(CollectLoadResult(code, DramaDetail(feed, 1, 0, 0L)))
                            }
                    } else {
                        // 直接补充缓存数据
                        feedList.dataList.firstOrNull()?.let { feed ->
                            feedSubject.onNext(CollectLoadResult(code, DramaDetail(feed, 1, 0, 0L)))
                        }
                    }
                }
            }

            7 -> {
                val arguments = arg as Bundle
                // Only a non-null action is sent back to the page, with an empty JSON object. The
                // menu dialog is dismissed either way.
                if (arguments.getString("action") != null) {
                    (receiver as ExternalWebFragment).mDelegate.sendCallback(
                        arguments.getString("action"),
                        JSONObject()
                    )
                }

                (payload as MenuDialog).dismiss()
            }

            8 -> {
                // A null arg skips the save. When arg is present, the entry saved is the captured
                // payload, not arg, keyed by the current user id.
                val value = arg as DramaCollectEntity?
                // 本地收藏（保存数据到数据库）
                if (value != null) {
                    (receiver as WrapperAdapter).run {
                        val userStore = delegate as UserStore
                        userStore.database.saveCollect(payload as CollectEntry, userStore.getUserId())
                    }
                }
            }

            9 -> {
                // it 参数暂时没用到
                val it = arg as MessageModel?
                // 本地已读（保存数据到数据库）
                (receiver as WrapperAdapter).run {
                    val userStore = delegate as UserStore
                    // Marks the id from the captured ReadRequest as read for the current user,
                    // whatever arg is.
                    userStore.database.markRead(userStore.getUserId(), (payload as ReadRequest).id)
                }
            }
            10 ->  {
                // catch error
                val throwable = arg as Throwable?
                val fallback = (receiver as RecommendModel).data as Collection<Any>?
                val emitter = payload as io.reactivex.ObservableEmitter<Collection<Any>>
                // If the captured recommendation data is non-empty, the error is absorbed by
                // completing the emitter. Otherwise the error is forwarded, which needs a non-null
                // throwable.
                if (fallback?.isNotEmpty() == true) {
                    emitter.onComplete()
                } else {
                    emitter.onError(throwable!!)
                }
            }

            11 -> {
                val throwable = arg as Throwable?
                val fallback = receiver as List<Any>?
                val voucherList = payload as io.reactivex.ObservableEmitter<List<Any>>
                // Unlike kind 10, a non-empty fallback list is emitted before completing, so
                // subscribers still get data after an error.
                if (fallback != null && fallback.isNotEmpty()) {
                    voucherList.onNext(fallback)
                    voucherList.onComplete()
                } else {
                    voucherList.onError(throwable!!)
                }
            }
            12 -> {
                val list = arg as List<MotionMenuModel>
                val memory = receiver as MemoryLruCache
                val preferences = (memory.store as UserStore).preferences
                // The time key and the JSON key both end with user id plus language, so each user
                // and language pair has its own cache, e.g. user 42 with en uses
                // motion_menu_time_42en and motion_menu_42en.
                val currentTimeMillis = System.currentTimeMillis()
                val userStore = memory.store as UserStore
                val userId = userStore.getUserId().toString()
                val language = userStore.preferences.getLanguage()
                preferences.putLong(currentTimeMillis, "motion_menu_time_" + userId + language)
                val moshi = (preferences.delegate as AppComponent).getMoshi()
                // Moshi needs the parameterized List<MotionMenuModel> type because generic
                // arguments are erased at runtime.
                val adapter = moshi.adapter<List<MotionMenuModel>>(
                    Types.newParameterizedType(List::class.java, MotionMenuModel::class.java)
                )
                val json = adapter.toJson(list)
                preferences.putString("motion_menu_" + userId + language, json)
                (payload as io.reactivex.ObservableEmitter<List<MotionMenuModel>>).apply {
                    // The list is emitted only after it is stored, then the stream completes.
                    onNext(list)
                    onComplete()
                }
            }
            14 -> {
                val b = arg as Boolean?
                (receiver as EmailViewModel).codeSentSubject.onNext(payload as String)
            }
            else -> {
                val which = arg as Int
                val pos = which
                // Maps the dialog position to a locale: 0 is US English, 1 Simplified Chinese, 2
                // Traditional Chinese. Any other position throws IllegalArgumentException before
                // anything changes.
                val locale: Locale = when (pos) {
                    0 -> Locale.US
                    1 ->  Locale.SIMPLIFIED_CHINESE
                    2 -> Locale.TRADITIONAL_CHINESE
                    else -> throw IllegalArgumentException()
                }
                val view = receiver as RecyclerView
                var viewConfiguration = view.resources.configuration
                // The locale is set on the configuration read from the list's resources, and that
                // configuration is passed directly to the activity's onConfigurationChanged.
                viewConfiguration.setLocale(locale)
                val dialog = payload as LanguageSelectDialog
                dialog.requireActivity().onConfigurationChanged(viewConfiguration)
                val viewModel = dialog.viewModel.value as LanguageSelectDialog.LanguageViewModel
                // Only when hasBalance is true is the language tag sent to the server. The result
                // is mapped, errors are replaced by a fallback value, and the subscription is kept
                // in the view model's disposables.
                if (AppDataProvider.hasBalance()) {
                    val languageTag = AppDataProvider.getLanguageTag()
                    val single = (viewModel.repository.coreStore.remote.api as ApiService).setUserLanguage(languageTag)
                    val mapper = LambdaAdapter(10, MappingFunction(13))
                    val mapped = single.map(mapper)
                    val errorHandler = FunctionWrapper(MappingFunction2(10), 4)
                    val composed = mapped.onErrorReturn { errorHandler.apply(it) }
                    viewModel.disposables.add(composed.subscribe())
                }
                // 设置应用语言并记录变更
                val language = locale.toLanguageTag()
                Analytics.setAppLanguage(language)
                // 记录语言变更事件
                Analytics.trackLanguageChange(language, AppLocal.currentLocale.toLanguageTag())
                val context = dialog.requireContext()
                com.google.android.gms.measurement.internal.z_2.m(context, false, 6)
            }
        }
        // Each branch that completes returns Unit, matching the (Any?) -> Any? signature.
        return Unit
    }
}
