package transform

import app.book.model.DramaRecordEntity
import app.model.CollectEntry

/** Stored watch records as the app's drama records. */
object BookMapper {
    @JvmStatic
    fun toDramaRecord(entity: DramaRecordEntity): CollectEntry =
        CollectEntry(entity.dramaEps, entity.dramaSecond, entity.sectionId, entity.dramaId, entity.updateTime)
}
