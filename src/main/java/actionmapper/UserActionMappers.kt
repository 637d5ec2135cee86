/*
 * Copies one network popup action into an ItemDetail field by field. Only interval changes type,
 * widened to Long, and books keeps the network list's order and length through ModelMapper.toBook.
 */
package actionmapper

import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import mapper.ModelMapper
import popup.ItemDetail

/** Maps the popup configuration's network models into the popup domain. */
object UserActionMappers {
    /**
     * An empty books list gives an empty list, and each other value is passed through as it is.
     */
    fun toActionDetail(model: UserActionPopActionDetailModel): ItemDetail = ItemDetail(
        id = model.id,
        dialogType = model.dialogType,
        startTime = model.startTime,
        endTime = model.endTime,
        frequencyType = model.frequencyType,
        interval = model.interval.toLong(),
        title = model.title,
        desc = model.desc,
        checkText = model.checkText,
        coverUrl = model.coverUrl,
        link = model.link,
        className = model.className,
        sectionName = model.sectionName,
        pageName = model.pageName,
        books = model.books.map { ModelMapper.toBook(it) },
        cancelArea = model.cancelArea,
        confirmArea = model.confirmArea
    )
}
