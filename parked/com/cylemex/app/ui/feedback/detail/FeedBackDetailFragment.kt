// Parked from com/cylemex/app/ui/feedback/detail/FeedBackDetailFragment.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import schedulers.MainSchedulers
    private val viewModel: FeedbackDetailViewModel by lazy {
    private val adapter = DetailAdapter()
    private var feedId = 0
    private lateinit var statusHelper: StatusLayoutController
            setOnClickListener {
                activity?.startActivity(Intent(requireContext(), ReplyActivity::class.java)
                        .putExtra("feedId", feedId))
        statusHelper = StatusLayoutController(binding.feedDetailStatus).apply {
            setOnItemChildClickListener { _, _, _ ->
        fun buildItems(replyList: List<FeedDetail>, hasNotReply: Boolean): ArrayList<Any> {
            val list = ArrayList<Any>()
    }
}
