package app.model

import java.io.Serializable

/** A block of recommended books of the store page, with the rank titles that key its sections. */
class StoreRecommendBlock(
    val books: List<Book> = emptyList(),
    val rankTitles: List<RankTitle> = emptyList()
) : Serializable
