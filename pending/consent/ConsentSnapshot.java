/*
 * Holds an ads flag and a status code, both fixed at construction; the status is read from the
 * given object's b field.
 */
package consent;

import com.bumptech.glide.load.engine.m_2;

public final class ConsentSnapshot {
    public final boolean canRequestAds;
    public final int consentStatus;

    public ConsentSnapshot(boolean canRequestAds, m_2 status) {
        this.canRequestAds = canRequestAds;
        this.consentStatus = status.b;
    }
}
