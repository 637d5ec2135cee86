/*
 * Popup that shows one of three layouts chosen by layoutType: 0 a card, 1 an action dialog, and
 * any other value an image with cancel and confirm areas. createContentView inflates the layout
 * and stores its binding in mBinding. initListeners and bindDetail cast mBinding back to the same
 * binding type, so createContentView must run first and layoutType must not differ between the
 * calls. bindDetail keeps the detail, fills the views, loads the image with Glide and logs a popup
 * show.
 */
package app.ui.dialog

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.binding.ActionDialogBinding
import app.binding.AreaClickBinding
import app.binding.CardActionDialogBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.novelyouth.app.R
import popup.ItemDetail
import group.deny.app.analytics.Analytics
import imageload.ImageLoadOptions
import popup.BasePopup

class UserActionViewHolder(
    activity: FragmentActivity,
    val layoutType: Int
) : BasePopup(activity) {

    /**
     * Holds whichever binding createContentView made; because it is lateinit, reading it before
     * that call throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: androidx.viewbinding.ViewBinding

    private fun init() {

    }

    override fun initListeners() {
        // Cancel, check and cover each get their own listener, told apart by index 0, 1 and 2. The
        // area layout sets nothing here; its listener is wired in bindDetail.
        when (layoutType) {
            0 -> {
                // The cast throws ClassCastException if mBinding came from another layoutType.
                val binding = mBinding as CardActionDialogBinding
                binding.cancelButton.setOnClickListener(ButtonClickListener(this, 0))
                binding.checkButton.setOnClickListener(ButtonClickListener(this, 1))
                binding.coverImage.setOnClickListener(ButtonClickListener(this, 2))
            }

            1 -> {
                val binding = mBinding as ActionDialogBinding
                binding.cancelButton.setOnClickListener(BindingClickListener(this, 0))
                binding.checkButton.setOnClickListener(BindingClickListener(this, 1))
                binding.coverImage.setOnClickListener(BindingClickListener(this, 2))
            }

            else -> {
            }
        }
    }

    /**
     * Every layoutType stores the listener the same way.
     */
    override fun attachPrimaryListener(listener: com.anythink.debug.adapter.a_2) {
        when (layoutType) {
            0 -> {
                this.primaryListener = listener
            }

            1 -> {
                this.primaryListener = listener
            }

            else -> {
                this.primaryListener = listener
            }
        }
    }

    override fun attachSecondaryListener(listener: com.anythink.debug.adapter.a_2) {
        when (layoutType) {
            0 -> {
                this.secondaryListener = listener
            }

            1 -> {
                this.secondaryListener = listener
            }

            else -> {
                this.secondaryListener = listener
            }
        }
    }

    override fun createContentView() {
        when (layoutType) {
            0 -> {
                // Inflated without a parent, so the root view is handed to attachContentView
                // rather than added to a container here.
                mBinding = CardActionDialogBinding.bind(
                    LayoutInflater.from(context as FragmentActivity)
                        .inflate(R.layout.dialog_user_action_type1, null, false)
                )
                attachContentView((mBinding as CardActionDialogBinding).rootCard)
            }

            1 -> {
                mBinding = ActionDialogBinding.bind(
                    LayoutInflater.from(context as FragmentActivity)
                        .inflate(R.layout.dialog_user_action_type2, null, false)
                )
                attachContentView((mBinding as ActionDialogBinding).rootLayout)
            }

            else -> {
                mBinding = AreaClickBinding.bind(
                    LayoutInflater.from(context as FragmentActivity)
                        .inflate(R.layout.dialog_user_action_type3, null, false)
                )
                attachContentView((mBinding as AreaClickBinding).rootLayout)
            }
        }
    }

    override fun bindDetail(itemDetail: ItemDetail) {
        when (layoutType) {
            0 -> {
                // detail is stored first in every branch, before the views are filled.
                detail = itemDetail
                val binding = mBinding as CardActionDialogBinding
                binding.run {
                    titleText.text = itemDetail.title
                    descText.text = itemDetail.content
                    checkButton.text = itemDetail.buttonText
                    // Layout 0 loads imageUrl with center crop and shows banner_placeholder while
                    // loading. If the load fails, Glide runs a fallback request that loads the
                    // same placeholder drawable with DATA disk caching, which stores the unchanged
                    // source data. The ImageLoadOptions transition animates the result into
                    // coverImage.
                    val request = Glide.with(rootCard.context).load(itemDetail.imageUrl)
                    val activity = context as FragmentActivity
                    val requestManager = Glide.with(activity)
                    val placeholder = ContextCompat.getDrawable(activity, R.drawable.banner_placeholder)
                    val placeholderRequest = requestManager.load(placeholder)
                    val diskCacheStrategy = DiskCacheStrategy.DATA
                    val options = RequestOptions().diskCacheStrategy(diskCacheStrategy)
                    val combined = request.error(placeholderRequest.apply(options))
                    val withPlaceholder = combined.centerCrop()
                        .placeholder(R.drawable.banner_placeholder)
                    val builder =
                        withPlaceholder.transition(ImageLoadOptions.transitionOptions())
                    builder.into(coverImage)
                    // Each bindDetail call logs one popup show, passing "2", with the detail's id
                    // and tracking fields.
                    Analytics.trackPopupShow(
                        itemDetail.id.toString(),
                        "2",
                        itemDetail.trackType,
                        itemDetail.trackSource,
                        itemDetail.trackExtra
                    )
                }
            }

            1 -> {
                detail = itemDetail
                val binding = mBinding as ActionDialogBinding
                binding.run {
                    checkButton.text = itemDetail.buttonText
                    binding.titleText.text = itemDetail.title
                    binding.descText.text = itemDetail.content
                    // Layout 1 uses placeholder_gray both while loading and on error, with no crop
                    // set.
                    val request = Glide.with(rootLayout.context).load(itemDetail.imageUrl)
                        .error(R.drawable.placeholder_gray)
                        .placeholder(R.drawable.placeholder_gray)
                    val builder = request.transition(ImageLoadOptions.transitionOptions())
                    builder.into(coverImage)
                    Analytics.trackPopupShow(
                        itemDetail.id.toString(),
                        "2",
                        itemDetail.trackType,
                        itemDetail.trackSource,
                        itemDetail.trackExtra
                    )
                }
            }

            else -> {
                detail = itemDetail
                val binding = mBinding as AreaClickBinding
                binding.run {
                    // AreaClickListener receives this popup and the current detail.
                    val listener =
                        AreaClickListener(this@UserActionViewHolder, itemDetail)
                    val clickView = binding.areaClickView
                    val cancelArea = itemDetail.cancelArea
                    val confirmArea = itemDetail.confirmArea
                    clickView.listener = listener
                    // cancelArea and confirmArea give left, top, right and bottom in the order
                    // RectF expects; each needs at least four values or the indexing throws.
                    clickView.cancelRect = RectF(cancelArea[0], cancelArea[1], cancelArea[2], cancelArea[3])
                    clickView.confirmRect = RectF(confirmArea[0], confirmArea[1], confirmArea[2], confirmArea[3])
                    // The image goes into areaClickView itself, with placeholder_color on error
                    // and no loading placeholder.
                    val request = Glide.with(rootLayout.context).load(itemDetail.imageUrl)
                        .error(R.color.placeholder_color)
                    val builder = request.transition(ImageLoadOptions.transitionOptions())
                    builder.into(areaClickView)
                    Analytics.trackPopupShow(
                        itemDetail.id.toString(),
                        "2",
                        itemDetail.trackType,
                        itemDetail.trackSource,
                        itemDetail.trackExtra
                    )
                }
            }
        }
    }
}
