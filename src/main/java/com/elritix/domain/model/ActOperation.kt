package com.elritix.domain.model

/** An operation popup (splash or in-app activity): where and when it shows, its image and areas. */
data class ActOperation(
    val id: Int,
    val title: String,
    val desc: String,
    val url: String,
    val groupId: Int,
    val startTime: Long,
    val endTime: Long,
    val updateTime: Long,
    val popPosition: Int,
    val popType: Int,
    val popRelationId: Int,
    val image: String,
    val cancelRect: List<Float>,
    val confirmRect: List<Float>,
    val type: Int,
    /** The banner exposure report's event id. */
    val eventId: String = ""
)
