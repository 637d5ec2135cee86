// Stand-in for the Sensors analytics SDK (com.sensorsdata.*), which no registry serves and whose
// data sink no machine here reaches. It records the tracked events and the user profile in memory.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {
    /** Auto-track bits of SAConfigOptions.setAutoTrackEventType. */
    public static final int APP_START = 1, APP_END = 2, APP_CLICK = 4, APP_VIEW_SCREEN = 8;

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    /** One recorded event, with the properties as they were sent. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;
        public final String distinctId;
        public final String loginId;
        public final long time;

        Event(String name, JSONObject properties, String distinctId, String loginId, long time) {
            this.name = name;
            this.properties = properties;
            this.distinctId = distinctId;
            this.loginId = loginId;
            this.time = time;
        }
    }

    private Context context;
    private SAConfigOptions options;
    private String distinctId;
    private String loginId;
    private boolean trackFragments;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private SensorsDataDynamicSuperProperties dynamicSuperProperties;
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private final List<Event> events = new ArrayList<>();

    private SensorsDataAPI() {
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        synchronized (INSTANCE) {
            INSTANCE.context = context.getApplicationContext();
            INSTANCE.options = options;
        }
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void login(String loginId) {
        this.loginId = loginId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties, false);
    }

    public synchronized void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        dynamicSuperProperties = properties;
    }

    public synchronized void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public synchronized void profileSet(JSONObject properties) {
        merge(profile, properties, false);
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        merge(profile, properties, true);
    }

    /** Turns on the $AppViewScreen events of fragments (see FragmentTrackHelper). */
    public synchronized void trackFragmentAppViewScreen() {
        trackFragments = true;
    }

    /** Records $AppInstall once per installation. */
    public void trackAppInstall() {
        Context ctx;
        synchronized (this) {
            ctx = context;
        }
        if (ctx == null) return;
        SharedPreferences prefs = ctx.getSharedPreferences("sensorsdata", Context.MODE_PRIVATE);
        if (prefs.getBoolean("first_track_installation", false)) return;
        prefs.edit().putBoolean("first_track_installation", true).apply();
        track("$AppInstall", new JSONObject());
    }

    /**
     * Sends the event with the super properties, then the dynamic ones, then its own. The track
     * callback may add properties or drop the event. Nothing is recorded before the SDK is started.
     */
    public void track(String eventName, JSONObject properties) {
        SensorsDataDynamicSuperProperties dynamic;
        SensorsDataTrackEventCallBack callBack;
        // Events here carry only the super, dynamic and own properties merged in that order, while
        // the Sensors SDK also adds its preset properties such as $os, $model and $lib.
        JSONObject sent = new JSONObject();
        synchronized (this) {
            if (options == null) return;
            merge(sent, superProperties, false);
            dynamic = dynamicSuperProperties;
            callBack = trackEventCallBack;
        }
        if (dynamic != null) merge(sent, dynamic.getDynamicSuperProperties(), false);
        merge(sent, properties, false);
        if (callBack != null && !callBack.onTrackEvent(eventName, sent)) return;
        synchronized (this) {
            events.add(new Event(eventName, sent, distinctId, loginId, System.currentTimeMillis()));
        }
    }

    /**
     * getEvents and getProfile exist only in this stub, to read back in memory what the Sensors
     * SDK would upload to its server; the public SDK has no such calls.
     */
    public synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized JSONObject getProfile() {
        JSONObject copy = new JSONObject();
        merge(copy, profile, false);
        return copy;
    }

    public synchronized boolean isAutoTrackEnabled(int type) {
        return options != null && (options.autoTrackEventType & type) != 0;
    }

    public synchronized boolean isFragmentTrackEnabled() {
        return trackFragments && isAutoTrackEnabled(APP_VIEW_SCREEN);
    }

    public synchronized boolean isJavaScriptBridgeEnabled() {
        return options != null && options.javaScriptBridge;
    }

    private static void merge(JSONObject into, JSONObject from, boolean onlyNew) {
        if (from == null) return;
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (onlyNew && into.has(key)) continue;
            try {
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
                // only a null key throws, and JSONObject keys are never null
            }
        }
    }
}
