package model

/** A collect or un-collect of a drama: its id and the option (1 add, other delete). */
data class CollectOption(val collectId: Long, val opt: Int)
