package app.model

/** The ads configuration by page; C's adconfig.AdsConfigs. */
typealias AdsConfig = adconfig.AdsConfigs
