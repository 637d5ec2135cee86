/*
 * Contract exposing raw key bytes and a key size as two separate values.
 */
package app.crypto;

public interface KeyMaterial {

    byte[] getKeyBytes();

    int getKeySize();
}
