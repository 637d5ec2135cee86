package cached

/** A value kept from an earlier load that a failed refresh falls back to (CallbackDispatcher2 kind 10). */
typealias CachedData = Any
