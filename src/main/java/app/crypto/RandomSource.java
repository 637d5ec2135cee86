/*
 * Wraps one SecureRandom passed in at construction and exposed as a public final field.
 */
package app.crypto;

import java.security.SecureRandom;

public final class RandomSource {

    public final SecureRandom random;

    public RandomSource(SecureRandom secureRandom) {
        this.random = secureRandom;
    }
}
