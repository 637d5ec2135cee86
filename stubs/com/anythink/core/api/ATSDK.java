// Stand-in for the TopOn/AnyThink ad SDK (com.anythink.*), which no registry serves and whose ad
// servers no machine here reaches. Ads load a plain view, or report no fill when a placement id is
// blank; their callbacks run on the main thread as the SDK's would.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ATSDK {
    private static Context appContext;
    private static String appId;
    private static final Set<String> NO_FILL = ConcurrentHashMap.newKeySet();

    private ATSDK() {
    }

    /** Remembers the application context and app id; ads load without it too. */
    public static void init(Context context, String id, String key) {
        appContext = context.getApplicationContext();
        appId = id;
    }

    public static boolean isInited() {
        return appContext != null;
    }

    /** The main-thread handler that delivers every ad callback. */
    public static Handler mainHandler() {
        return Holder.HANDLER;
    }

    /** A placement fills when it has an id; a blank id, or one set to no fill, gets the no-fill error. */
    public static AdError checkFill(String placementId) {
        if (placementId == null || placementId.trim().isEmpty()) {
            return new AdError("4001", "no fill: empty placement id");
        }
        if (NO_FILL.contains(placementId)) {
            return new AdError("4001", "no fill: " + placementId);
        }
        return null;
    }

    /** Sets whether a placement reports no fill (a test's call; every placement fills at first). */
    public static void setNoFill(String placementId, boolean noFill) {
        if (noFill) NO_FILL.add(placementId); else NO_FILL.remove(placementId);
    }

    /** The plain view that every ad format shows: a grey block labelled "Ad". */
    public static View plainAdView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (context.getResources().getDisplayMetrics().density * 50));
        return view;
    }

    private static final class Holder {
        static final Handler HANDLER = new Handler(Looper.getMainLooper());
    }
}
