package group.deny.platform_google.payment

import group.deny.platform_api.payment.SkuType

/**
 * Never returns normally: a non-null first entry throws ClassCastException, and a null entry or an
 * empty list throws NullPointerException.
 */
internal fun fetchIapProducts(skus: List<Any?>): List<Any> {
    for (sku in skus) {
        // Entries are cast to a product class that is never created, so only null gets past the cast.
        if (sku == null) {
            SkuType.CONSUMABLE
            throw NullPointerException()
        }
        throw ClassCastException()
    }
    SkuType.CONSUMABLE
    // The query has no instance to run on and always fails.
    throw NullPointerException()
}
