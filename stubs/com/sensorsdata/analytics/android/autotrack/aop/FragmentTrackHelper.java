// Stand-in for the Sensors analytics SDK's fragment screen tracking (see
// com.sensorsdata.analytics.android.sdk.SensorsDataAPI): records $AppViewScreen when a fragment
// becomes visible, if trackFragmentAppViewScreen() turned it on and the fragment's class is not
// marked @SensorsDataIgnoreTrackAppViewScreen.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class FragmentTrackHelper {
    private FragmentTrackHelper() {
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
        // the screen is tracked once it is resumed and visible
    }

    public static void trackFragmentResume(Object fragment) {
        if (isVisible(fragment)) trackScreen(fragment);
    }

    public static void trackFragmentPause(Object fragment) {
        // a pause sends nothing
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden && isVisible(fragment)) trackScreen(fragment);
    }

    @SuppressWarnings("deprecation")
    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser && isVisible(fragment)) trackScreen(fragment);
    }

    @SuppressWarnings("deprecation")
    private static boolean isVisible(Object object) {
        if (!(object instanceof Fragment)) return false;
        Fragment fragment = (Fragment) object;
        if (!fragment.isResumed() || fragment.isHidden() || !fragment.getUserVisibleHint()) return false;
        Fragment parent = fragment.getParentFragment();
        return parent == null || isVisible(parent);
    }

    private static void trackScreen(Object fragment) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (!api.isFragmentTrackEnabled()) return;
        if (fragment.getClass().isAnnotationPresent(SensorsDataIgnoreTrackAppViewScreen.class)) return;
        JSONObject properties = new JSONObject();
        String screenName = fragment.getClass().getName();
        try {
            if (fragment instanceof ScreenAutoTracker) {
                ScreenAutoTracker tracker = (ScreenAutoTracker) fragment;
                if (tracker.getScreenUrl() != null) screenName = tracker.getScreenUrl();
                JSONObject extra = tracker.getTrackProperties();
                if (extra != null) {
                    Iterator<String> keys = extra.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        properties.put(key, extra.opt(key));
                    }
                }
            }
        } catch (JSONException ignored) {
            // a screen whose properties can't be read is sent with its name only
        }
        try {
            properties.put("$screen_name", screenName);
        } catch (JSONException ignored) {
            // the key is never null
        }
        api.track("$AppViewScreen", properties);
    }
}
