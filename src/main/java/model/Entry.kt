package model

/** The theater page's channel list, under the name the data layer's adapter (LambdaAdapter kind 21) casts it to. */
typealias Entry = app.model.DiscoverChannelList
