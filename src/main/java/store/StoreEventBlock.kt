package store

import java.io.Serializable

/** A block of the store page that a [com.elritix.domain.model.DialogRecommend] may carry. */
class StoreEventBlock : Serializable
