package com.cylemex.app.ui.mine

import app.model.CollectEntry

// The names under which the Mine tab reads the data layer's watch records.

/** A watch record's episode, second and save time, as FeedListCallback pairs them with the dramas. */
val CollectEntry.index: Int get() = episode
val CollectEntry.second: Int get() = progress
val CollectEntry.collectTime: Long get() = watchTime
