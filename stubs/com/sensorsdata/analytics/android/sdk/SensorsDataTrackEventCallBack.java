// Stand-in for the Sensors analytics SDK's per-event hook (see SensorsDataAPI): it may change the
// properties, and false drops the event.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject properties);
}
