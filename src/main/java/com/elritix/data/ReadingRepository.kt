package com.elritix.data

import com.elritix.data.network.model.ReadingReportModel
import io.reactivex.Single

/** The daily reading time: its report to the server and the local reading_statistic rows. */
class ReadingRepository(@JvmField val store: UserStore) {

    /** Sends the seconds read; the day and the flag stay on this side. */
    fun reportReadingTime(seconds: Int, date: Int, pending: Boolean): Single<ReadingReportModel> =
        store.userApi.api.reportReading(seconds)

    /** After a report the day's pending seconds are cleared. */
    fun onReadingReported(seconds: Int, date: Int) {
        val dao = store.database.database.readingStatisticDao()
        val userId = store.currentUserId()
        if (dao.findStatistic(userId, date) != null) {
            dao.updateStatistic(userId, date)
        }
    }

}
