package ads

/** The placement lookups, under the name the mine page uses: config.RemoteConfig. */
typealias AdConfig = config.RemoteConfig
