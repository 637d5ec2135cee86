/*
 * Shows one popup item as a full-width dialog pinned to the top of the screen, with a cover,
 * title, description and two buttons. The caller assigns binding, then fills it through setData
 * and setPage. onCreate runs on the first show: it installs that binding as content, styles the
 * window and connects both buttons to DialogClickListener. That listener reads the listeners, page
 * and actionDetail kept here. Show tracking runs in setData, so it is recorded when data arrives,
 * not when the window appears.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.FrameActionDialogBinding
import imageload.ImageLoadOptions
import popup.ItemDetail
import com.anythink.debug.adapter.a_2
import com.bumptech.glide.Glide
import com.novelyouth.app.R
import group.deny.app.analytics.Analytics

/**
 * 自定义布局的Dialog
 */
class ActionDialog(context: Context) : Dialog(context),
    ActionCallbacks {

    /**
     * Never assigned here. It must be set before setData or the first show, because both read it
     * and lateinit access throws otherwise.
     */
    lateinit var binding: FrameActionDialogBinding

    @JvmField
    var positiveListener: a_2? = null

    @JvmField
    var negativeListener: a_2? = null

    override fun setPositiveListener(listener: a_2) {
        positiveListener = listener
    }

    override fun setNegativeListener(listener: a_2) {
        negativeListener = listener
    }

    var actionDetail: ItemDetail? = null

    /** Where the popup was opened from (set by the delegate; not used for tracking). */
    var source: String = ""


    override fun setData(detail: ItemDetail) {
        actionDetail = detail
        binding.checkButton.text = detail.checkText
        binding.titleText.text = detail.title
        binding.descText.text = detail.desc
        // One grey color is used both while loading and on failure, so a null or broken cover URL
        // still leaves a filled box.
        Glide.with(context).load(detail.coverUrl).placeholder(R.color.color_F2F2F2)
            .error(R.color.color_F2F2F2)
            .apply(ImageLoadOptions.coverOptions()).into(binding.coverImage)

        Analytics.trackPopupShow(detail.id.toString(), "2", detail.className, detail.sectionName, detail.pageName)
    }

    /**
     * The setter is renamed for the JVM because its default name would clash with the setPage
     * override below, which has the same Java signature.
     */
    @set:JvmName("assignPage")
    lateinit var page: String
    override fun setPage(page: String) {
        this.page = page
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //点击外部可dismiss
        setCanceledOnTouchOutside(true)

        window?.run {

            // A ColorDrawable built without a color is transparent, so it replaces the theme's
            // dialog background.
            setBackgroundDrawable(ColorDrawable())

            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,   //dialog宽度适配屏幕
                ViewGroup.LayoutParams.WRAP_CONTENT    //dialog高度随内容
            )

            setGravity(Gravity.TOP)

            // With translucent status, the window draws under the status bar, which is why top
            // padding is added below.
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );

            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            );
        }

        //获取状态栏高度, 将控件推下去
        val rootFrame = binding.dialogFrame
        val systemResource = Resources.getSystem()
        val resourceId =
            systemResource.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimension, which leaves the
        // padding at 0. For example, a 24dp height on a density-3 screen pads 72px.
        val statusBarHeight =
            if (resourceId > 0) systemResource.getDimensionPixelSize(resourceId) else 0
        rootFrame.setPadding(
            rootFrame.paddingLeft,
            statusBarHeight,
            rootFrame.paddingRight,
            rootFrame.paddingBottom
        )

        binding.cancelButton.setOnClickListener(
            DialogClickListener(
                this,
                0
            )
        )

        binding.checkButton.setOnClickListener(
            DialogClickListener(
                this,
                1
            )
        )
    }
}
