package adconfig

/** The server's ad configuration: page to placement, in the server's order. */
class AdsConfigs(val configs: LinkedHashMap<String, AdConfig>)
