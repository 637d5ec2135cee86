/*
 * Serves as a native splash-ad renderer and as a click listener for dialog items, and can also own
 * a Room database. The integer kind chooses the behavior, and target holds the object that
 * behavior casts and uses. Secondary constructors fix the kind, or build the database from the app
 * before delegating. The renderer inflates a splash layout and fills each section only when the ad
 * material supplies content. It collects the shown views as clickable and passes them to the ad
 * through prepare. Every callback casts target without a type check, so each instance must be
 * built with the kind that matches its target.
 */
package app.h5config

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.room.Room
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNativeAdCustomRender
import com.anythink.core.api.ATNativeAdInfo
import com.anythink.nativead.api.ATNativeImageView
import com.appsflyer.AppsFlyerLib
import com.novelyouth.app.R
import com.cylemex.app.CyleMexApp
import com.cylemex.app.ad.MultiImageView
import com.cylemex.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.cylemex.app.ui.settings.account.DelegatingCallback
import com.cylemex.app.ui.splash.SplashActivity
import com.cylemex.app.view.actiondialog.viewmodel.ActionDialogResultHandler
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.useraction.database.AppDatabase
import app.adapter.WrapperAdapter
import app.adrender.AdViewUtils
import app.adrender.MainImageLayoutListener
import app.callbacks.ItemSensorData
import app.database.UserActionDbMigration
import app.model.Book
import app.ui.dialog.DialogSixFragment
import group.deny.app.analytics.Analytics
import home.HomeFragment
import java.util.Calendar
import java.util.GregorianCalendar
import org.json.JSONObject

