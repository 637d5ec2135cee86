package app.feedback

/** The feedback detail rows under the names that the image-click handler uses. */
typealias FeedbackItem = model.FeedItem
typealias FeedbackDetailItem = model.FeedHeader
typealias FeedbackReplyItem = model.FeedReply
typealias FeedbackUserReplyItem = model.FeedUserReply
