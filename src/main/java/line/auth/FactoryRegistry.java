/*
 * Finds a factory for a class by scanning entries in list order and returning the first whose type
 * is that class or one of its supertypes.
 */
package line.auth;

import factory.Factory;
import registry.RegistryEntry;

import java.util.ArrayList;

public final class FactoryRegistry {

    public ArrayList factories;


    /**
     * Returns null when nothing matches. An earlier, broader entry shadows a later, narrower one.
     */
    public final synchronized Factory getFactory(Class cls) {
        int size = factories.size();
        for (int i = 0; i < size; i++) {
            RegistryEntry registryEntry = (RegistryEntry) factories.get(i);
            if (registryEntry.type.isAssignableFrom(cls)) {
                return registryEntry.factory;
            }
        }
        return null;
    }
}
