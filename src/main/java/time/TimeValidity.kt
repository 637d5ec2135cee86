package time

/** A stored time counts only once it was set (a positive epoch time). */
fun Long.isValid(): Boolean = this > 0L
