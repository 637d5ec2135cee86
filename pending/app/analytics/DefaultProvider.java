/*
 * Concrete BaseProvider that adds no members of its own.
 */
package app.analytics;

public final class DefaultProvider extends BaseProvider {}
