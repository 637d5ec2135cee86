package model

import app.model.FeedUser

/**
 * A row of the feedback detail list; viewType picks its layout (1 header, 2 staff reply, 3 user
 * reply).
 */
abstract class FeedItem(val viewType: Int)

/** The thread's first message, shown as the header. */
class FeedHeader(val user: FeedUser) : FeedItem(1)

/** A staff reply. */
class FeedReply(val reply: FeedDetailReply) : FeedItem(2)

/** A later message of the user. */
class FeedUserReply(val user: FeedUser) : FeedItem(3)
