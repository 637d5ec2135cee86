// Parked from com/cylemex/app/ui/feedback/detail/SetupFeedListReference.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import domain.CollectLoadResult
import domain.EmptyResult
import domain.EndState
import domain.ErrorDetail
import domain.Loading
internal class SetupFeedListReference(private val receiver: FeedbackDetailFragment) : Function1<CollectLoadResult, Unit> {
    override fun invoke(p0: CollectLoadResult) {
                    if (receiver.binding!!.feedDetailRefresh.v) {
                        adapter.setNewData(FeedbackDetailFragment.buildItems(items, true))
                        val list = FeedbackDetailFragment.buildItems(items, isEmpty)
