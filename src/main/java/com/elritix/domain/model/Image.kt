/*
 * Holds two nullable image strings, vert and horz; either may be absent.
 */
package com.elritix.domain.model

import java.io.Serializable

data class Image(
    val vert: String?,
    val horz: String?
) : Serializable
