package com.cylemex.app.ui.feedback.submit

/** The feedback form's view model under the name that the result dispatcher uses. */
typealias FeedbackSubmitViewModel = SubmitFeedBackViewModel
