package core

/** The current ads value the ads config stream last delivered. */
object AdsHolder {
    class AdsStore {
        var currentValue: Int? = null
    }

    val adsStore = AdsStore()
}
