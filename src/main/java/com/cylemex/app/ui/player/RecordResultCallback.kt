package com.cylemex.app.ui.player

import app.drama.DramaDetail
import app.model.CollectEntry
import com.bytedance.sdk.shortplay.api.ShortPlay
import state.CollectLoadResult
import state.EmptyResult

/**
 * The watch-record lookup of the played drama: kind 1 resumes at the record found, kind 0 (no record, or the
 * lookup failed) starts at the first episode.
 */
class RecordResultCallback(
    private val viewModel: DramaPlayViewModel,
    private val play: ShortPlay,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val detail = when (kind) {
            1 -> (value as CollectEntry).let { DramaDetail(play, it.episode, it.progress, it.watchTime) }
            else -> DramaDetail(play, 1, 0, 0L)
        }
        viewModel.popularSubject.onNext(CollectLoadResult(EmptyResult, detail))
    }
}
