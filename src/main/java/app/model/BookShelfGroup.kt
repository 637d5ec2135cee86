package app.model

/** A shelf entry with the reading state of its book and the chapters loaded for it. */
class BookShelfGroup {
    var bookShelf: BookShelf? = null
    var chapterId: Int = 0
    var chapterPosition: Int = 0
    var indexPosition: Int = 0
    var chapterTitle: String? = ""
    var readTime: Long = 0L
    var favorite: Boolean = false
    var autoSubscribe: Boolean = false
    var favTime: Long = 0L
    var chapters: List<Any> = ArrayList()
}
