package app.ads

/** The helpers that also build a page's ad delegate: compat.TimeValidator. */
typealias TimeValidator = compat.TimeValidator
