package mapping

import app.model.CollectEntry
import app.model.PlayRecordList
import com.elritix.data.network.model.DramaRecordListModel

/** The server's drama records as the app's play records (CollectEntry each). */
object DramaRecordMapper {
    @JvmStatic
    fun toDramaRecordList(model: DramaRecordListModel): PlayRecordList = PlayRecordList(
        ArrayList<Any>(model.list.map { CollectEntry(it.dramaEps, it.dramaSecond, it.sectionId, it.dramaId, it.updateTime) })
    )
}
