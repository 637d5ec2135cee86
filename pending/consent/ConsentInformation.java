/*
 * Declares consent queries for ads, status and form availability, plus an update request that
 * reports to a success or a failure listener.
 */
package consent;

import android.app.Activity;

public interface ConsentInformation {
    boolean canRequestAds();

    int getConsentStatus();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, ConsentState params, ConsentInfoSuccessListener successListener, ConsentInfoFailureListener failureListener);
}
