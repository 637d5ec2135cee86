package ads

/** The ads configuration, under the name the splash screen reads it by: RemoteConfig. */
typealias AdsModule = RemoteConfig
