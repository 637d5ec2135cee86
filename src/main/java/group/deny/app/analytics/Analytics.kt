/*
 * Collects the app's event tracking in one singleton: init sets up the Sensors Data API, the
 * Facebook logger wrapper and the Firebase holder, and most track methods then build a JSONObject
 * of properties and pass it to that API. init must run first, because the lateinit fields and
 * sensorsApi are set only there. Before init, Sensors calls do nothing through the null-safe
 * sensorsApi, while the Facebook and Firebase methods throw on the unset lateinit fields. After
 * init, a track callback adds the cached section to each outgoing event, and all later calls share
 * the same context, preferences and loggers.
 */
package group.deny.app.analytics

import app.adapter.WrapperAdapter

import android.content.Context
import android.content.SharedPreferences

import androidx.core.os.bundleOf

import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger as i_2
import com.cylemex.app.BuildConfig
import com.cylemex.app.CyleMexApp
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import com.elritix.data.UserStore

import group.deny.platform_google.FirebaseAnalyticsHolder

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import notification.NotificationHelper

import org.json.JSONException
import org.json.JSONObject

import app.data.AppDataProvider

object Analytics {
    lateinit var mFbLogger: WrapperAdapter
    lateinit var mContext: CyleMexApp
    lateinit var mAnalytics: FirebaseAnalyticsHolder
    /**
     * Stays null until init has started the SDK; every call goes through ?. so events tracked
     * earlier are dropped, not queued.
     */
    var sensorsApi: SensorsDataAPI? = null

    /**
     * Set only as the last step of init, so an exception part-way through init leaves it false.
     */
    var initialized = false
    var consentGiven = false
    lateinit var prefs: SharedPreferences

    /** The analytics preferences, under the name the activities use. */
    val mPref: SharedPreferences
        get() = prefs

    /** The Sensors API, under the names the other screens use. */
    val mSensorsApi: SensorsDataAPI?
        get() = sensorsApi
    val sensorsDataApi: SensorsDataAPI?
        get() = sensorsApi

    val isInitialized: Boolean
        get() = initialized

    /** Set once the main screen has been created. */
    var isMainCreated = false

    var sessionStartTime = 0L

