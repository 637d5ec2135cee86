/*
 * Holds one book item's position within its group and page, along with optional recommendation and
 * ranking context. Only bookId and the two indices are required. The other fields default to null,
 * an empty traceId, uiType 2 or the current user id.
 */
package app.callbacks

import app.data.AppDataProvider

data class ItemSensorData(
    val bookId: String,
    val indexInGroup: Int,
    val indexInPage: Int,
    val recommendIndex: Int? = null,
    val recommendId: String? = null,
    val rankingType: String? = null,
    val rankId: String? = null,
    val rankingScope: String? = null,
    val dataId: String? = null,
    val tag: String? = null,
    val section: String = AppDataProvider.getUserId(),
    val traceId: String = "",
    val uiType: Int = 2,
) {
    /**
     * Prints every field in declaration order as name=value pairs.
     */
    override fun toString(): String {
        return "ItemSensorData(bookId=$bookId, indexInGroup=$indexInGroup, indexInPage=$indexInPage, recommendIndex=$recommendIndex, recommendId=$recommendId, rankingType=$rankingType, rankId=$rankId, rankingScope=$rankingScope, dataId=$dataId, tag=$tag, section=$section, traceId=$traceId, uiType=$uiType)"
    }
}
