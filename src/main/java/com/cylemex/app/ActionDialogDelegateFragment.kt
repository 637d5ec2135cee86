/*
 * Decides, for one page, whether a user-action dialog should be shown, and shows it. On creation
 * the fragment reads its "page" argument and checks the page data cached on cyleMexApp. If that
 * data is unexpired and was built for the current balance, it is used directly. Otherwise an
 * ActionDialogWorker is enqueued and a PageDataObserver watches that work for this fragment and
 * page. Pages flagged fetchRemote are requested through the API. Pages published on the view
 * model's subject are written back into the cache by the subscription made in onAttach, which then
 * tries the dialog. tryShowDialog checks the time window and show history, and showDialog builds
 * the dialog by type, logs it and records the show time.
 */
package com.cylemex.app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import api.PopActionApi
import app.data.AppDataProvider
import app.callbacks.DispatchLambda
import app.callbacks.ItemFactory
import callbacks.ShowTimeMapper
import com.novelyouth.app.R
import com.cylemex.app.actiondialog.ActionDialogWorker
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.elritix.data.useraction.database.AppDatabase
import com.elritix.data.useraction.database.AppDatabase_Impl
import app.binding.FrameActionDialogBinding as DialogUserActionType5Binding
import app.common.MultiRoleHolder as DataSources
import app.ui.dialog.ActionDialog
import app.ui.dialog.DialogSixFragment
import app.ui.dialog.DialogType4Fragment
import dialogs.UserActionDialog
import app.ui.dialog.UserActionViewHolder
import group.deny.app.analytics.Analytics
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import app.h5config.MultiRoleHandler as LocalDataSource
import mappers.ModelMapper
import retrofit2.Retrofit as ApiClient
import popup.ItemDetail
import popup.PageData
import popup.PageItem
import popup.ShowTimeRecord
import app.ads2.UserActionHelper as UserActionRepository
import roomquery.QueryCallable
import app.adapter.RemoteClient as ServiceClient
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import io.reactivex.schedulers.Schedulers as BackgroundSchedulers

/**
 * Headless fragment that decides, for the page named in its "page" argument, whether a user-action
 * dialog should be shown, using the page data cached in cyleMexApp.appGraph.
 */
@SensorsDataIgnoreTrackAppViewScreen
class ActionDialogDelegateFragment : Fragment() {
    /**
     * Lazy, so the view model is only obtained on first use; its factory comes from
     * ItemFactory(6).
     */
    private val viewModelDelegate = lazy {
        ViewModelProvider(this, ItemFactory(6).invoke() as ViewModelProvider.Factory)[RepositoryViewModel::class.java]
    }
    /**
     * Holds only this fragment's own subscriptions; it is cleared in onAttach and disposed in
     * onDestroy.
     */
    private val disposables by lazy { ItemFactory(7).invoke() as CompositeDisposable }
    /**
     * Set from the "page" argument in onCreate and left empty when the argument is absent;
     * BaseActivity reads it to pick the page for exit dialogs.
     */
    var pageName = ""
    val cyleMexApp by lazy { androidx.work.impl.o_2(this, 2).invoke() as CyleMexApp }

    fun fetchPageData(page: String) {
        val pageData = cyleMexApp.appGraph
        // The cache is used only when it is non-null, its expiry is still in the future and its
        // balance matches the current one. expireTime is in seconds, so an expireTime of 100
        // counts as 100000 ms.
        if (pageData != null && pageData.expireTime * 1000L > System.currentTimeMillis() && pageData.balance == AppDataProvider.getBalance()) {
            handlePageData(page, pageData)
        } else {
            // The observer is bound to this fragment's lifecycle, so it stops receiving updates
            // once the fragment is destroyed.
            val request = OneTimeWorkRequest.Builder(ActionDialogWorker::class.java).build()
            val applicationContext = requireContext().applicationContext
            WorkManager.getInstance(applicationContext).enqueue(request)
            val applicationContext1 = requireContext().applicationContext
            WorkManager.getInstance(applicationContext1).getWorkInfoByIdLiveData(request.id)
                .observe(this, PageDataObserver(this, page))
        }
    }

