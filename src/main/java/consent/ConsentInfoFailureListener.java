/*
 * Single-method callback for a failed consent info update, carrying a ConsentFormError.
 */
package consent;

public interface ConsentInfoFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError formError);
}
