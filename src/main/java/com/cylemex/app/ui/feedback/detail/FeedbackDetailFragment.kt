package com.cylemex.app.ui.feedback.detail

/** The feedback detail screen under the name that its activity and listeners use. */
typealias FeedbackDetailFragment = FeedBackDetailFragment
