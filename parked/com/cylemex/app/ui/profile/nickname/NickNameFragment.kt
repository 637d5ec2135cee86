// Parked from com/cylemex/app/ui/profile/nickname/NickNameFragment.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import com.cylemex.app.ui.message.LambdaAdapter
import app.profile.ApiErrorResult
    private val viewModel: NickNameViewModel by lazy {
        val clicks = com.facebook.appevents.k_2.e(binding.save)
        val nickname = io.reactivex.internal.operators.observable.c0_2(
            clicks,
            LambdaAdapter(28, NickNameViewActions(this, 0)),
            2
        )
        val checked = io.reactivex.internal.operators.observable.f_2(
            nickname,
            LambdaAdapter(29, NickNameViewActions(this, 2)),
            io.reactivex.internal.functions.b_2.c,
            1
        )
        val accepted = io.reactivex.internal.operators.observable.c0_2(
            checked,
            RxFunctionWrapper(AppFunctions(7), 0),
            1
        )
        io.reactivex.internal.operators.observable.f_2(
            accepted,
            RxFunctionWrapper(NickNameViewActions(this, 3), 1),
            io.reactivex.internal.functions.b_2.c,
            1
        ).b()
            .also { disposables.b(it) }
        // Each ApiErrorResult becomes a short toast of its desc. requireContext() throws while the
        // fragment is detached, so this subscription must end with the fragment's disposables.
        val msg = io.reactivex.internal.operators.observable.f_2(
            io.reactivex.internal.operators.observable.p_2(viewModel.errorSubject, 0)
                .a(lg.c_2.a()),
            com.anythink.debug.manager.c_2(7) { error: ApiErrorResult ->
                Toast.makeText(requireContext(), error.desc, Toast.LENGTH_SHORT).show()
            },
            io.reactivex.internal.functions.b_2.c,
            1
        ).b()
        val detail = io.reactivex.internal.operators.observable.f_2(
            com.mbridge.msdk.advanced.manager.e.g(viewModel.detailSubject, viewModel.detailSubject, "hide(...)")
                .a(lg.c_2.a()),
            LambdaAdapter(27, NickNameViewActions(this, 1)),
            io.reactivex.internal.functions.b_2.c,
            1
        ).b()
