package ui.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.webkit.WebView;

import com.google.android.gms.measurement.internal.z_2;

import java.util.Collections;
import java.util.Iterator;

import adsession.EmptyPopularDramaCallback;
import adsession.NotificationActiveItemModel;
import common.VolumeState;
import session.SessionEntry;

/*
 * Watches the music stream volume and pushes changes to the registered web views.
 */
public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final z_2 volumeListener;
    public final VolumeState player;
    public final AudioManager audioManager;
    /**
     * Starts at 0, so the first change pushes only if the volume is above zero.
     */
    public float lastVolume;

    public VolumeObserver(Handler handler, Context context, z_2 volumeListener, VolumeState player) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeListener = volumeListener;
        this.player = player;
    }

    /**
     * Gives the music stream volume as a fraction from 0 to 1. For example, 7 of 15 steps gives
     * about 0.467. A zero maximum or zero volume yields 0 without dividing.
     */
    public final float getVolumeLevel() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float level;
        if (maxVolume > 0 && volume > 0) {
            level = (float) volume / maxVolume;
            if (level > 1.0F) {
                level = 1.0F;
            }
        } else {
            level = 0.0F;
        }
        return level;
    }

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

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float currentVolume = getVolumeLevel();
        // Web views are updated only when the computed level actually differs from the last one
        // sent.
        if (currentVolume != lastVolume) {
            lastVolume = currentVolume;
            pushVolumeToWebViews();
        }
    }
}
