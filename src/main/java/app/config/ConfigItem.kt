package app.config

/** A page's ad configuration (interval, show count, last show time); C's adconfig.AdConfig. */
typealias ConfigItem = adconfig.AdConfig
