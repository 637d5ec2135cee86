package group.deny.ad.topon

/** Tells a page's ad view model that the placements are loaded. */
class AdEventHandler(private val viewModel: AdsDelegateViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        viewModel.loadSubject.onNext(Unit)
    }
}
