/*
 * Empty abstract base type; it declares no members for subclasses to inherit.
 */
package group.deny.platform_google.payment;

public abstract class PaymentBase {
}
