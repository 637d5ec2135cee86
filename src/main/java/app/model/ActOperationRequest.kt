package app.model

/** A batch of watch records to report. */
data class ActOperationRequest(val records: List<CollectEntry>)
