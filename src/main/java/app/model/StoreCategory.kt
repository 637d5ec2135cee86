package app.model

/**
 * 商店类型
 */
data class StoreCategory(
    val name: String,
    val id: String,
    val cover: String,
    val type: Int
)
