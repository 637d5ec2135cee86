package app.model

/**
 * total is stored separately and is not tied to list size here.
 */
data class ActOperationList(
    val list: ArrayList<Any>,
    val total: Int
) {
    /** The server's count, under the name the mine banner reads. */
    val count: Int
        get() = total

    /** The operations of list, which holds only ActOperation entries. */
    val operations: List<com.elritix.domain.model.ActOperation>
        get() = list.filterIsInstance<com.elritix.domain.model.ActOperation>()
}
