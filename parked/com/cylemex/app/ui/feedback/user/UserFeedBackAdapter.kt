// Parked from com/cylemex/app/ui/feedback/user/UserFeedBackAdapter.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: 0L
                    .set(e3.h_2.b, true)
                .L(c3.b_2.c())
