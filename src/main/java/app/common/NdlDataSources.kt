package app.common

/** The deferred-link (NDL) repository's sources: the local settings and the remote client. */
class NdlDataSources(@JvmField val local: Any?, @JvmField val remote: Any?)
