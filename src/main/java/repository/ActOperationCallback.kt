package repository

/** A store that caches operation popups; the same interface as ff.ActOperationCallback. */
typealias ActOperationCallback = ff.ActOperationCallback
