package com.elritix.data

import callback.CallbackAdapter
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.DLMessageDataModel
import com.elritix.data.network.model.UserBadgeModel
import app.core.ErrorResolver
import common.OptionalValue
import core.AdsHolder
import core.LambdaAdapter
import app.book.model.UserEntity
import group.deny.ad.core.database.AppDatabase
import group.deny.ad.core.database.AppDatabase_Impl
import group.deny.ad.core.network.H5ConfigsModel
import group.deny.ad.topon.AdCacheEntry
import group.deny.ad.topon.AdLoadManager
import group.deny.h5.H5ConfigManager
import h5config.H5Config
import h5config.H5ExpiryInfo
import app.ads.AdsConfigSyncTask as H5RepositoryCallback
import app.ads.AdsConfigMapper as H5RowMapper
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.util.concurrent.TimeUnit
import kv.KeyValueStore
import local.LocalSource
import mapper.toBadgeItem
import mapper.toBook
import mapper.toDomain
import model.AccountList
import model.BindAccount
import app.model.NotificationMessage
import app.model.NotificationPage
import app.model.NotificationTypeCount
import model.UserBadges
import query.RoomQueryCallable
import app.ads2.AdsApi as H5ConfigService
import remote.RemoteClient
import resource.FinishedState
import resource.Resource
import rx.FlowStream
import rx.ObservableStream
import rx.SingleTask
import app.adapter.WrapperAdapter as StorageHolder
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers
import util.CastHelper

