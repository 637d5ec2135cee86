/*
 * Styles the window and system bars of every activity it observes as it starts. It also asks an
 * ActionDialogDelegateFragment to refetch its page data when an activity returns after a pause.
 * onActivityPaused stamps the time, and onActivityResumed reads that time and the previously
 * resumed activity before recording the new one, so the two callbacks rely on the usual
 * pause-then-resume order. Both fields are shared across all observed activities.
 */
package com.cylemex.app

import app.account.email.BindEmailFragment
import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.novelyouth.app.R
import util.StatusBarHelper
import java.lang.ref.WeakReference

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {

    /**
     * Entries are matched against activity.javaClass.simpleName, so an entry only takes effect
     * while the class keeps exactly this simple name. Listed names get
     * StatusBarHelper.applyStyle(window, true) and keep their navigation bar color.
     */
    private val styleExemptActivities = listOf(
        "FeedBackActivity",
        "SubmitFeedBackActivity",
        "ChangeEmailActivity",
        BindEmailFragment::class.java.simpleName
    )
    /**
     * Held weakly so the observer does not keep a finished activity alive. Once the activity is
     * collected, get() returns null and the same-activity check is false.
     */
    private var resumedActivity: WeakReference<Activity>? = null
    private var pausedAtMillis: Long = 0L


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityPaused(activity: Activity) {
        pausedAtMillis = System.currentTimeMillis()
    }
    override fun onActivityResumed(activity: Activity) {

        // This compares against the activity resumed last time, because resumedActivity is
        // overwritten only at the end. A recreated activity is a new instance and does not match.
        // Example: paused at 1000 ms and resumed at 1050 ms gives 50 ms, not over 100, so no
        // refetch.
        val samePrevActivity = resumedActivity?.get() == activity
        // only when the same activity comes back after a real pause
        if (samePrevActivity &&
            ((System.currentTimeMillis() - pausedAtMillis) > 100) &&
            activity is BaseActivity
        ) {
           val currentFragment=   activity.currentFragment.value
            if (currentFragment !=null){
                if(currentFragment is ActionDialogDelegateFragment){
                    val fragment: ActionDialogDelegateFragment =currentFragment
                    fragment.fetchPageData("APP")
                }
            }
        }
        resumedActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // The TypedArray is recycled inside run before the boolean is returned, so it is released
        // whether or not the branch is taken.
        if (activity.theme
                .obtainStyledAttributes(intArrayOf(android.R.attr.windowTranslucentStatus))
                .run {
                    val translucent = getBoolean(0, false)
                    recycle()
                    translucent
                }) {
            var mWindow: Window = activity.window
            // Translucent status pages should draw behind the status bar
            val flags =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // The theme's translucent flag is swapped for explicit layout flags. statusBarColor
            // only applies while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
            // FLAG_TRANSLUCENT_STATUS is clear.
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            mWindow.decorView.systemUiVisibility = mWindow.decorView.systemUiVisibility or flags
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            mWindow.statusBarColor = Color.TRANSPARENT
        }
            // Runs for every activity, after the translucent-status step when that step applies.
            if(this.styleExemptActivities.contains(activity.javaClass.simpleName)){
                val mWindow: Window =activity.window
                StatusBarHelper.applyStyle(mWindow, true)
            }else{
                val mColor: Int = androidx.core.content.ContextCompat.getColor(activity, R.color.color_home_bg)
                val mWindow: Window =activity.window
                StatusBarHelper.applyStyle(mWindow, false)
                mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                mWindow.navigationBarColor =mColor
            }


    }
    override fun onActivityStopped(activity: Activity) {

    }
}
