package home

/**
 * The channel page's stream steps as HomeDispatcher runs them: HomeFragment's subscribers (modes 1-3)
 * and ChannelViewModel's result mapping and publishing (modes 5 and 7) are plain functions of the value.
 */
typealias HomePageHandler = (Any?) -> Any?

typealias ChannelResultHandler = (Any?) -> Any?