    /**
     * Track user adding to wishlist
     * Facebook: "fb_mobile_add_to_wishlist"
     *
     * @param bookId Book ID added to wishlist
     */
    fun logAddToWishlist(bookId: String) {
        // Sends the Facebook wishlist event with a value of 1.0 in USD and the book as content id;
        // the wrapper's delegate must be an AppEventsLogger or the cast throws.
        val params = bundleOf(
            "fb_content_type" to "product",
            "fb_content_id" to bookId,
            "fb_currency" to "USD",
        )
        (mFbLogger.delegate as i_2).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, 1.0, params)
    }

    fun trackItemClick(
        indexInGroup: Int,
        recommendId: String?,
        page: String,
        bookId: String,
        indexInPage: Int,
        section: String = ""
    ) {
        // Optional keys are left out rather than sent empty: a blank section means no section key
        // here, and the track callback in init then fills it from the cache.
        val properties = JSONObject()
        properties.put("index_in_group", indexInGroup)
        properties.put("index_in_page", indexInPage)
        if (recommendId != null) {
            properties.put("recommend_id", recommendId)
        }
        properties.put("page", page)
        properties.put("book_id", bookId)
        if (section.isNotEmpty()) {
            properties.put("section", section)
        }
        sensorsApi?.track("item_click", properties)
    }

    fun loginWithUserId(userId: Int, context: Context) {
        // Sensors logins use a prefixed id, so userId 42 becomes "cylemex_42".
        val distinctId = "cylemex_$userId"
        sensorsApi?.login(distinctId)
    }

    fun init(context: Context, distinctId: String) {
        // The context must be the CyleMexApp application, so passing an Activity context throws
        // ClassCastException here, before anything else is set.
        mContext = context as CyleMexApp
        prefs = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)
        mFbLogger = WrapperAdapter(context as Context)
        mAnalytics = FirebaseAnalyticsHolder(context)
        val saConfigOptions = SAConfigOptions("https://datasink.analytics.example/sa?project=production")
        // bit mask of the auto-tracked event types
        saConfigOptions.setAutoTrackEventType(11)
            .enableLog(false)
        saConfigOptions.enableVisualizedAutoTrack(false)  //可视化埋点
        saConfigOptions.enableJavaScriptBridge(false)  //打通 H5
        // startWithConfigOptions must come before sharedInstance, which returns the instance
        // configured here.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
        sensorsApi = SensorsDataAPI.sharedInstance()
        // A non-blank id is used as is; otherwise the device identifier is used, or a random UUID
        // when that is not a valid Android id, e.g. "abc" becomes "cylemex_abc", and the result is
        // cached under distinct_id.
        if (distinctId.isBlank().not()) {
            sensorsApi?.identify(distinctId)
        } else {
            var sa = SensorsDataUtils.getIdentifier(context)
            if (!SensorsDataUtils.isValidAndroidId(sa)) {
                sa = UUID.randomUUID().toString()
            }
            sa = "cylemex_$sa"
            sensorsApi?.identify(sa)
            AppDataProvider.createChapterRepository().store.cache.putString("distinct_id", sa)
        }
        sensorsApi?.trackFragmentAppViewScreen()

        // A static super property, so platform_type is attached to every later event.
        try {
            val superProperties = JSONObject()
            superProperties.put("platform_type", "Android")
            sensorsApi?.registerSuperProperties(superProperties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A dynamic super property is evaluated for each event, so the version name is read at
        // send time rather than once.
        sensorsApi?.registerDynamicSuperProperties(SensorsDataDynamicSuperProperties {
            val superProperties = JSONObject()
            superProperties.put("app_version_name", BuildConfig.VERSION_NAME);
            superProperties
        })

        // Logs in only for values above 0; 0 or a negative value keeps the anonymous distinct id
        // set above.
        val userId = AppDataProvider.getBalance()
        if (userId > 0) {
            loginWithUserId(userId, context)
        }

        // Guarded so that an SDK error while recording the install does not stop init before
        // initialized is set.
        try {
            sensorsApi?.trackAppInstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        reportPushEnabled(context);
        // Runs for every tracked event and writes the current "section" from the cache into its
        // properties, except an item_click that already carries its tab's. Returning true lets the
        // event through. The callback exists only after init.
        sensorsApi?.setTrackEventCallBack(SensorsDataTrackEventCallBack { eventName, properties ->
            val prop = properties;
            // Example: item_click with section "home" keeps "home"; item_click without section, or
            // any other event such as popup_click, gets the cached section, replacing a value
            // already present.
            if (eventName != "item_click" || !prop.has("section")) prop.put(
                "section",
                (AppDataProvider.createRecordRepository().store as UserStore).cache.getSection().toString()
            ) // 添加一个默认属性
            return@SensorsDataTrackEventCallBack true
        })

        initialized = true
    }

    /**
     * Reports a completed registration to Facebook and AppsFlyer,
     * and a login event to the analytics tracker.
     */
    fun trackRegistrationComplete() {
        mFbLogger.logEventSafe(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)
        mAnalytics.tracker.logEvent(null, "login")

        // AppsFlyer: complete registration
        val appsFlyer = AppsFlyerLib.getInstance()
        // Sent without event values, using the application context saved by init.
        appsFlyer.logEvent(mContext, AFInAppEventType.COMPLETE_REGISTRATION, null)
    }

    fun trackLogin(loginType: String, source: String, errorCode: String?, success: Boolean) {
        val properties = JSONObject()
        properties.put("login_type", loginType)
        properties.put("success", success)
        properties.put("source_page", source)

        // error_code appears only for a non-null code, so successful logins carry no error key.
        if (errorCode != null) {
            properties.put("error_code", errorCode)
        }

        sensorsApi?.track("login", properties)
    }

    fun trackMessageClick(
        messageId: String,
        messageType: String,
        bookId: String?,
        hasImage: Boolean,
        isFold: Boolean
    ) {
        val properties = JSONObject()
        properties.put("msg_id", messageId)
        properties.put("type", messageType)

        // A message with no book is sent without a book_id key rather than a null value.
        if (bookId != null) {
            properties.put("book_id", bookId)
        }
        properties.put("has_image", hasImage)
        properties.put("is_fold", isFold)

        sensorsApi?.track("message_item_click", properties)
    }

    fun trackPopupClick(
        popupId: String,
        popupType: String,
        popupPosition: String,
        eventId: String,
        groupId: String
    ) {
        val properties = JSONObject()
        properties.put("popup_id", popupId)
        properties.put("popup_type", popupType)
        properties.put("popup_position", popupPosition)
        properties.put("event_id", eventId)
        properties.put("group_id", groupId)
        // Reads the same cached section that the track callback would write, so the value is
        // identical either way.
        properties.put(
            "section",
            (AppDataProvider.createRecordRepository().store as UserStore).cache.getSection().toString()
        )

        sensorsApi?.track("popup_click", properties)
    }

    fun trackPopupShow(
        popupId: String,
        popupType: String,
        popupPosition: String,
        eventId: String,
        groupId: String
    ) {
        val properties = JSONObject()
        properties.put("popup_id", popupId)
        properties.put("popup_type", popupType)
        properties.put("popup_position", popupPosition)
        properties.put("event_id", eventId)
        properties.put("group_id", groupId)
        // Same as in trackPopupClick: the callback would overwrite this key with the same cached
        // section.
        properties.put(
            "section",
            (AppDataProvider.createRecordRepository().store as UserStore).cache.getSection().toString()
        )

        sensorsApi?.track("popup_show", properties)
    }

    fun setAppLanguage(language: String) {
        val properties = JSONObject()
        properties.put("app_language", language)
        // profileSet stores the language on the user profile instead of recording an event.
        sensorsApi?.profileSet(properties)
    }

    fun reportPushEnabled(context: Context) {
        // Only a JSONException is caught here; other exceptions propagate, and the coroutine below
        // is then not started.
        try {
            val properties = JSONObject()
            val notificationHelper = NotificationHelper(context)
            val isEnabled = notificationHelper.manager.areNotificationsEnabled()
            properties.put("is_push_enable", isEnabled)
            sensorsApi?.profileSet(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // A new scope is created on each call and never cancelled; Main.immediate runs the block
        // at once when already on the main thread, and SupervisorJob keeps a failure there local.
        CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()).launch {
            putPushEnableAndAllowTrack(context)
        }
    }

    fun trackDeferredDeeplink(type: String, eventMap: Map<String, String?>) {
        // Missing keys and null values both become "", so each property is always present.
        val campaignId = eventMap["ndl_campaign_id"] ?: ""
        val adId = eventMap["ndl_ad_id"] ?: ""
        val adsetId = eventMap["ndl_adset_id"] ?: ""
        val actId = eventMap["ndl_act_id"] ?: ""
        val mediaSource = eventMap["media_source"] ?: ""

        val properties = JSONObject()
        properties.put("campaign_id", campaignId)
        properties.put("ad_id", adId)
        properties.put("adset_id", adsetId)
        properties.put("ad_act_id", actId)
        properties.put("media_source", mediaSource)
        properties.put("deeplink_type", type)
        // The backslash escapes the template, so the key is the literal "$is_first_time", always
        // true.
        properties.put("\$is_first_time", true)

        sensorsApi?.track("start_defer_deeplink", properties)
    }

    fun trackLanguageChange(language: String, systemLanguage: String) {
        val properties = JSONObject()
        properties.put("language", language)
        properties.put("system_language", systemLanguage)

        sensorsApi?.track("user_change_language", properties)
    }

    /** The same as [loginWithUserId], under the name the sign-in result uses. */
    fun login(userId: Int, context: Context) = loginWithUserId(userId, context)

    /** The user id of a new automatic registration goes to the analytics login. */
    fun setUserId(userId: Int, context: Context) = loginWithUserId(userId, context)

    /** A sign-in, with the sign-in type when it is known. */
    fun trackSignIn(loginType: String? = null) {
        // With no type known, sign_in is sent with an empty property object.
        val properties = JSONObject()
        if (loginType != null) {
            properties.put("login_type", loginType)
        }
        sensorsApi?.track("sign_in", properties)
    }

    /** The main screen is up: the push and tracking permissions go to the profile. */
    fun reportMainCreated(context: Context) = reportPushEnabled(context)

    /** A drama opened from a feed grid: the item_click event; the tab's category is the section. */
    fun logPlayClick(row: Int, category: String?, page: String, playId: String, column: Int, flags: Int, trackingId: String?) =
        trackItemClick(row, trackingId, page, playId, column, category ?: "")
}
