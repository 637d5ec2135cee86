// Parked from com/cylemex/app/ui/settings/UpdateSnackbar.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
        val tvUpdateDesc = b9.j_2.f(binding.coordinator, string)
        tvUpdateDesc.g(stringII, onClickInternal)
        (tvUpdateDesc.i.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
        tvUpdateDesc.h()
