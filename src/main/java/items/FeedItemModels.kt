package items

/** The feedback detail rows under the names that the detail screen builds them by. */
typealias FeedHeaderModel = model.FeedHeader
typealias FeedReplyItemModel = model.FeedReply
typealias FeedUserItemModel = model.FeedUserReply
