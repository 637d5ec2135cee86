package factory;

/**
 * Builds the value that a registry entry stands for.
 */
public interface Factory {

    Object create();
}