// One class serving several roles; `kind` selects the role and `target` holds its state.
class MultiRoleHandler(
    @JvmField var target: Any?, @JvmField val kind: Int
) : EpoxyOnItemClickListener, ATNativeAdCustomRender {
    /**
     * Kind 11 starts with no target; any other kind gets a new two-element int array as its
     * target.
     */
    constructor(kind: Int) : this(if (kind == 11) null else IntArray(2), kind)

    /** The holder of the database that a data-source instance (built from a WrapperAdapter) wraps. */
    val holder: Any?
        get() = target

    /**
     * The database is built during construction, so target is already the built instance when the
     * primary constructor runs.
     */
    constructor(app: CyleMexApp, kind: Int) : this(createDatabase(app, kind), kind)

    /**
     * Wraps a WrapperAdapter with kind 0.
     */
    constructor(db: WrapperAdapter) : this(db, 0)

    /**
     * Kind 3 pairs with the splash-ad renderer, which casts target back to SplashActivity.
     */
    constructor(context: SplashActivity) : this(context, 3)

    /**
     * Private companion, so the factory can run inside constructor delegation before the instance
     * exists.
     */
    private companion object {
        // Each call builds a new database object; kind 12 selects the user-action database and any
        // other kind the search database, each with a file name derived from the package name.
        private fun createDatabase(app: CyleMexApp, kind: Int): Any = when (kind) {
            12 -> {
                // The migration is registered before build(), so it is part of the built instance.
                val migration = UserActionDbMigration(2, 3, 4)
                // When no registered migration covers an upgrade, fallbackToDestructiveMigration
                // has Room drop and recreate the tables, so the data is lost rather than the open
                // failing.
                Room.databaseBuilder(app, AppDatabase::class.java, "${app.packageName}.user.action.db")
                    .addMigrations(migration)
                    .fallbackToDestructiveMigration()
                    .build()
            }

            else -> {
                // No migrations are registered here, so any schema version change recreates the
                // search database empty.
                Room.databaseBuilder(app, AppDataBase::class.java, "${app.packageName}.search.db")
                    .fallbackToDestructiveMigration()
                    .build()
            }
        }
    }

    /**
     * Builds the splash native-ad view from the ad's material and registers its parts with the ad
     * SDK. target must be the SplashActivity, and it also serves as the inflation and sizing
     * context. It returns null when either ad object is missing; otherwise it returns the detached
     * inflated layout.
     */
    override fun getMediationViewFromNativeAd(nativeAdInfo: ATNativeAdInfo?, adInfo: ATAdInfo?): View? {
        val context = target as SplashActivity
        if (nativeAdInfo == null || adInfo == null) {
            return null
        }
        // Inflated without a parent, so the returned view is unattached and the caller places it.
        val layoutSplashAd = LayoutInflater.from(context)
            .inflate(R.layout.layout_splash_ad, null, false)!!
        val adMaterial = nativeAdInfo.adMaterial
        // Collects the views the SDK should bind; each section adds to it as it is shown, and
        // prepare receives it at the end.
        val adPrepareInfo = ATNativeAdInfo.AdPrepareInfo()
        val tvTitle = layoutSplashAd.findViewById<TextView>(R.id.native_ad_title)!!
        val tvDesc = layoutSplashAd.findViewById<TextView>(R.id.native_ad_desc)!!
        val tvInstall = layoutSplashAd.findViewById<TextView>(R.id.native_ad_install_btn)!!
        val tvFrom = layoutSplashAd.findViewById<TextView>(R.id.native_ad_from)!!
        val flIcon = layoutSplashAd.findViewById<FrameLayout>(R.id.native_ad_image)!!
        val flMedia = layoutSplashAd.findViewById<FrameLayout>(R.id.native_ad_content_image_area)!!
        val closeView = layoutSplashAd.findViewById<View>(R.id.native_ad_close)!!
        // Only sections that are actually shown are added here, plus the media view, so hidden
        // parts are never clickable through this list.
        val clickViewList = ArrayList<View>()
        val title = adMaterial.title
        // Text sections share one pattern: fill, register and show when non-empty, otherwise GONE
        // so the layout collapses.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.text = title
            adPrepareInfo.setTitleView(tvTitle)
            clickViewList.add(tvTitle)
            tvTitle.visibility = View.VISIBLE
        } else {
            tvTitle.visibility = View.GONE
        }
        val descriptionText = adMaterial.descriptionText
        if (!TextUtils.isEmpty(descriptionText)) {
            tvDesc.text = descriptionText
            adPrepareInfo.setDescView(tvDesc)
            clickViewList.add(tvDesc)
            tvDesc.visibility = View.VISIBLE
        } else {
            tvDesc.visibility = View.GONE
        }
        val adIconView = adMaterial.adIconView
        val iconImageUrl = adMaterial.iconImageUrl
        // Cleared before adding, so the frame holds at most one icon.
        flIcon.removeAllViews()
        val iconImageView = ATNativeImageView(context)
        // A view supplied by the ad takes precedence over loading the icon URL.
        if (adIconView != null) {
            flIcon.addView(adIconView)
            adPrepareInfo.setIconView(adIconView)
            clickViewList.add(adIconView)
            flIcon.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(iconImageUrl)) {
            flIcon.addView(iconImageView)
            iconImageView.setImage(iconImageUrl)
            adPrepareInfo.setIconView(iconImageView)
            clickViewList.add(iconImageView)
            flIcon.visibility = View.VISIBLE
        } else {
            flIcon.visibility = View.GONE
        }
        val callToActionText = adMaterial.callToActionText
        if (!TextUtils.isEmpty(callToActionText)) {
            tvInstall.text = callToActionText
            adPrepareInfo.setCtaView(tvInstall)
            clickViewList.add(tvInstall)
            tvInstall.visibility = View.VISIBLE
        } else {
            tvInstall.visibility = View.GONE
        }
        // When this returns null, sizing is left to MainImageLayoutListener after layout;
        // otherwise the height is computed below.
        val adMediaView = adMaterial.getAdMediaView(flMedia)
        val mainImageHeight = adMaterial.mainImageHeight
        val mainImageWidth = adMaterial.mainImageWidth
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; this same params object is later applied to
        // either the media view or the single main image.
        val layoutParams = FrameLayout.LayoutParams(-1, -2)
        if (adMediaView == null) {
            layoutSplashAd.viewTreeObserver.addOnGlobalLayoutListener(
                MainImageLayoutListener(
                    layoutSplashAd, context, mainImageWidth, mainImageHeight, layoutParams
                )
            )
        } else {
            // The starting media width is the screen width in pixels minus a 10 dp margin.
            var mediaWidth =
                context.resources.displayMetrics.widthPixels - AdViewUtils.dpToPx(
                    context, 10.0f
                )
            // When the screen is wider than tall, a further 330 dp and 130 dp are subtracted.
            mediaWidth = if (context.resources.displayMetrics.widthPixels
                > context.resources.displayMetrics.heightPixels
            ) {
                context.resources.displayMetrics.widthPixels - AdViewUtils.dpToPx(
                    context, 10.0f
                ) - AdViewUtils.dpToPx(context, 330.0f) - AdViewUtils.dpToPx(
                    context,
                    130.0f
                )
            } else {
                mediaWidth
            }
            // The width is always MATCH_PARENT. The height uses a fixed 600:1024 ratio unless the
            // main image is known and wider than tall, in which case the image's own ratio
            // applies. For example, a 1050 px width gives 1050*600/1024 = 615 px with integer
            // division, and a 1200x600 image gives 1050*600/1200 = 525 px.
            if (mainImageWidth > 0) {
                if (mainImageHeight <= 0 || mainImageWidth <= mainImageHeight) {
                    layoutParams.width = -1
                    layoutParams.height = (mediaWidth * 600) / 1024
                } else {
                    layoutParams.width = -1
                    // mainImageWidth is positive in this branch, so the divisor is never zero.
                    layoutParams.height = (mediaWidth * mainImageHeight) / mainImageWidth
                }
            } else {
                layoutParams.width = -1
                layoutParams.height = (mediaWidth * 600) / 1024
            }
        }
        val imageUrlList = adMaterial.imageUrlList
        // Exactly one media source ends up in the frame: the media view, a multi-image view, or a
        // single image; if none is available, the frame is hidden.
        flMedia.removeAllViews()
        if (adMediaView != null) {
            // A view may have only one parent, and addView throws IllegalStateException otherwise,
            // so the media view is detached from any previous container first.
            val parent = adMediaView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(adMediaView)
            }
            layoutParams.gravity = 17
            adMediaView.layoutParams = layoutParams
            flMedia.addView(adMediaView, layoutParams)
            clickViewList.add(adMediaView)
            flMedia.visibility = View.VISIBLE
        } else if (imageUrlList != null && imageUrlList.size > 1) {
            val multiImageView = MultiImageView(context)
            multiImageView.addImages(imageUrlList, mainImageWidth, mainImageHeight)
            adPrepareInfo.setMainImageView(multiImageView)
            flMedia.addView(multiImageView, FrameLayout.LayoutParams(-1, -2))
            clickViewList.add(multiImageView)
        } else if (!TextUtils.isEmpty(adMaterial.mainImageUrl)) {
            val mainImageView = ATNativeImageView(context)
            mainImageView.setImage(adMaterial.mainImageUrl)
            mainImageView.layoutParams = layoutParams
            flMedia.addView(mainImageView, layoutParams)
            adPrepareInfo.setMainImageView(mainImageView)
            clickViewList.add(mainImageView)
            flMedia.visibility = View.VISIBLE
        } else {
            flMedia.removeAllViews()
            flMedia.visibility = View.GONE
        }
        // The source label is registered with the SDK but not added to the click list.
        val adFrom = adMaterial.adFrom
        if (!TextUtils.isEmpty(adFrom)) {
            tvFrom.text = adFrom
            tvFrom.visibility = View.VISIBLE
            adPrepareInfo.setAdFromView(tvFrom)
        } else {
            tvFrom.visibility = View.GONE
        }
        // Size and position for the ad-choices view, 40 by 10 dp, which the SDK places itself.
        val layoutParams2 = FrameLayout.LayoutParams(AdViewUtils.dpToPx(context, 40.0f), AdViewUtils.dpToPx(context, 10.0f))
        layoutParams2.gravity = 8388693
        adPrepareInfo.setChoiceViewLayoutParams(layoutParams2)
        adPrepareInfo.setCloseView(closeView)
        adPrepareInfo.setClickViewList(clickViewList)
        // Only the install button counts as a creative click, and it is registered even when
        // hidden.
        adPrepareInfo.setCreativeClickViewList(ArrayList<View>().apply { add(tvInstall!!) })
        // Runs after every view is filled and registered, since prepare binds what adPrepareInfo
        // holds at this point.
        nativeAdInfo.prepare(adPrepareInfo)
        return layoutSplashAd
    }

    /**
     * Handles item clicks according to kind. For kind 2, target is a DialogSixFragment: code 12
     * with a Book adds it to the library and logs the add, and code 1 with a Book logs the click
     * and dismisses the dialog. Every kind-2 click then reports a popup click. Any other kind only
     * requires target to be a HomeFragment.
     */
    override fun onClick(i: Int, obj: Any?, itemSensorData: ItemSensorData?) {
        when (kind) {
            2 -> {
                val dialogSixFragment = target as DialogSixFragment
                // 12 adds the book to the library, 1 closes the dialog; both report the popup click.
                if (i != 1) {
                    // Codes other than 1 and 12, or a non-Book object, skip straight to the popup
                    // report.
                    if (i == 12 && obj is Book) {
                        val viewModel = dialogSixFragment.viewModel
                        val bookId = obj.bookId
                        // The add runs on the io scheduler with an empty success action. Errors go
                        // to the delegating callback, and the disposable is stored in the view
                        // model's disposables.
                        val subscribed = viewModel.repository.addToLibrary(bookId).subscribeOn(Schedulers.io())
                        val callback = DelegatingCallback(ActionDialogResultHandler(viewModel, 2), 13)
                        val disposable = subscribed.subscribe(Functions.EMPTY_ACTION, callback)
                        viewModel.disposables.add(disposable)
                        // The same add is reported to several analytics backends, with is_user_add
                        // true and position "0".
                        Analytics.logAddToWishlist(bookId.toString())
                        Analytics.mAnalytics.tracker.logEvent(null, "add_to_wishlist")
                        AppsFlyerLib.getInstance().logEvent(Analytics.mContext, "af_add_to_wishlist", null)
                        val bookIdText = bookId.toString()
                        val statusText = obj.status.toString()
                        val properties = JSONObject()
                        properties.put("book_id", bookIdText)
                        properties.put("book_status", statusText)
                        properties.put("is_user_add", true)
                        properties.put("position", "0")
                        Analytics.mSensorsApi?.track("add_to_library", properties)
                    }
                } else if (obj is Book) {
                    // Logs event_dialog_click with the dialog's position and action id before
                    // dismissing.
                    val actionDetail = dialogSixFragment.mActionDetail
                    val position = dialogSixFragment.position
                    val eventId = actionDetail.id.toString()
                    Analytics.mFbLogger.logEvent(
                        bundleOf(Pair("position", position), Pair("event_id", eventId)),
                        "event_dialog_click"
                    )
                    dialogSixFragment.dismiss()
                }
                // Reached after either branch, reading the action detail again for the report.
                val eventId = dialogSixFragment.mActionDetail.id.toString()
                val detail = dialogSixFragment.mActionDetail
                Analytics.trackPopupClick(eventId, "1", detail.trackType, detail.trackSource, detail.trackExtra)
            }
            else -> {
                target as HomeFragment
            }
        }
    }

    /**
     * Kind 9 describes a type-adapter factory for Calendar and GregorianCalendar, which requires
     * target to be a Gson TypeAdapter and embeds that adapter's own text. Other kinds use the
     * default Object text.
     */
    override fun toString(): String = when (kind) {
        9 -> "Factory[type=" + Calendar::class.java.name + "+" + GregorianCalendar::class.java.name +
            ",adapter=" + (target as com.google.gson.TypeAdapter<*>) + "]"
        else -> super.toString()
    }

}
