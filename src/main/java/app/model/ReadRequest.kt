package app.model

/** A message to mark read. */
data class ReadRequest(val id: Int)
