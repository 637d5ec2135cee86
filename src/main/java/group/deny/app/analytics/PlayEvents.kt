package group.deny.app.analytics

/** The app's analytics, under the name some screens use: [Analytics]. */
typealias PlayEvents = Analytics
