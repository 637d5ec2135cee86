package model

import app.model.FeedUser

/**
 * One entry of a feedback thread: the user's message, the staff reply, or both.
 */
data class FeedDetail(val reply: FeedDetailReply?, val user: FeedUser?)
