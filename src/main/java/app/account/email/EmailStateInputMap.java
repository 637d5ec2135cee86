/*
 * Builds an array indexed by EmailState ordinal that gives INPUT_EMAIL case number 1 and any other
 * state 0, for a switch on EmailState.
 */
package app.account.email;

import com.cylemex.app.ui.settings.email.EmailState;

// Maps EmailState ordinals to switch case numbers.
public abstract class EmailStateInputMap {
    public static final int[] $SwitchMap$com$cylemex$app$ui$settings$email$EmailState;

    static {
        int[] map = new int[EmailState.values().length];
        try {
            map[EmailState.INPUT_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cylemex$app$ui$settings$email$EmailState = map;
    }
}
