// Parked, not compiled: code moved verbatim out of pending/ui/volume/VolumeObserver.java (first-commit lines as numbered below).
// Why: OM SDK (ad measurement) internals: the volume push to ad-session web views through the OM SDK session registry and JS bridge, reached by no app code (no caller constructs VolumeObserver)

// --- first-commit lines 7-17 ---
import android.webkit.WebView;

import com.google.android.gms.measurement.internal.z_2;

import java.util.Collections;
import java.util.Iterator;

import adsession.EmptyPopularDramaCallback;
import adsession.NotificationActiveItemModel;
import common.VolumeState;
import session.SessionEntry;

// --- first-commit lines 24-25 ---
    public final z_2 volumeListener;
    public final VolumeState player;

// --- first-commit lines 36-37 ---
        this.volumeListener = volumeListener;
        this.player = player;

// --- first-commit lines 59-78 ---
    public final void pushVolumeToWebViews() {
        float volume = this.lastVolume;
        VolumeState state = player;
        state.volume = volume;
        // The registry is filled in with the shared instance before the sessions are read.
        if (state.registry == null) {
            state.registry = EmptyPopularDramaCallback.INSTANCE;
        }
        Iterator iterator = Collections.unmodifiableCollection(((EmptyPopularDramaCallback) state.registry).sessions).iterator();
        while (iterator.hasNext()) {
            Object[] args = new Object[2];
            com.iab.omid.library.mmadbridge.publisher.a_2 publisher = ((SessionEntry) iterator.next()).publisher;
            NotificationActiveItemModel bridge = NotificationActiveItemModel.INSTANCE;
            WebView view = publisher.i();
            args[0] = volume;
            args[1] = publisher.a_5;
            bridge.invokeMethod(view, "setDeviceVolume", args);
        }
    }


// --- first-commit lines 83-84 ---
        // Web views are updated only when the computed level actually differs from the last one
        // sent.

// --- first-commit lines 87-87 ---
            pushVolumeToWebViews();

