/*
 * Splash ad screen hosted by SplashActivity, tracked as "splash". Countdown clicks and
 * SplashViewModel state changes both go to SplashStepHandler, marked 1 and 0. The view model is
 * obtained from the activity's scope, so it is the instance holding the ad. navigateToMain opens
 * MainActivity and finishes the host unless it is detached or already finishing.
 */
package com.cylemex.app.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding3.view.clicks
import androidx.lifecycle.Observer
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.main.MainActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.binding.SplashBinding
import app.callbacks.ViewModelFactory
import org.json.JSONObject

class SplashFragment : BaseFragment<SplashBinding>(), ScreenAutoTracker {

    override fun getScreenUrl(): String {
        return "splash"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "splash")
        }
    }

    /**
     * Scoped to requireActivity(), so it throws if first read while the fragment is detached.
     */
    private val viewModelLazy by lazy { ViewModelProvider(requireActivity(), ViewModelFactory(14))[SplashViewModel::class.java] }

    /** The splash view model shared with the activity (it holds the splash ad). */
    val viewModel: SplashViewModel
        get() = viewModelLazy
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! throws if the binding is null; the subscription is kept in
        // compositeDisposable.
        compositeDisposable.addAll(
            binding!!.splashCountdown.clicks()
                .subscribe(SplashStepHandler(this, 1)::invoke)
        )
        // Using viewLifecycleOwner removes the observer when the view is destroyed, even if the
        // fragment itself lives on.
        viewModelLazy.state.observe(viewLifecycleOwner, Observer(SplashStepHandler(this, 0)))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding {
        // attachToRoot is false because the fragment manager attaches the returned view.
        val root = inflater.inflate(R.layout.splash_frag, container, false)
        return SplashBinding.bind(root)
    }

    /**
     * Locks on the fragment, so two calls run one after another; the second sees isFinishing true
     * after the first finish() and starts nothing.
     */
    @Synchronized
    fun navigateToMain() {
        if (activity != null && !requireActivity().isFinishing) {
            val intent = Intent(context, MainActivity::class.java).putExtra("first", false)
            startActivity(intent)
            requireActivity().finish()
        }
    }
}
