package registry;

import factory.Factory;

/**
 * One registration: the factory serves its type and the type's subtypes.
 */
public final class RegistryEntry {

    public final Class type;

    public final Factory factory;

    public RegistryEntry(Class type, Factory factory) {
        this.type = type;
        this.factory = factory;
    }
}
