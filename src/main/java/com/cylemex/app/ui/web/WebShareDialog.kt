package com.cylemex.app.ui.web

/** The error report of a page snapshot under the name that the web menu opens it by. */
typealias WebShareDialog = ReportErrorDialog
