package ads

import android.text.format.DateUtils
import handlers.EmailResetHandler
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject as f_2
import app.ads.AdsConfigMapper
import app.ads.AdsRepository
import app.data.AppDataProvider
import com.cylemex.app.CyleMexApp
import group.deny.ad.topon.TopOnAdManager
import group.deny.h5.H5ConfigManager
import store.AdsDataStore

/**
 * 广告配置
 */
object RemoteConfig {
    /**
     * 广告仓库
     */
    lateinit var adsRepository: AdsRepository

    /**
     * 广告加载管理器
     */
    @JvmField
    val topOnConfig: Lazy<group.deny.ad.topon.AdLoadManager> = lazy {
        // Built on the first read of topOnConfig.value, not when RemoteConfig loads.
        group.deny.ad.topon.AdLoadManager()
    }

    /**
     * 广告事件
     */
    @JvmField
    val adEvents: f_2<Boolean> = f_2.create()

    /**
     * Opens the ads data of the app, follows the placements and starts the first config sync.
     */
    fun init(app: CyleMexApp) {
        adsRepository = AdsRepository(AdsDataStore(app))
        H5ConfigManager.repo = adsRepository
        TopOnAdManager.instance.start(adsRepository)
        notifyDailyUpdate()
        // Another signed-in user (the guest registered on the first start, a sign-in) syncs that user's config.
        val userIdAtStart = AppDataProvider.userId
        AppDataProvider.store.database.observeUser().map { it.uid }.distinctUntilChanged()
            .skipWhile { it == userIdAtStart }
            .subscribe({ AdsConfigMapper(9).invoke(it) }, { it.printStackTrace() })
    }

    /**
     * 通知重新更新广告配置
     */
    fun notifyDailyUpdate() {
        // adsRepository must be assigned before this call, or reading it throws.
        if (DateUtils.isToday(adsRepository.getAdsConfigUpdateTime())) {
            System.currentTimeMillis()
        }
        // Emits on every call, whatever the date check finds.
        adEvents.onNext(true)
        // The H5 page configs are synced along with the ads configs.
        H5ConfigManager.refreshSubject.onNext(true)
    }

    /**
     * Runs before any member of RemoteConfig can be used, so the subscription exists before
     * notifyDailyUpdate first emits.
     */
    init {
        // 订阅广告事件
        @Suppress("UNCHECKED_CAST")
        adEvents.flatMapCompletable(EmailResetHandler(AdsConfigMapper(8), 13) as Function<Boolean, CompletableSource>)
            .subscribe()
    }

    /**
     * Looks up the group configured for [page].
     *
     * @param page
     * @return
     */
    fun getPageName(page: String): String? {
        // Reading the value creates the load manager if needed. The result is null when the page
        // has no group.
        return topOnConfig.value.pageToGroup[page]
    }

    @JvmField
    val loadedSignal: f_2<Unit> = f_2.create()
}
