package app.model

import com.elritix.domain.model.Image

/**
 * 推荐书单
 */
data class RecommendBookList(
    val id: Int,
    val title: String,
    val subclassName: List<*>,
    val cover: Image?,
    val sourceTotalPv: Int,
    val totalPv: String,
    val bookListViewCount: Int,
    val type: Int
)
