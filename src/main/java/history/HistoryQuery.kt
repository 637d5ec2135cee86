package history

import app.adapter.WrapperAdapter
import app.model.CollectEntry
import io.reactivex.Single

/** The signed-in user's local watch records, newest first, for the history report. */
object HistoryQuery {
    fun loadHistory(repository: WrapperAdapter): Single<List<CollectEntry>> =
        repository.loadDramaRecords(Int.MAX_VALUE).firstOrError()
}
