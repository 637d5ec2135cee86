// Parked from com/cylemex/app/ui/feedback/submit/SubmitFeedBackFragment.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import androidx.fragment.app.c1_2
import com.jakewharton.rxbinding3.widget.textChanges
import dialog.AuthHelper
    internal val viewModel: SubmitFeedBackViewModel by lazy(o_2(this, 5))
    internal val imageAdapter: SubmitFeedBackImgAdapter by lazy(ItemFactory(13))
    internal val labelAdapter: SubmitFeedBackLableAdapter by lazy(ItemFactory(14))
    internal val permissionLauncher = registerForActivityResult(c1_2(2), SubmitFeedBackCallback(this))
                .subscribe(`SubmitFeedBackFragment$ensureSubscribe$callback$2`(this))
        binding!!.feedBackEditInput.textChanges()
