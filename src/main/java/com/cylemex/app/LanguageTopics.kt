package com.cylemex.app

/** The push topic each app language subscribes to, keyed by language code. */
object LanguageTopics {
    @JvmField
    val topics: Map<String, String> = mapOf(
        "en" to "push_en",
        "zh" to "push_zh",
        "id" to "push_id",
    )
}
