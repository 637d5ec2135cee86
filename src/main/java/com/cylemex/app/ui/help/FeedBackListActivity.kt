package com.cylemex.app.ui.help

/** The user's feedback list under the name that the help center opens it by. */
typealias FeedBackListActivity = com.cylemex.app.ui.feedback.user.UserFeedBackActivity
