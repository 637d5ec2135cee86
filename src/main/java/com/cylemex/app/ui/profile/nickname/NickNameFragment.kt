/*
 * Shows the nickname edit page. Save button clicks run through NickNameCallback steps, and the
 * view model's error and detail subjects update the UI on the main thread. Every subscription goes
 * into the fragment's disposables.
 */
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
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.binding.NickNameEditBinding

@SensorsDataIgnoreTrackAppViewScreen
class NickNameFragment : BaseFragment<NickNameEditBinding>() {
    /**
     * Resolved on first access; the cast throws if the factory returns another type.
     */
    val viewModel: NickNameViewModel by lazy {
        o_2(this, 11).invoke() as NickNameViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.nickname_page_title)
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 13))

        // Save button clicks pass through the fragment callbacks before being handled
        val clicks = binding.save.clicks()
        val nickname = clicks.map { NickNameCallback(this, 0).invoke(it) as String }
        val checked = nickname.doOnNext { NickNameCallback(this, 2).invoke(it) }
        // Step 2 has already run for every string, including ones this predicate rejects; only
        // accepted strings reach step 3.
        val accepted = checked.filter { AppFunctions(7).invoke(it) as Boolean }
        // Subscribed without an error handler, so an exception in any callback ends the click
        // stream.
        accepted.doOnNext { NickNameCallback(this, 3).invoke(it) }.subscribe()
            .also { disposables.add(it) }

        // Each result becomes a toast: success also goes back, an error shows its hint.
        // requireContext() throws while the fragment is detached, so this subscription must end
        // with the fragment's disposables.
        val msg = viewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { NickNameFragmentEnsureSubscribeMsg1(this).invoke(it) }
            .subscribe()
        // detailSubject is a BehaviorSubject, so the latest EmailInfo arrives at once on
        // subscription, while errorSubject delivers only errors raised after subscribing.
        val detail = viewModel.detailSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { NickNameCallback(this, 1).invoke(it) }
            .subscribe()
        disposables.addAll(detail, msg)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NickNameEditBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val bindingLayout = inflater.inflate(R.layout.nick_name_frag, container, false)
        return NickNameEditBinding.bind(bindingLayout)
    }


}
