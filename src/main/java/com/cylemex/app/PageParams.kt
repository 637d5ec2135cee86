/*
 * Pairs a page name with an untyped map; RepositoryViewModel's subject carries these values.
 */
package com.cylemex.app

class PageParams(
    val page:String,
    val map:Map<*,*>
)
