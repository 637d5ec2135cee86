package model

/** The domain model app.model.DiscoverChannelList under the name the data layer imports. */
typealias DiscoverChannelList = app.model.DiscoverChannelList