// Selects which of the mappings below this instance performs.
class MappingFunction(
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * The argument is not kept; this always builds selector 18, which accepts any list and returns
     * true.
     */
    constructor(adLoadManager: AdLoadManager) : this(selector = 18)

    /**
     * Each branch casts value to the one type it handles, so a mismatched input throws
     * ClassCastException. Selectors outside 0..28 fall to the last branch, which expects an
     * H5ConfigsModel.
     */
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            0 -> {
                val it = value as MessageModel
                mapper.ModelMapper.toStatusMessage(it)
            }
            1 -> {
                val it = value as DLMessageDataModel
                // Each entry is copied field by field, and an empty list gives an empty section.
                val types = it.types.map { model ->
                    NotificationTypeCount(
                        model.id,
                        model.name,
                        model.highlighted,
                        model.count,
                        model.newCount
                    )
                }
                // A message without a book keeps a null book.
                val messages = it.messages.map { model ->
                    NotificationMessage(
                        model.id,
                        model.title,
                        model.content,
                        model.coverUrl,
                        model.link,
                        model.type,
                        model.status,
                        model.bookId,
                        model.createTime,
                        model.expireTime,
                        model.book?.toBook(),
                        model.extra
                    )
                }
                NotificationPage(types, messages)
            }
            2 -> {
                val it = value as MessageModel
                mapper.ModelMapper.toStatusMessage(it)
            }
            3 -> {
                val user = value as UserBadgeModel
                // Each of the seven slots maps on its own, so an absent badge stays null.
                UserBadges(
                    user.firstBadge?.toBadgeItem(),
                    user.secondBadge?.toBadgeItem(),
                    user.thirdBadge?.toBadgeItem(),
                    user.fourthBadge?.toBadgeItem(),
                    user.fifthBadge?.toBadgeItem(),
                    user.sixthBadge?.toBadgeItem(),
                    user.seventhBadge?.toBadgeItem()
                )
            }
            4 -> {
                val it = value as List<UserEntity>
                it.map { it.toDomain() }
            }
            5 -> {
                val model = value as BindAccountModel
                val list = model.accounts.map { accountListModel ->
                    AccountList(
                        accountListModel.name,
                        accountListModel.type
                    )
                }
                (BindAccount(ArrayList<Any>(list)))
            }
            6 -> {
                val ret = value as Boolean
                // Selectors 6, 7 and 8 differ only in the fixed label paired with the boolean
                // result.
                Resource(FinishedState, ret to "facebook")
            }
            7 -> {
                val ret = value as Boolean
                Resource(FinishedState, ret to "line")
            }
            8 -> {
                val ret = value as Boolean
                Resource(FinishedState, ret to "google")
            }
            9 -> {
                // The error is passed through ErrorResolver.resolveError before being emitted
                // again.
                val it = value as Throwable
                io.reactivex.Completable.error(ErrorResolver.resolveError(it))
            }
            10 -> {
                val e = value as Throwable
                SingleTask.error<Any>(ErrorResolver.resolveError(e))
            }
            11 -> {
                val it = value as OptionalValue<*>
                // Returns true only for an optional holding a value. Selector 12 unwraps with !!
                // and throws on an empty optional, so it must only see values that passed this
                // check.
                it.value != null
            }
            12 -> {
                val it = value as OptionalValue<*>
                it.value!!
            }
            13 -> {
                // This selector never returns normally. The throw below covers the case where the
                // call returns.
                CastHelper.fail(value)
                throw NullPointerException()
            }
            14 -> {
                val k = value as AdCacheEntry
                k.toResult()
            }
            15 -> {
                val k = value as AdCacheEntry
                k.toResult()
            }
            16 -> {
                val k = value as AdCacheEntry
                k.toResult()
            }
            17 -> {
                val k = value as AdCacheEntry
                k.toResult()
            }
            18 -> {
                value as List<*>
                true
            }
            19 -> {
                val it = value as List<*>
                FlowStream.bufferSize()
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(it, "source is null")
                FlowStream.fromIterable(it)
            }
            20 -> {
                val enable = value as Boolean
                val repo = H5ConfigManager.repo
                // The fetched model goes through the last branch into an H5ExpiryInfo, then
                // through H5RepositoryCallback, and only after that does selector 22 reload the
                // stored rows.
                val configs: SingleTask<H5ConfigsModel> =
                    (repo.store.remote.api as H5ConfigService).getH5Config()
                // 29 has no branch of its own, so it reaches the last branch.
                val mapper = LambdaAdapter(MappingFunction(29), 8)
                val mapped = configs.map(mapper)
                val saver = LambdaAdapter(H5RepositoryCallback(repo, 0), 9)
                val saved = mapped.doOnSuccess(saver)
                val applier = CallbackAdapter(MappingFunction(22), 25)
                val applied = saved.doOnSuccess(applier)
                applied.ignoreElement()
            }
            21 -> {
                val source = value as Long?
                val h5ConfigCoolDownListener = H5ConfigManager.coolDownListener
                // Sends true to the listener, the counterpart of the false sent when selector 23
                // arms the timer.
                h5ConfigCoolDownListener?.invoke(true)
                H5ConfigManager.resumeCycle()
                Unit
            }
            22 -> {
                val expiry = value as H5ExpiryInfo
                val disposable = H5ConfigManager.configSubscription
                val disposables = H5ConfigManager.disposables
                // Runs only when an earlier call left a subscription. The new one replaces it in
                // configSubscription below.
                if (disposable != null) {
                    disposables.remove(disposable)
                }
                val repo = H5ConfigManager.repo
                val store = repo.store
                val local = store.local
                val userId = store.userId()
                val dao = ((local.holder as StorageHolder).delegate as AppDatabase).h5ConfigDao()
                // The statement has one placeholder. SQLite bind positions start at 1, which is
                // the position given below with the current user id.
                val query = androidx.room.RoomSQLiteQuery.acquire("select * from h5_config where userId=?", 1)
                query.bindLong(1, userId.toLong())
                val tables = arrayOf("h5_config")
                val callable = RoomQueryCallable(dao, 8, query, false)
                val rows = androidx.room.RxRoom.createFlowable(dao.database as AppDatabase_Impl, tables, callable)
                val mapped = rows.map(LambdaAdapter(H5RowMapper(0), 6))
                // Rows are delivered to selector 25 on the main thread, where
                // H5ConfigManager.configs is replaced.
                val observed = mapped.observeOn(MainSchedulers.mainThread())
                val consumer = CallbackAdapter(MappingFunction(25), 28)
                val subscription = observed.subscribe(
                    consumer,
                    io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION
                )
                // Assumes the returned subscription is a LambdaSubscriber, otherwise this throws
                // ClassCastException.
                H5ConfigManager.configSubscription = subscription as LambdaSubscriber<*>
                disposables.add(subscription)
                Unit
            }
            23 -> {
                val source = value as Long?
                val h5ConfigCoolDownListener = H5ConfigManager.coolDownListener
                h5ConfigCoolDownListener?.invoke(false)

                val disposable = H5ConfigManager.timerObserver
                val disposables = H5ConfigManager.disposables
                if (disposable != null) {
                    disposables.remove(disposable)
                }
                // This is a one-shot timer of intervalTime seconds, for example 30 fires selector
                // 21 about 30 s later. Any earlier timer is handed off above before this one is
                // stored.
                val subscription = ObservableStream.timer(
                    H5ConfigManager.intervalTime.toLong(),
                    TimeUnit.SECONDS
                )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(MainSchedulers.mainThread())
                    .subscribe(
                        CallbackAdapter(MappingFunction(selector = 21), 23),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    )
                H5ConfigManager.timerObserver = subscription as LambdaObserver<Long>
                disposables.add(subscription)
                Unit
            }
            24 -> {
                val count = value as Int?
                val disposable = H5ConfigManager.configSubscription
                val pst = H5ConfigManager.refreshSubject
                pst.onNext(true)
                Unit
            }
            25 -> {
                val it = value as List<H5Config>?
                H5ConfigManager.configs.run {
                    // A null list throws at the !! after clear has run, so configs is left empty.
                    clear()
                    addAll(it!!)
                    size
                }
                val repo = H5ConfigManager.repo
                val expiryDay = repo.getH5ConfigMd5()
                val store = repo.store
                store as Any
                val intervalUserId = store.userId()
                // The key carries the user id, for example user 42 reads
                // "h5_config_interval_time:42".
                val intervalTime = KeyValueStore.instance().getInt(0, "h5_config_interval_time:$intervalUserId")
                val cycleUserId = store.userId()
                store as Any
                val coolDownTime = KeyValueStore.instance().getInt(0, "h5_config_cycle_time:$cycleUserId")
                val blockImageFlag = KeyValueStore.instance().getBoolean(
                    "h5_config_block_image:" + store.userId(),
                    false
                )
                // The config list itself lives in H5ConfigManager.configs, so the info object is
                // given an empty list.
                H5ConfigManager.configInfo = H5ExpiryInfo(
                    expiryDay,
                    intervalTime,
                    coolDownTime,
                    blockImageFlag,
                    emptyList()
                )
                val repo2 = H5ConfigManager.repo
                repo2.store as Any
                // This key has no user suffix, so the index is shared by all users.
                H5ConfigManager.configIndex = KeyValueStore.instance().getInt(0, "h5_config_index")
                val h5ExpiryInfo = H5ConfigManager.configInfo!!
                // Copied before startCycle so the cycle uses the interval just read.
                H5ConfigManager.intervalTime = h5ExpiryInfo.intervalTime
                H5ConfigManager.startCycle()
                Unit
            }
            26 -> {
                val it = value as Int?
                AdsHolder.adsStore.currentValue = it
                Unit
            }
            27 -> {
                val it = value as Int?
                AdsHolder.adsStore.currentValue = it
                Unit
            }
            28 -> {
                val list = value as List<*>
                // Takes the first element as an Int, for example [5, 9] gives 5. An empty list
                // gives 0.
                if (list.isNotEmpty()) (list[0] as Number).toInt() else 0
            }
            else -> {
                val it = value as H5ConfigsModel
                H5ExpiryInfo(
                    it.md5,
                    it.intervalTime,
                    it.cycleTime,
                    !it.loadNetworkImage,
                    it.list.map { model ->
                        H5Config(
                            model.id,
                            model.link,
                            model.showNum,
                            model.displayNum,
                            model.showTime,
                            model.showTimeMax,
                            model.clickPro,
                            model.resumePro,
                            model.rules
                        )
                    }
                )
            }
        }
    }
}
