/*
 * Empty abstract base type with no members; subclasses carry any actual parameters.
 */
package app.crypto;

public abstract class BaseParams {
}
