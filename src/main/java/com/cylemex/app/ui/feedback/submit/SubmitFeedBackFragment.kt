/*
 * Shows the form for sending feedback, or a reply to feedback when the reply argument is set. The
 * form has a text box, a grid of feedback-type labels and a grid of attached images counted
 * against a limit of 4. Arguments read in onCreate decide the title, whether the type grid shows,
 * and the feedId and feedType used later. Image picking goes through a permission check, then the
 * system picker with request code 1, then onActivityResult, which adds the chosen Uri to
 * imageAdapter; SubmitFeedBackCallback handles removals and label taps. Results pushed on the view
 * model's subject are observed on the main thread once the view exists.
 */
package com.cylemex.app.ui.feedback.submit

import app.callbacks.ItemFactory
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.impl.o_2
import app.binding.FeedbackBinding2
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.MultiMapper
import com.cylemex.app.ui.collect.CollectItemClickHandler
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.common.ShareHelper
import dialogs.AuthHelper
import io.reactivex.android.schedulers.AndroidSchedulers

@SensorsDataIgnoreTrackAppViewScreen
class SubmitFeedBackFragment : BaseFragment<FeedbackBinding2>() {
    /**
     * Created in onViewCreated, so touching it before the view exists makes lateinit throw.
     */
    internal lateinit var loadingDialog: AuthHelper
    /**
     * Set from the reply argument in onCreate; true switches the title and hides the type title
     * and grid.
     */
    internal var isReply: Boolean = false
    internal var feedId: Int = 0
    /**
     * Built on first access rather than at construction, from the factory call's result cast to
     * the view model type.
     */
    internal val viewModel: SubmitFeedBackViewModel by lazy { o_2(this, 5).invoke() as SubmitFeedBackViewModel }
    internal val imageAdapter: SubmitFeedBackImgAdapter by lazy { ItemFactory(13).invoke() as SubmitFeedBackImgAdapter }
    internal val labelAdapter: SubmitFeedBackLableAdapter by lazy { ItemFactory(14).invoke() as SubmitFeedBackLableAdapter }
    /**
     * 1-based feedback type. It is taken from the feed_type argument and replaced by position + 1
     * whenever a label is tapped.
     */
    internal var feedType: Int = 1
    /**
     * Holds one permission chosen by API level: READ_MEDIA_IMAGES from API 33 on,
     * READ_EXTERNAL_STORAGE below; hasMediaPermission removes entries once they are found granted.
     */
    internal val permissions = arrayListOf(
        if (Build.VERSION.SDK_INT > 32)
            Manifest.permission.READ_MEDIA_IMAGES
        else
            Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The grant result goes to
     * SubmitFeedBackCallback.onActivityResult.
     */
    internal val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), SubmitFeedBackCallback(this))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, a cancelled pick included, shows the error toast and returns before
        // the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            ShareHelper.showToast(context, getString(R.string.dialog_error_choice_picture))
            return
        }
        if (requestCode == 1) {
            try {
                // A result that carries no Uri is ignored without a toast.
                data?.data?.let { uri ->
                    if (imageAdapter.data.contains(imageAdapter.headerItem) && imageAdapter.itemCount >= 4) {
                        imageAdapter.remove(imageAdapter.itemCount - 1)
                        imageAdapter.addData(FeedBackImageItem(uri))
                    } else {
                        imageAdapter.addData(imageAdapter.itemCount - 1, FeedBackImageItem(uri))
                    }
                    updateImageCount()
                }

            } catch (e: java.lang.Exception) {
                ShareHelper.showToast(context, getString(R.string.dialog_error_choice_picture))
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stand: a new feedback, feedId 0, type 1.
        arguments?.let {
            isReply = it.getBoolean("reply", false)
            feedId = it.getInt("feed_id", 0)
            feedType = it.getInt("feed_type", 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each result first passes through the dispatcher's side effect and then reaches the
        // subscribe callback, both on the main thread; the subscription is kept in disposables.
        disposables.add(
            viewModel.subject.hide().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(FeedBackDispatcher(FeedBackCallback(this, 1), 3))
                .subscribe { SubmitFeedBackFragmentEnsureSubscribeCallback(this).invoke(it) }
        )

        binding!!.toolbar.title = getString(if (isReply) R.string.feed_back_reply_title else R.string.feed_back_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener(FeedBackClickListener(this, 0))
        //init type layout
        val spannableString = SpannableStringBuilder(getString(R.string.feed_back_type_title))
        // Colours only the last character of the type title; the range length - 1 to length needs
        // a non-empty string, or setSpan throws.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#D0021B")),
            spannableString.length - 1,
            spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding!!.typeTitle.setText(spannableString)
        loadingDialog = AuthHelper(requireContext()).apply { setMessage(getString(R.string.feed_back_img_uploading)) }
        // Replies hide the type choice, so feedType keeps the value read from the arguments.
        binding!!.typeTitle.isVisible = !isReply
        binding!!.typeGrid.isVisible = !isReply
        // Four columns, matching the limit of 4 shown in imgGridCount.
        binding!!.imgGrid.layoutManager = GridLayoutManager(requireContext(), 4)
        binding!!.imgGrid.adapter = imageAdapter
        binding!!.imgGrid.addOnItemTouchListener(CollectItemClickHandler(this, 1))
        // The label adapter gets a separate SubmitFeedBackCallback instance too; because the
        // callback only acts on this fragment, both instances behave alike.
        imageAdapter.setOnItemChildClickListener(SubmitFeedBackCallback(this))

        binding!!.submitButton.setOnClickListener(FeedBackClickListener(this, 1))
        binding!!.typeGrid.adapter = labelAdapter
        // The order of this array fixes the type numbers: the entry at position p gives feedType p
        // + 1.
        labelAdapter.setNewData(resources.getStringArray(R.array.use_feed_items).toList())
        labelAdapter.setOnItemClickListener(SubmitFeedBackCallback(this))

        // Each text change first reaches FeedBackCallback, and only events that pass the filter
        // reach the second side effect; subscribe has no handler and only starts the chain.
        binding!!.editInput.afterTextChangeEvents()
            .doOnNext(FeedBackDispatcher(FeedBackCallback(this, 0), 0))
            .filter(FeedBackDispatcher(MultiMapper(3), 1))
            .doOnNext(FeedBackDispatcher(MultiMapper(4), 2))
            .subscribe()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedbackBinding2 {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        return FeedbackBinding2.bind(inflater.inflate(R.layout.feed_back_frag, container, false))
    }



    // Drops the permissions already granted; true once none is left to request
    internal fun hasMediaPermission(): Boolean {
        val ungranted = mutableListOf<String>()
        for (permission in permissions) {
            // Gathers only the permissions that are already granted.
            if (ContextCompat.checkSelfPermission(
                    requireContext(), permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ungranted.add(permission)
            }
        }
        // Removed after the loop because changing the list while iterating it would throw
        // ConcurrentModificationException. The removal persists in the field, so a later call
        // checks only what is left.
        ungranted.forEach(permissions::remove)
        return permissions.isEmpty()
    }

    internal fun openImagePicker() {
        val intent =
            Intent(
                if (Build.VERSION.SDK_INT > 32) MediaStore.ACTION_PICK_IMAGES else Intent.ACTION_PICK
            ).apply {
                setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            }

        // Request code 1 is the one onActivityResult handles.
        startActivityForResult(intent, 1)
    }

    internal fun updateImageCount() {
        // Counts only FeedBackImageItem entries, so the header item is excluded; 2 images plus the
        // header shows 2/4.
        val count = imageAdapter.data.filterIsInstance<FeedBackImageItem>().size
        if (count <= 0)
            binding!!.imgGridCount.text = "0/4"
        else
            binding!!.imgGridCount.text = "$count/4"
    }

}
