/*
 * Builds an array indexed by EmailState ordinal giving INPUT_EMAIL 1, VERIFY_CODE 2 and SET_PWD 3,
 * with 0 for any other state.
 */
package app.account.email;

import com.cylemex.app.ui.settings.email.EmailState;

// Maps EmailState ordinals to switch case numbers.
public abstract class EmailStateSwitchMap {
    public static final int[] $SwitchMap$com$cylemex$app$ui$settings$email$EmailState;

    static {
        int[] map = new int[EmailState.values().length];
        // Each assignment has its own try, so a constant missing from the enum leaves only its
        // slot at 0.
        try {
            map[EmailState.INPUT_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EmailState.VERIFY_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[EmailState.SET_PWD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cylemex$app$ui$settings$email$EmailState = map;
    }
}
