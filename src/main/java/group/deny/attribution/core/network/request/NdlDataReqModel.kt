package group.deny.attribution.core.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 归因-请求
 */
@JsonClass(generateAdapter = true)
data class NdlDataReqModel(

    /** ndpid **/
    @Json(name = "ndpid")
    val ndpid: String?,

    /** 设备类型 **/
    @Json(name = "device_type")
    val device_type: String,

    /** 屏幕宽 **/
    @Json(name = "screen_width")
    val screen_width: Int,

    /** 屏幕高 **/
    @Json(name = "screen_height")
    val screen_height: Int,

    /** 语言 **/
    @Json(name = "lang")
    val lang: String,

    /** 包类型 **/
    @Json(name = "build_type")
    val build_type: String,
)
