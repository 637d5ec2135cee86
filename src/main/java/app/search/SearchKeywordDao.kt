package app.search

import app.common.TaggedHolder

/** The search keyword history's local side: local holds the search database. */
class SearchKeywordDao(@JvmField val local: TaggedHolder)
