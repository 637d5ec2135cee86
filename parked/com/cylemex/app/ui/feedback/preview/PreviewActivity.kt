// Parked from com/cylemex/app/ui/feedback/preview/PreviewActivity.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import com.facebook.appevents.g_2
        mViewToolbar = findViewById(R.id.toolbar)
        mViewPreview = findViewById(R.id.preview_page)
            mIndicatorContainer = findViewById(R.id.preview_indicator)
            val size = g_2.a(8)
                imageView.setPadding(g_2.a(2), 0, g_2.a(2), 0)
