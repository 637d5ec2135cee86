package actionmapper

import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import popup.ItemDetail

/** Maps the popup configuration's network models into the popup domain. */
object UserActionMappers {
    fun toActionDetail(model: UserActionPopActionDetailModel): ItemDetail = ItemDetail(
        id = model.id,
        title = model.title,
        desc = model.content,
        checkText = model.buttonText,
        coverUrl = model.imageUrl,
        className = model.trackType,
        sectionName = model.trackSource,
        pageName = model.trackExtra,
        cancelArea = model.cancelArea,
        confirmArea = model.confirmArea
    )
}
