/*
 * Shows one notification list per fragment, with its setup chosen by the integer "type" argument:
 * the toolbar text, whether the header is shown and clickable, and whether an activity-result
 * launcher exists. onCreate registers that launcher, then onViewCreated builds a
 * NotificationController, wires its listeners, sets up the RecyclerView, two state overlays and
 * the pull-to-refresh, and subscribes to six MessageViewModel streams on the main thread. The
 * lateinit fields are set only in onViewCreated, so reading them earlier throws. The Epoxy
 * visibility tracker is attached only between onResume and onPause.
 */
package com.cylemex.app.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MessageListBinding
import app.callbacks.DispatchLambda
import app.callbacks.ExposureViewModel
import app.callbacks.ItemSpacingDecoration
import app.callbacks.LoadMoreTask
import app.callbacks.ResultDispatcher
import app.epoxy.models.LazyAction
import app.ui.StatusLayoutController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.feedback.submit.FeedBackDispatcher
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import org.json.JSONObject

/**
 * Reports its screen to the analytics SDK through ScreenAutoTracker, using the same title string
 * for the screen URL and the "$title" property.
 */
class NotificationFragment : BaseFragment<MessageListBinding>(),
    ScreenAutoTracker {

    /**
     * Read once, on first use, and needs fragment arguments. A missing "type" key reads as 0,
     * which takes the else branch of the toolbar title.
     */
    val type by lazy { requireArguments().getInt("type") }
    /**
     * The screen name both tracking methods return: notification, notification_system or
     * notification_comment by type (FragmentSupplier kind 1).
     */
    val title by lazy { FragmentSupplier(this, 1).invoke() as String }
    var hasLoaded = false
    /**
     * The factory is built lazily from FragmentSupplier kind 2 and is only needed the first time
     * the view model is requested for this fragment.
     */
    val viewModel by viewModels<MessageViewModel> { FragmentSupplier(this, 2).invoke() as ViewModelProvider.Factory }
    val exposureViewModel by viewModels<ExposureViewModel> { app.callbacks.ViewModelFactory(1) }
    /**
     * One tracker for the fragment's whole life, so pause and resume detach and reattach the same
     * instance.
     */
    val visibilityTracker by lazy { EpoxyVisibilityTracker() }

    /** Runs after the first model build (ResultDispatcher kind 1). */
    val pendingScroll: Lazy<Runnable> = lazy { FragmentSupplier(this, 3).invoke() as Runnable }
    lateinit var loadMoreTask: LoadMoreTask
    lateinit var controller: NotificationController
    lateinit var modelBuildListener: ResultDispatcher
    lateinit var systemStatusHelper: StatusLayoutController
    lateinit var listStatusHelper: StatusLayoutController
    /**
     * Stays null unless type is 2, so any caller must handle null.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /** The list's state overlay. */
    val mStateHelper: StatusLayoutController
        get() = listStatusHelper

    override fun getScreenUrl(): String {
        return title
    }

    /**
     * The escaped dollar makes the key the literal text "$title".
     */
    override fun getTrackProperties(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("\$title", title)
        return jsonObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to run before the fragment reaches STARTED, which is why
        // it sits in onCreate. Its result callback is the same listener class used for
        // pull-to-refresh.
        if (type == 2) {
            resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                NotificationRefreshListener(this)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching here stops impression tracking while the list is not in the foreground;
        // onResume attaches it again.
        visibilityTracker.detach(binding!!.messageList)
    }

    override fun onResume() {
        super.onResume()
        visibilityTracker.attach(binding!!.messageList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (type != 2) {
            binding!!.header.container.visibility = View.GONE
        }
        // An item counts as partially visible only once at least 75 percent of it is on screen.
        visibilityTracker.partialImpressionThresholdPercentage = 75
        // A new controller is made each time the view is created, so listeners and the build
        // listener are wired to that fresh instance.
        controller = NotificationController(type)
        controller.expandListener = NotificationExpandTracker(controller, 5)::invoke
        controller.readAllListener = LazyAction(8, this, controller)::invoke
        controller.clickMessageListener = DispatchLambda(4, this, controller)::invoke
        controller.actionListener = (
            NotificationMoreMenuHandler(
                this,
                controller,
                0
            )
        )::invoke
        controller.messageItemVisibleChangeListener = (
            NotificationMoreMenuHandler(this, controller, 1)
        )::invoke
        // Kept in a field, so the same listener object is the one registered on the controller.
        modelBuildListener = ResultDispatcher(this, 1)
        controller.addModelBuildListener(modelBuildListener)
        // Example: type 3 gives notification_head_comment, while type 2 (or a missing type, read
        // as 0) falls to message_list_title.
        binding!!.toolbar.title = getString(
            when (type) {
                1 -> {
                    R.string.notification_head_system
                }

                3 -> {
                    R.string.notification_head_comment
                }

                4 -> {
                    R.string.notification_head_follow
                }

                5 -> {
                    R.string.notification_head_writer
                }

                else -> {
                    R.string.message_list_title
                }
            }
        )
        binding!!.toolbar.setNavigationOnClickListener(NotificationFragmentClickListener(this, 0))
        binding!!.refreshLayout.setOnRefreshListener(NotificationRefreshListener(this))
        binding!!.messageList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(ItemSpacingDecoration(2))
            // Uses the layout manager assigned just above, so the load-more listener measures the
            // same manager the list scrolls with.
            loadMoreTask = LoadMoreTask(this@NotificationFragment, this.layoutManager ?: LinearLayoutManager(requireContext()), 1)

            addOnScrollListener(loadMoreTask)
        }
        // This overlay is on pageState and gets NotificationFragmentClickListener kind 1 for its
        // error state. The list overlay below is on listState and uses kind 2.
        systemStatusHelper = StatusLayoutController(binding!!.pageState).also {
            it.observe(viewLifecycleOwner)
            it.showEmptyState(
                R.drawable.img_msg_empty_state,
                getString(R.string.there_is_nothing)
            )
            it.showErrorState(
                getString(R.string.something_went_wrong),
                NotificationFragmentClickListener(this, 1)
            )
        }
        listStatusHelper = StatusLayoutController(binding!!.listState).also {
            it.observe(viewLifecycleOwner)
            it.showEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            it.showErrorState(
                getString(R.string.something_went_wrong),
                NotificationFragmentClickListener(this, 2)
            )
        }
        // Only type 2 gets a header click, which matches onViewCreated hiding the header for every
        // other type.
        if (type == 2) {
            binding!!.header.container.setOnClickListener(
                NotificationFragmentClickListener(this, 3)
            )
        }
        // All six subscriptions go through addDisposables, and every stream is hidden and moved to
        // the main thread before the UI is touched. unReadCountUpdates handles each item in
        // subscribe, while the other five run their handler in doOnNext before an empty subscribe.
        addDisposables(
            viewModel.unReadCountUpdates.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedBackDispatcher(
                NotificationCallbacks(this, 0),
                19
            ), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            viewModel.unReadCountSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(
                FeedBackDispatcher(
                    NotificationCallbacks(this, 2),
                    20
                )
            ).subscribe(),
            viewModel.stateSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(
                FeedBackDispatcher(
                    NotificationCallbacks(this, 3),
                    21
                )
            ).subscribe(),
            viewModel.loadingSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(
                FeedBackDispatcher(
                    NotificationCallbacks(this, 4),
                    22
                )
            ).subscribe(),
            viewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(
                FeedBackDispatcher(
                    NotificationCallbacks(this, 5),
                    23
                )
            ).subscribe(),
            viewModel.completeSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(
                FeedBackDispatcher(
                    NotificationCallbacks(this, 1),
                    18
                )
            ).subscribe()
        )
    }

    /**
     * The view is inflated with attachToRoot false, so the fragment system adds it to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MessageListBinding {
        return MessageListBinding.bind(
            inflater.inflate(
                R.layout.fragment_notification_layout,
                container, false
            )
        )
    }
}
