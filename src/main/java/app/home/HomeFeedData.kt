package app.home

import shared.HomeFeedType

/**
 * 首页各内容区域的数据包一
 */
data class HomeFeedData(val type: HomeFeedType, val data: Any)
