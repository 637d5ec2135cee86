/*
 * Builds the discover page's top bar and feature pager adapter, then subscribes to four view-model
 * streams whose values go on the main thread to HomeStateHandler, each with its own index. A
 * fifth, user-session stream runs on an I/O thread and is kept in the view model's disposables, so
 * the fragment holds its handle and removes it when the view is destroyed. On resume it may show a
 * notification-permission dialog, and on view teardown it stores the selected channel id.
 */
package app.ui.discover

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible

import com.google.firebase.messaging.q_2
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.main.MainViewModel
import com.cylemex.app.ui.main.NoticeTipsDialog
import com.cylemex.app.ui.main.RxCallbackAdapter
import com.cylemex.app.ui.main.MainDataLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction2

import app.binding.HomeFragmentBinding

import app.model.ChannelItem
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import app.locale.getReal

import io.reactivex.BackpressureStrategy

import java.util.Locale
import java.util.concurrent.TimeUnit

@SensorsDataIgnoreTrackAppViewScreen
class DiscoverFragment : BaseFragment<HomeFragmentBinding>() {
    private val viewModel: MainViewModel by lazy { HomeViewModelFactory(this, 2).invoke() as MainViewModel }
    private val pageChangeListener = HomeAppBarOffsetListener(this)
    /**
     * Kept because this subscription lives in viewModel.disposables, not compositeDisposable, and
     * onDestroyView must remove it by hand.
     */
    private var sessionDisposable: Disposable? = null
    /**
     * Set only in onViewCreated; RankingTabAdapter reads its items, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featureAdapter: FeaturePagerAdapter
        private set

    override fun onDestroyView() {
        val currentItem = _binding!!.typePager.currentItem
        // Falls back to "home" when listSubject has no value, the index is past the list (position
        // 3 of a 2-item list gives null from getOrNull) or the item's id is null.
        val channel = (viewModel.listSubject.value?.getOrNull(currentItem) as ChannelItem?)?.id ?: "home"
        viewModel.repo.coreStore.preferences.putString("ab_test_position", channel)
        _binding!!.topPanel.removeOnOffsetChangedListener(pageChangeListener)
        // CompositeDisposable.remove also disposes the subscription, so the session stream stops
        // here while other view-model subscriptions keep running.
        sessionDisposable?.let { viewModel.disposables.remove(it) }
        super.onDestroyView()
    }

    // 检查通知权限提醒
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // If the package lookup fails, the current time is used as the install time, so both
        // arguments to g_2.m are nearly equal.
        val firstInstallTime = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            System.currentTimeMillis()
        }
        if (androidx.databinding.g_2.m(firstInstallTime, System.currentTimeMillis())) return
        val lastPushTime = viewModel.repo.coreStore.preferences.getLong("show_push_notice")
        // Returns while less than a day has passed since the stored time: with a stored T, a
        // resume at T + 23 h stops here and one at T + 25 h goes on.
        if (TimeUnit.DAYS.toMillis(1) + lastPushTime >= System.currentTimeMillis()) return
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) return
        NoticeTipsDialog().show(childFragmentManager, "NoticeTipsDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 语言选择按钮显隐
        val languageArray = requireContext().resources.getStringArray(R.array.language_select_items)
        _binding!!.imgMainLanguage.isVisible = languageArray.size > 1
        // 语言选择图标
        val currentLocal = resources.configuration.locales[0].getReal()
        _binding!!.imgMainLanguage.setImageResource(
            if (currentLocal == Locale.SIMPLIFIED_CHINESE) R.drawable.ic_language_zh
            else if (currentLocal == Locale.TRADITIONAL_CHINESE) R.drawable.ic_language_zh_tw
            else R.drawable.ic_language_en
        )

        // 先创建适配器（但还没有数据）
        featureAdapter = FeaturePagerAdapter(childFragmentManager, lifecycle)
        _binding!!.topPanel.addOnOffsetChangedListener(pageChangeListener)
        _binding!!.searchBackground.setOnClickListener(HomeClickListener(this, 3))
        _binding!!.messageImage.setOnClickListener(HomeClickListener(this, 0))
        _binding!!.searchButton.setOnClickListener(HomeClickListener(this, 1))
        _binding!!.imgMainLanguage.setOnClickListener(HomeClickListener(this, 2))

        // dataStream 信号
        compositeDisposable.add(
            viewModel.dataStream.observeOn(AndroidSchedulers.mainThread())
                .doOnNext { HomeStateHandler(this, 0).invoke(it) }
                .subscribe({}, {})
        )

        // refreshSubject 信号
        compositeDisposable.add(
            viewModel.refreshSubject.hide().debounce(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { HomeStateHandler(this, 1).invoke(it) }
                .subscribe({}, {})
        )

        // secondSignals
        compositeDisposable.add(
            viewModel.secondSignals.observeOn(AndroidSchedulers.mainThread())
                .doOnNext { HomeStateHandler(this, 2).invoke(it) }
                .subscribe({}, {})
        )

        // pageList 信号
        compositeDisposable.add(
            viewModel.listSubject.hide().debounce(1000L, TimeUnit.MICROSECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { HomeStateHandler(this, 3).invoke(it) }
                .subscribe({}, {})
        )

        // 订阅 userSession 数据流，结果交给 MainViewModel 处理
        val mainViewModel = viewModel
        val sessionFlowable = Flowable.create(q_2(1, mainViewModel.userSession, false), BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .map(LambdaAdapter(21, MappingFunction2(18)))
        mainViewModel.disposables.add(
            sessionFlowable
                .doOnNext(RxCallbackAdapter(5, MainDataLoader(mainViewModel, 0)))
                .doOnError { RxCallbackAdapter(6, MainDataLoader(mainViewModel, 2)).accept(it) }
                .subscribe({}, {}).also { sessionDisposable = it }
        )
    }


    /** The activity's MainViewModel, which also keeps the theater page's channel state. */
    fun homeViewModel(): MainViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeFragmentBinding =
        HomeFragmentBinding.bind(inflater.inflate(R.layout.discover_frag, container, false))
}
