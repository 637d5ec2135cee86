package app.model

/** The ids of the dramas whose records are deleted. */
data class DeleteRecordData(val ids: List<Long>)
