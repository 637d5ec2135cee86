package group.deny.h5

import kotlin.Any as x_2
import com.cylemex.app.ui.player.DramaPlayCallback
import io.reactivex.Observable as n_2
import io.reactivex.Completable
import com.elritix.data.MappingFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.subjects.PublishSubject as f_2
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import model.H5Config
import model.H5ExpiryInfo
import app.ads.AdsRepository
import kv.KeyValueStore

/**
 * H5 配置管理器
 * 负责 H5 配置的轮换选择和定时刷新
 */
object H5ConfigManager {

    lateinit var repo: AdsRepository

    // 定时器和刷新任务
    var timerObserver: LambdaObserver<Long>? = null
    var refreshObserver: LambdaObserver<Long>? = null

    // 配置刷新主题和结果主题
    val configSubject: f_2<List<H5Config>> = f_2.create()
    val disposables = CompositeDisposable()
    val resultSubject: f_2<H5Config> = f_2.create()

    // 当前配置状态
    var currentIndex = 0 // 轮播的配置索引
    var currentConfig: H5Config? = null // 当前轮播的配置
    var refreshInterval = 0 // 刷新间隔（秒）
    var pickedInterval = 0
    val configList = mutableListOf<H5Config>() // 缓存的配置列表
    var expiryInfo: H5ExpiryInfo? = null // 过期信息
    var configSubscriber: LambdaSubscriber<List<H5Config>>? = null
    var playCallback: DramaPlayCallback? = null

    // The fetch side (com.elritix.data.MappingFunction 20-25) reads the same state under these
    // names: the loaded configs, their period info, the rotation index and the refresh delay.
    val configs: MutableList<H5Config>
        get() = configList
    var configInfo: H5ExpiryInfo?
        get() = expiryInfo
        set(value) {
            expiryInfo = value
        }
    var configIndex: Int
        get() = currentIndex
        set(value) {
            currentIndex = value
        }
    // The server's request interval (v1/mn/getInfo "net"), which times the cool-down.
    var intervalTime: Int
        get() = pickedInterval
        set(value) {
            pickedInterval = value
        }

    // Told false when a cool-down starts and true when it ends.
    var coolDownListener: ((Boolean) -> Unit)? = null
    var configSubscription: LambdaSubscriber<*>? = null
    // Asks for the stored configs to be reloaded.
    val refreshSubject: f_2<Boolean> = f_2.create()

    /**
     * Starts a rotation over freshly loaded configs: the next pick comes after the delay the last
     * pick chose (at once before any pick). A pick changes the stored show counts, whose reload
     * lands here again, so each pick times the one after it.
     */
    fun startCycle() {
        scheduleRefresh()
    }

    /** Goes on with the rotation after a cool-down. */
    fun resumeCycle() {
        scheduleRefresh()
    }

    /**
     * 初始化配置管理器
     */
    init {
        // A refresh fetches the configs, stores them and loads the stored rows (MappingFunction 20);
        // a failed fetch ends quietly, so the next refresh can try again.
        refreshSubject.flatMapCompletable { (MappingFunction(20).invoke(it) as Completable).onErrorComplete() }
            .subscribe()
        // Each emission is deduplicated by id and maxInterval. Configs already cached take the
        // emitted values in place, and the ones not yet cached are appended after them, so earlier
        // entries keep their positions for currentIndex.
        configSubject.subscribe { result: List<H5Config>? ->
            if (result != null) {
                val key = { config: H5Config -> "${config.id}*${config.maxInterval}" }
                val distinctConfigs = result.distinctBy(key)
                val emitted = distinctConfigs.associateBy(key)

                // 用新加载的数据更新已缓存的配置
                if (configList.isNotEmpty()) {
                    val resetConfigs = configList.map { config -> emitted[key(config)] ?: config }
                    configList.clear()
                    configList.addAll(resetConfigs)
                }

                // 添加尚未缓存的新配置到缓存列表
                val cachedKeys = configList.map(key).toSet()
                configList.addAll(distinctConfigs.filter { key(it) !in cachedKeys })
            }
        }
    }

