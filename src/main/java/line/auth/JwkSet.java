/*
 * Exposes a FactoryRegistry's factory list as its keys, holding the same list object, so later
 * changes appear in both.
 */
package line.auth;

import java.util.ArrayList;

public final class JwkSet {

    public final ArrayList keys;

    public JwkSet(FactoryRegistry registry) {
        this.keys = registry.factories;
    }


    @Override
    public final String toString() {
        return "JWKSet{keys=" + this.keys + '}';
    }
}
