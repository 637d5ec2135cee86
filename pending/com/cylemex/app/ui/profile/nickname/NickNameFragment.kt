package com.cylemex.app.ui.profile.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.work.impl.o_2
import app.callbacks.ClickDispatcher
import com.novelyouth.app.R
import com.cylemex.app.AppFunctions
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.message.LambdaAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.binding.NickNameEditBinding
import app.profile.ApiErrorResult

@SensorsDataIgnoreTrackAppViewScreen
class NickNameFragment : BaseFragment<NickNameEditBinding>() {
    /**
     * Created on first access, which in this class is the errorSubject read in onViewCreated.
     */
    private val viewModel: NickNameViewModel by lazy {
        o_2(this, 11).invoke() as NickNameViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.nickname_page_title)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 13))

        // Save button clicks pass through the fragment callbacks before being handled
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
        // The save chain's disposable goes into disposables on its own, so it ends with the other
        // subscriptions.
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
        // Only the two display subscriptions are added here because the save chain was registered
        // above.
        disposables.addAll(detail, msg)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NickNameEditBinding {
        val bindingLayout = inflater.inflate(R.layout.nick_name_frag, container, false)
        return NickNameEditBinding.bind(bindingLayout)
    }


}
