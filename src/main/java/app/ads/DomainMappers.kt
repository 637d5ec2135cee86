package app.ads

/** The model-to-domain mappers (branch 13 maps the popup configuration): AdsConfigMapper. */
typealias DomainMappers = AdsConfigMapper