    // 检查配置是否仍然有效
    fun isConfigValid(): Boolean {
        // 检查初始化时间记录（每次读写前先确认 repo 的存储已就绪）
        repo.store as x_2
        // A stored 0 means no window has started, so the current time is written and the config
        // counts as valid.
        val initTime = KeyValueStore.getInstance().getLong("h5_config_init_time")
        if (initTime == 0L) {
            // 第一次使用，记录初始化时间并使用新配置
            repo.store as x_2
            KeyValueStore.getInstance().putLong(System.currentTimeMillis(), "h5_config_init_time")
            return true
        }

        // 有过期时间信息且尚未过期时，配置才有效
        val valid = expiryInfo != null && (initTime + (expiryInfo!!.cycleTime * 1000L)) >= System.currentTimeMillis()

        // 如果配置过期，重置索引
        if (!valid) {
            // An expired window restarts from now with the index at 0. With expiryInfo null, every
            // call after the first lands here. For example, periodSeconds 3600 keeps the window
            // valid until initTime plus 3,600,000 ms.
            currentIndex = 0
            repo.store as x_2
            KeyValueStore.getInstance().putInt(currentIndex, "h5_config_index")
            repo.store as x_2
            KeyValueStore.getInstance().putLong(System.currentTimeMillis(), "h5_config_init_time")
            resetConfigShowNum()
        }

        return valid
    }

    // 选择下一个配置用于展示
    fun pickNextConfig(): H5Config? {
        // 检查配置是否过期
        if (!isConfigValid()) {
            // 配置过期，重置所有配置的次数
            val resetConfigs = configList.map { config ->
                config.copy(showNum = config.maxShowNum) // 将展示次数恢复为初始值
            }
            configList.clear()
            configList.addAll(resetConfigs)
        }

        var picked: H5Config? = null
        // 如果配置列表不为空，选择下一个配置
        if (configList.isNotEmpty()) {
            // 遍历配置列表，尝试找到一个可展示的配置
            for (config in configList) {
                // The outer loop only checks that some config still has shows left. The do-while
                // then scans round-robin from currentIndex for at most one lap.
                if (config.showNum > 0) { // 只选择还有展示次数的配置
                    val startIndex = currentIndex
                    do {
                        if (currentIndex >= configList.size) {
                            currentIndex = 0 // 循环回到起始位置
                        }
                        // For example, with three configs whose showNum is 1, 0, 0 and
                        // currentIndex 2, index 2 is skipped, the scan wraps to 0 and picks it,
                        // and currentIndex is left at 1.
                        val config = configList[currentIndex]
                        if (config.showNum > 0) {
                            // Only the repository count is decremented. The cached showNum stays
                            // as it was until the next reset.
                            val appId = config.id
                            // 异步更新配置展示次数，减一处理
                            decrementConfigShowNum(appId)
                            currentIndex++ // 移动到下一个配置
                            picked = config
                            break
                        }
                        currentIndex++
                    } while (currentIndex != startIndex) // 如果循环回到起始位置还没找到，则退出循环
                    break
                }
            }
        }
        // This is null when every config has used up its shows.
        currentConfig = picked

        // 保存当前索引到存储中
        repo.store as x_2
        KeyValueStore.getInstance().putInt(currentIndex, "h5_config_index")

        // 根据当前配置设置下次刷新间隔
        refreshInterval = if ((currentConfig?.maxInterval ?: 0) == 0) {
            // A maxInterval of 0 means a fixed delay of minInterval. When nothing was picked, the
            // delay is 0.
            currentConfig?.minInterval ?: 0
        } else {
            val min = currentConfig?.minInterval ?: 0
            val max = currentConfig?.maxInterval ?: 0
            // The upper bound is exclusive and nextInt throws unless max exceeds min, so 30 and 60
            // give 30 to 59 seconds.
            Random.nextInt(min, max)
        }
        return currentConfig
    }

    // 异步重置所有配置的展示次数
    private fun resetConfigShowNum() {
        MainScope().launch {
            repo.resetH5ConfigShowNum()
        }
    }

    // 异步将指定配置的展示次数减一
    private fun decrementConfigShowNum(id: Int) {
        // Each call launches on a new main scope and returns before the repository update
        // finishes.
        MainScope().launch {
            repo.decrementH5ConfigShowNum(id)
        }
    }

    // 调度下一次刷新
    fun scheduleRefresh() {
        refreshObserver?.let {
            disposables.remove(it)
        }
        // The delay, in seconds, is the refreshInterval left by the latest pickNextConfig.
        refreshObserver =
            n_2.timer(refreshInterval.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pickNextConfig() },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                ) as LambdaObserver<Long>
        disposables.add(refreshObserver!!)
    }
}
