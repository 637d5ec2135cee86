/*
 * Shows a popup's recommended books as a horizontal, snapping carousel in a non-cancelable,
 * centered dialog fragment. The caller runs setData and setPage before the view exists.
 * onViewCreated then builds the carousel from the controller and a book-id stream from the view
 * model, both created lazily through ControllerViewModelInitializer from actionDetail. View-model
 * emissions reach CallbackDispatcher2 on the main thread until the view is destroyed. Lifecycle
 * events are also forwarded to the Sensors tracking helper.
 */
package app.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RecommendBookDialogBinding
import app.callbacks.CallbackDispatcher2
import app.callbacks.ClickDispatcher
import app.callbacks.ItemSpacingDecoration
import popup.ItemDetail
import app.ui.GravitySnapHelper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker as l0_2
import com.anythink.debug.adapter.a_2
import com.novelyouth.app.R
import com.cylemex.app.view.actiondialog.DialogSixController
import com.cylemex.app.view.actiondialog.viewmodel.ActionTypeSixViewModel
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import group.deny.app.analytics.Analytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 推荐类型的书籍信息
 */
class DialogSixFragment : DialogFragment(),
    ActionCallbacks {

    lateinit var binding: RecommendBookDialogBinding

    var listener: a_2? = null

    override fun setPositiveListener(listener: a_2) {
        this.listener = listener
    }

    override fun setNegativeListener(listener: a_2) {

    }

    /**
     * Held only in memory. setData must run on each instance before its view is created, because
     * onViewCreated and the view model's factory both read it; an instance without it closes.
     */
    lateinit var actionDetail: ItemDetail
    override fun setData(detail: ItemDetail) {
        actionDetail = detail
        // Ids are appended rather than replaced, so calling setData twice lists each book twice.
        detail.books.forEach {
            actionIds.add(it.bookId)
        }
    }

    override fun setPage(page: String) {
        this.page = page
    }

    /**
     * Back presses and outside touches are both ignored, so the dialog closes only when code
     * dismisses it, such as the close button's handler.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).apply {

            setCancelable(false)

            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            RecommendBookDialogBinding.bind(
                inflater.inflate(
                    R.layout.dialog_user_action_type6,
                    container,
                    false
                )
            )

        return binding.root
    }

    override fun onDestroyView() {
        // Unlike dispose, clear leaves the container usable, so a later view can add its
        // subscription again.
        disposables.clear()
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Applied on each start, once the dialog's window exists, to make it full width, content
        // height, centered and free of the theme background.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
    }

    val disposables = CompositeDisposable()
    val actionIds: ArrayList<Int> = ArrayList()

    /**
     * Epoxy's visibility tracker, created on first use in onViewCreated.
     */
    private val preloadHelper by lazy {
        l0_2()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog that the system recreates has no detail (it is held only in memory), so it closes.
        if (!::actionDetail.isInitialized) return dismissAllowingStateLoss()
        // An item counts as partially seen once 75 percent of it is visible.
        preloadHelper.partialImpressionThresholdPercentage = 75
        preloadHelper.attach(binding.rvRecommendBookList)
        binding.rvRecommendBookList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Using controller here creates it. The check above has already run, so actionDetail
            // is set.
            adapter = controller.adapter
            addItemDecoration(ItemSpacingDecoration(5))
        }
        val gravitySnapHelper = GravitySnapHelper()
        gravitySnapHelper.attachToRecyclerView(binding.rvRecommendBookList)

        controller.setData(actionDetail)
        // 埋点
        actionDetail.apply {
            Analytics.trackPopupShow(id.toString(), "1", className, sectionName, pageName)
        }

        binding.closeButton.setOnClickListener(
            ClickDispatcher(
                this,
                20
            )
        )
        // Using viewModel here creates it through the factory. hide stops the subject from being
        // cast back and fed from here. observeOn moves each emission to the main thread before
        // CallbackDispatcher2 handles it. The subscription is kept in disposables so that
        // onDestroyView ends it.
        viewModel.bookIdsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { CallbackDispatcher2(this, 20).invoke(it) }
            .subscribe()
            .also { disposables.add(it) }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @JvmField
    var page: String = ""

    /** The popup's detail and page under the names its book-carousel click handler reads them by. */
    val mActionDetail: ItemDetail
        get() = actionDetail
    /**
     * position mirrors page, which stays empty until setPage runs.
     */
    val position: String
        get() = page
    override fun show() {

    }
    /** The carousel's controller, as the popup's result handlers reach it. */
    val dialogSixController = lazy { controller }

    /**
     * Created on first access, which must come after setData. Later accesses return the same
     * controller.
     */
    private val controller by lazy {
        ControllerViewModelInitializer(
            this,
            0
        ).invoke() as DialogSixController
    }

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider. Repeated
     * lookups therefore return the same view model for as long as the fragment lives.
     */
    val viewModel by lazy {
        ControllerViewModelInitializer(
            this,
            1
        ).invoke() as ActionTypeSixViewModel
    }
}
