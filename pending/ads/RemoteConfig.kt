package ads

import android.text.format.DateUtils
import handlers.EmailResetHandler
import io.reactivex.internal.operators.observable.i_2
import io.reactivex.subjects.f_2
import app.ads.AdsConfigMapper
import app.ads.AdsRepository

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
    val adEvents: f_2<Boolean> = f_2()

    /**
     * 通知重新更新广告配置
     */
    fun notifyDailyUpdate() {
        // adsRepository must be assigned before this call, or reading it throws.
        if (DateUtils.isToday(adsRepository.updateTime)) {
            System.currentTimeMillis()
        }
        // Emits on every call, whatever the date check finds.
        adEvents.onNext(true)
    }

    /**
     * Runs before any member of RemoteConfig can be used, so the subscription exists before
     * notifyDailyUpdate first emits.
     */
    init {
        // 订阅广告事件
        i_2(adEvents, EmailResetHandler(AdsConfigMapper(8), 13)).c()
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
    val loadedSignal: f_2<Unit> = f_2()
}
