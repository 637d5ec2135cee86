package com.cylemex.app

import popup.ItemDetail

/**
 * The popup actions fetched for one page: position ("enter", "exit", "foreground", ...) to detail.
 */
class PageParams(val page: String, val params: Map<String, ItemDetail>)
