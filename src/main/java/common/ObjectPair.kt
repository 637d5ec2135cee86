package common

/** A pair of any two objects, as the unbind dialog keeps its caller and platform. */
typealias ObjectPair = Pair<Any?, Any?>
