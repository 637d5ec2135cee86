// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/profile/nickname/NickNameFragment.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 33-49 ---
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

// --- first-commit lines 52-58 ---
        io.reactivex.internal.operators.observable.f_2(
            accepted,
            RxFunctionWrapper(NickNameViewActions(this, 3), 1),
            io.reactivex.internal.functions.b_2.c,
            1
        ).b()
            .also { disposables.b(it) }

// --- first-commit lines 60-77 ---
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

