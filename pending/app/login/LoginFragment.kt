package app.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.WrapperAdapter
import app.auth.AuthHelper
import app.binding.LoginFragBinding
import app.callbacks.LazyValueFactory
import app.callbacks.MixedCallback
import app.text.TextLinkBuilder
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.settings.TrackingClickListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.MultiCallbackAdapter
import group.deny.snsauth.AuthClient
import group.deny.snsauth.AuthType
import io.reactivex.internal.operators.observable.p_2
import org.json.JSONObject

class LoginFragment : BaseFragment<LoginFragBinding>(), ScreenAutoTracker {
    /**
     * The integer selects which value LoginLazyInitializer builds. Each property is built once, on
     * first read.
     */
    val loginViewModel by lazy(LoginLazyInitializer(this, 0))
    val authClient by lazy(LoginLazyInitializer(this, 1))
    val showToolbarMenu by lazy(LoginLazyInitializer(this, 2))

    lateinit var loginHelper: AuthHelper

    val lazyAuthConfig by lazy(LoginLazyInitializer(this, 3))
    val lazyAuthState by lazy(LoginLazyInitializer(this, 4))

    val featureFlag by lazy(LazyValueFactory(27))

    override fun onResume() {
        super.onResume()
        // Reading the value forces the lazy initializer to run.
        featureFlag as Boolean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.rootLayout.setOnClickListener(TrackingClickListener(1))
        c7.c_2.d.c(requireContext(), c7.d.a)

        binding!!.googleButton.visibility = View.VISIBLE
        loginHelper = AuthHelper(requireContext())
        val linkBuilder = TextLinkBuilder(binding!!.hintText.text.toString())
        linkBuilder.prepare()
        linkBuilder.listener = WrapperAdapter(this)
        // Without LinkMovementMethod, the link spans show but ignore taps.
        binding!!.hintText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.hintText.text = linkBuilder.build(requireContext())

        // When true, the navigation icon is removed and the menu takes its place. The navigation
        // listener below is still attached.
        if (showToolbarMenu as Boolean) {
            binding!!.toolbar.navigationIcon = null
            binding!!.toolbar.inflateMenu(R.menu.login_menu)
            binding!!.toolbar.setOnMenuItemClickListener(MultiCallbackAdapter(this, 23))
        }
        binding!!.toolbar.setNavigationOnClickListener(LoginClickListener(this, 2))
        binding!!.facebookButton.setOnClickListener(LoginClickListener(this, 3))
        binding!!.emailButton.setOnClickListener(LoginClickListener(this, 0))
        binding!!.googleButton.setOnClickListener(LoginClickListener(this, 1))

        // Observe login results on the main thread while the view exists.
        val loginEvents = p_2((loginViewModel as LoginEmailViewModel).resultSubject, 0)
        val observedEvents = loginEvents.a(lg.c_2.a())
        val onEvent = MultiCallbackAdapter(MixedCallback(this, 11), 22)
        // Adding the subscription to disposables ties its lifetime to this view; see
        // onDestroyView.
        disposables.addAll(
            io.reactivex.internal.operators.observable.f_2(
                observedEvents,
                onEvent,
                io.reactivex.internal.functions.b_2.c,
                1
            ).b()
        )

        // Reading authClient here creates the client if nothing has read it yet. All three outcome
        // callbacks are set on every view creation.
        val client = authClient as AuthClient
        client.onCancelCallback = AuthResultHandler(this, 0)
        client.onErrorCallback = AuthResultHandler(this, 1)
        client.onSuccessCallback = AuthResultHandler(this, 2)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginFragBinding {
        return LoginFragBinding.bind(inflater.inflate(R.layout.login_frag, container, false))
    }

    override fun getScreenUrl(): String = "login"

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The backslash keeps Kotlin from treating "$title" as a template, so the key is the
            // literal "$title".
            put("\$title", "login")
        }
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView(), while the view still exists.
        disposables.e()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun authTypeName(type: AuthType): String {
            // There is no else branch, so adding an AuthType constant stops this compiling until
            // it gets a name.
            return when (type) {
                AuthType.AUTH_TYPE_GOOGLE -> "google"
                AuthType.AUTH_TYPE_FACEBOOK -> "facebook"
                AuthType.AUTH_TYPE_LINE -> "line"
                AuthType.AUTH_TYPE_TWITTER -> "twitter"
            }
        }
    }

}
