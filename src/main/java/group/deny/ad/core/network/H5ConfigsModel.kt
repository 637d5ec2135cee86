/*
 * Holds one H5 configuration read from JSON keys md5, net, zq, img and list; any missing key takes
 * the default shown here.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class H5ConfigsModel(
    @Json(name = "md5") val md5: String = "",
    // 网络请求时间间隔
    @Json(name = "net") val intervalTime: Int = 0,
    // 周期时长
    @Json(name = "zq") val cycleTime: Int = 0,
    @Json(name = "img") val loadNetworkImage: Boolean = true,
    @Json(name = "list") val list: List<H5ConfigModel> = emptyList()
)
