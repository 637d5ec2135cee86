/*
 * Single-method callback for a successful consent info update, taking no arguments.
 */
package consent;

public interface ConsentInfoSuccessListener {
    void onConsentInfoUpdateSuccess();
}
