package operation.dialog.lib.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 氪金挽留页-充值项数据模型
 */
@JsonClass(generateAdapter = true)
data class RetainChargeInfoModel(
    /**
     * 角标颜色
     */
    @Json(name = "badge_color")
    val badgeColor: String = "",

    /**
     * 角标文字
     */
    @Json(name = "badge_text")
    val badgeText: String = "",

    /**
     * 钻石数量
     */
    @Json(name = "coin_num")
    val coinNum: Int = 0,


    /**
     * 充值档位 ID
     */
    @Json(name = "id")
    val id: String = "",

    /**
     * 充值档位名称
     */
    @Json(name = "name")
    val name: String = "",

    /**
     * 默认价格/原价
     */
    @Json(name = "original_price")
    val originalPrice: Int = 0,

    /**
     * 赠礼 Id
     */
    @Json(name = "premium")
    val premium: String = "",

    /**
     * 赠送的礼物数量
     */
    @Json(name = "premium_num")
    val premiumNum: Int = 0,

    /**
     * 实际价格
     */
    @Json(name = "priceValue")
    val priceValue: Int = 0,

    /**
     * 赠礼名称
     */
    @Json(name = "prize")
    val prize: String = "",

    @Json(name = "currency")
    val currencyCode: String = "", // 货币类型
    @Json(name = "to_stay_recharge_id")
    val retainId: Int = 0,
    @Json(name = "original_coin_num")
    val originalCoin: Int = 0,
    @Json(name = "original_premium_num")
    val originalPremium: Int = 0,
    @Json(name = "original_vip_premium_num")
    val originalVipPremium: Int = 0
) : Serializable
