package group.deny.platform_api.payment

/** How a store product is bought: used up by one purchase, or renewed as a subscription. */
enum class SkuType {
    CONSUMABLE,
    SUBSCRIPTION
}
