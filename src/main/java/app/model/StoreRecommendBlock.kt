package app.model

import java.io.Serializable

/** A block of recommended books of the store page. */
class StoreRecommendBlock : Serializable
