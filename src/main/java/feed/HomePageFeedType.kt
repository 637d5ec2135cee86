package feed

import shared.HomeFeedType

/** The home feed entry kind with this value (HomeFeedData.type): 99 a drama, 0 a native ad. */
fun HomePageFeedType(value: Int): HomeFeedType = value
