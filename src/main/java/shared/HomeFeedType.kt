package shared

/** The kind of a home feed entry: 99 a drama, 0 a native ad. */
typealias HomeFeedType = Int
