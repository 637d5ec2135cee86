package app.model

/**
 * total is stored separately and is not tied to list size here.
 */
data class ActOperationList(
    val list: ArrayList<Any>,
    val total: Int
)