    /**
     * A page missing from the map is ignored. A page marked fetchRemote goes to the network. Any
     * other page tries its dialog at once, at "foreground" for APP and at "enter" for every other
     * page.
     */
    fun handlePageData(page: String, it: PageData) {
        it.pages[page]?.also { pageItem ->
            if (pageItem.fetchRemote) {
                val viewModel = viewModelDelegate.value
                val repository = viewModel.repository
                val remote = (repository.target as DataSources).remoteSource as ServiceClient
                // The API comes from the Retrofit client held by the repository's remote source.
                // The empty error handler drops request failures.
                val request = (remote.serviceCreator as ApiClient).create(PopActionApi::class.java).getPopActions(page)
                val mapped = request.map(ModelMapper(15))
                val adDisposable = mapped.doOnSuccess { DispatchLambda(2, viewModel, page).invoke(it) }
                    .subscribe({}, {})
                // This disposable is added to the view model's disposables, not to this
                // fragment's.
                viewModel.disposables.add(adDisposable)
            } else {
                if (page == "APP") {
                    tryShowDialog(page, pageItem, "foreground")
                } else {
                    tryShowDialog(page, pageItem, "enter")
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Clearing first drops any subscription from an earlier attach, since a retained instance
        // can be attached again.
        disposables.clear()
        // Pages from the subject are handled on the main thread, because handling them can show a
        // dialog.
        val disposable = viewModelDelegate.value.subject.hide().observeOn(MainThreadSchedulers.mainThread())
            .subscribe { pageParams ->
                val page = pageParams.page
                val pageData = cyleMexApp.appGraph
                val pageItem = pageData?.pages?.get(page)
                // The new details replace the page entry but keep its fetchRemote flag, which
                // defaults to true when the page was absent. Nothing is stored when the cache is
                // null.
                pageData?.also { pageData ->
                    pageData.pages[page] = PageItem(pageItem?.fetchRemote ?: true, pageParams.map as Map<String, ItemDetail>)
                }
                // The entry is read back from the cache, and its dialog is tried at "foreground"
                // for APP and at "enter" otherwise.
                cyleMexApp.appGraph?.also { pageData ->
                    pageData.pages[page]?.run {
                        if (page == "APP") {
                            tryShowDialog(page, this, "foreground")
                        } else {
                            tryShowDialog(page, this, "enter")
                        }
                    }
                }
            }
        disposables.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its pending work and subscriptions, across configuration
        // changes.
        retainInstance = true
        pageName = arguments?.getString("page").orEmpty()
        fetchPageData(pageName)
    }

    override fun onDestroy() {
        // Disposed rather than cleared, so no later subscription can be added to it.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Returns true only when a dialog was shown at one of the exit positions. It returns false
     * when the position has no detail, when the time is outside the open window between startTime
     * and endTime (both in seconds), when the frequency rule blocks the dialog, or when the
     * position is not an exit.
     */
    fun tryShowDialog(page: String, pageItem: PageItem, position: String): Boolean {
        pageItem.details[position]?.also { detail ->
            if (System.currentTimeMillis() > detail.startTime * 1000L && System.currentTimeMillis() < detail.endTime * 1000L) {
                val repository = viewModelDelegate.value.repository
                val localHolder = (repository.target as DataSources).second as UserActionRepository
                val database = (localHolder.target as LocalDataSource).target as AppDatabase
                // Reads the show-time row for detail.id by blocking until the first record is
                // emitted, so the caller waits for the query.
                val dao = database.showTimeDao()
                // last time this dialog was shown, read synchronously
                val query = RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1)
                val id = detail.id
                query.bindLong(1, id.toLong())
                val tables = arrayOf("user_action_show_time")
                val callable = QueryCallable(dao, 10, query, false)
                val flowable = RxRoom.createFlowable(dao.database as AppDatabase_Impl, tables, callable)
                val mapped = flowable.map(ShowTimeMapper(id, 3, repository))
                val source = mapped.map(ModelMapper(14))
                val record = source.subscribeOn(BackgroundSchedulers.io())
                    .subscribeOn(BackgroundSchedulers.io())
                    .blockingFirst() as ShowTimeRecord
                val lastShowTime = record.lastShowTime
                // type 2 repeats after the interval, type 1 shows only once
                if (detail.frequencyType == 2) {
                    // With an interval of 3600 and a last show 1000 s ago, 1000000 ms is at most
                    // 3600000 ms, so nothing is shown. A lastShowTime of 0 means the dialog has
                    // never been shown.
                    if (lastShowTime > 0 && System.currentTimeMillis() - lastShowTime * 1000L <= detail.interval * 1000L) return false
                    showDialog(page, detail, position)
                } else {
                    // Any frequencyType other than 1 or 2 never shows a dialog.
                    if (detail.frequencyType != 1 || lastShowTime > 0) return false
                    showDialog(page, detail, position)
                }
                // if exit dialog has been shown
                if (position == "exit" || position == "exit_from_free" || position == "exit_from_vip") return true
            }
        }
        return false
    }

    private fun showDialog(page: String, detail: ItemDetail, position: String) {
        val activity = requireActivity()
        // Types 1 to 3 share UserActionViewHolder with variants 0 to 2. Any value outside 1 to 6
        // gives null, and no dialog is shown.
        val dialog: UserActionDialog? = when (detail.dialogType) {
            1 -> UserActionViewHolder(activity, 0)
            2 -> UserActionViewHolder(activity, 1)
            3 -> UserActionViewHolder(activity, 2)
            4 -> DialogType4Fragment(activity).apply { actionIds = ArrayList() }
            // Type 5 inflates its own layout, binds it and is given an empty source.
            5 -> ActionDialog(activity).apply {
                val inflated = DialogUserActionType5Binding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type5, null, false)
                )
                binding = inflated
                source = ""
            }
            6 -> DialogSixFragment()
            else -> null
        }

        dialog?.setPage(page)
        val id = detail.id
        if (dialog != null) {
            dialog.setOnActionListener(com.anythink.debug.adapter.a_2(position, 1, page, this))
            dialog.setDetail(detail)
            dialog.setOnCloseListener(com.anythink.debug.adapter.a_2(this, 2, detail, dialog))
            // A DialogFragment goes through the child fragment manager, so it follows this
            // fragment's lifecycle, while other dialogs show themselves. Both paths log
            // event_dialog_show with the page and the id.
            if (dialog is DialogFragment) {
                dialog.show(childFragmentManager, "DialogType6")

                Analytics.mFbLogger.logEvent(
                    bundleOf("position" to page, "event_id" to id.toString()),
                    "event_dialog_show"
                )
            } else {
                dialog.show()
                Analytics.mFbLogger.logEvent(
                    bundleOf("position" to page, "event_id" to id.toString()),
                    "event_dialog_show"
                )
            }
        }

        // The show time for the id is recorded on the io scheduler even when no dialog was built.
        // That disposable belongs to the view model.
        val repository = viewModelDelegate.value
        val disposable =
            Completable.fromAction(RecordShowTimeAction(repository, id))
                .subscribeOn(BackgroundSchedulers.io()).subscribe()
        repository.disposables.add(disposable)
    }
}
