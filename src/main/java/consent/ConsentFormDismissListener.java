/*
 * Single-method callback for consent form dismissal, carrying a ConsentFormError.
 */
package consent;

public interface ConsentFormDismissListener {
    void onConsentFormDismissed(ConsentFormError formError);
}
