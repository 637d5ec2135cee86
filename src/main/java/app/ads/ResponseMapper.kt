package app.ads

/** The response mappers (branch 12 turns an attribution answer into NdlData): AdsConfigMapper. */
typealias ResponseMapper = AdsConfigMapper
