package entity

/** A row of the search keyword history (search_keyword_history): the keyword searched. */
class SearchKeyword {
    var keyword: String = ""
}
