package adconfig

/** A page's placement: the same record as [AdConfig]. */
typealias AdPlacement = AdConfig
