/*
 * Contract for building a Spongy Castle BlockCipher from the supplied KeyMaterial.
 */
package app.crypto;

import org.spongycastle.crypto.BlockCipher;

public interface CryptoFactory {

    BlockCipher create(KeyMaterial key);
}
