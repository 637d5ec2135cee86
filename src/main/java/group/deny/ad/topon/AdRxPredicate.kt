package group.deny.ad.topon

/** Passes only a "loaded" signal (true) of the placement manager. */
class AdRxPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 == true
}
