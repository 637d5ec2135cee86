package app.h5config

/** A row of ads_config, under the name the generated query code uses. */
typealias AdsConfigRow = local.AdConfigEntity
