package app.crypto;

import engine.CryptoEngine;

public interface CryptoFactory {

    /**
     * Builds an engine from the given key material. The interface sets no null rule.
     */
    CryptoEngine create(KeyMaterial key);
}
