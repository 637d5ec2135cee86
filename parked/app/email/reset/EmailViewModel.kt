// Parked from app/email/reset/EmailViewModel.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
    private val disposables = CompositeDisposable()
        emailState.i(EmailState.INPUT_EMAIL)
            .doOnSuccess { codeSubject.onNext(it) }
