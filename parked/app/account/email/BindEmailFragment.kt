// Parked from app/account/email/BindEmailFragment.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import app.base.BaseFragment
import app.callbacks.DispatchLambda
            .doOnNext(DispatchLambda(BindEmailEventHandler(this, 3), 17))
            BindEmailEventHandler(this, 0).invoke(it)
        mInputEmailRoot.editEmail.afterTextChanges()
            .doOnNext(DispatchLambda(BindEmailEventHandler(this, 7), 21))
            .doOnNext(DispatchLambda(BindEmailEventHandler(this, 8), 13))
            .doOnNext(DispatchLambda(BindEmailEventHandler(this, 1), 14))
            .doOnNext(DispatchLambda(this, 15))
            .doOnNext(DispatchLambda(BindEmailEventHandler(this, 2), 16))
            .doOnNext(DispatchLambda(BindEmailEventHandler(this, 4), 18))
        mSetPwdRoot.editPwd.afterTextChanges()
            .doOnNext(DispatchLambda(BindEmailEventHandler(this, 5), 19))
            .doOnNext(DispatchLambda(BindEmailEventHandler(this, 6), 20))
