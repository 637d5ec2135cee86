// Stand-in for the Sensors analytics SDK's click auto-tracking (see
// com.sensorsdata.analytics.android.sdk.SensorsDataAPI): records $AppClick when the options
// auto-track clicks.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (view == null || !api.isAutoTrackEnabled(SensorsDataAPI.APP_CLICK)) return;
        // Unlike the Sensors SDK, this stub adds no $title or $element_position to the click and
        // does not skip views or activities that were set to be ignored.
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException ignored) {
                    // a generated id has no name
                }
            }
            if (view instanceof TextView) {
                properties.put("$element_content", ((TextView) view).getText().toString());
            }
            Activity activity = activityOf(view.getContext());
            if (activity != null) {
                properties.put("$screen_name", activity.getClass().getName());
            }
        } catch (JSONException ignored) {
            // keys are never null
        }
        api.track("$AppClick", properties);
    }

    public static void trackMenuItem(MenuItem item) {
        trackMenuItem(null, item);
    }

    public static void trackMenuItem(Object screen, MenuItem item) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (item == null || !api.isAutoTrackEnabled(SensorsDataAPI.APP_CLICK)) return;
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", "MenuItem");
            if (item.getTitle() != null) {
                properties.put("$element_content", item.getTitle().toString());
            }
            if (screen != null) {
                properties.put("$screen_name", screen.getClass().getName());
            }
        } catch (JSONException ignored) {
            // keys are never null
        }
        api.track("$AppClick", properties);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
