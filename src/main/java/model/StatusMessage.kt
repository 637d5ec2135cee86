package model

/** A server status message: its code and text. */
data class StatusMessage(val code: Int, val message: String)
