package com.cylemex.app.ui.feedback.user

/** The feedback list screen and its view model under the names that the result dispatcher uses. */
typealias UserFeedbackFragment = UserFeedBackFragment
typealias UserFeedbackViewModel = UserFeedBackViewModel
