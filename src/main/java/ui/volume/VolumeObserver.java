/*
 * Recomputes the music stream volume as a fraction of its maximum each time the observed content
 * changes and stores it in lastVolume. onChange runs only once the observer is registered with a
 * content resolver for some URI.
 */
package ui.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/*
 * Watches the music stream volume and keeps its last level.
 */
public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    /**
     * Starts at 0 and is written only in onChange, so it stays 0 until the first change
     * notification.
     */
    public float lastVolume;

    public VolumeObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final float getVolumeLevel() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float level;
        // Ratio of current to maximum volume, e.g. 7 of 15 gives about 0.467; a zero maximum or
        // zero volume yields 0 without dividing, and the result is capped at 1.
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

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float currentVolume = getVolumeLevel();
        if (currentVolume != lastVolume) {
            lastVolume = currentVolume;
        }
    }
}
