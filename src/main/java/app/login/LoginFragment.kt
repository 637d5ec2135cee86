/*
 * Runs the login screen. It wires the email, Google and Facebook buttons and the toolbar to click
 * handlers, and routes view model login results and auth client outcomes back into the fragment.
 * Most dependencies are lazy values that LoginLazyProvider builds by index, so each one is created
 * on first read. onViewCreated subscribes to login results on the main thread and stores the
 * subscription in disposables, which onDestroyView clears. The screen also reports a fixed name
 * and title to the analytics auto-tracker.
 */
package app.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.WrapperAdapter
import dialogs.AuthHelper
import app.binding.LoginBinding2 as LoginFragBinding
import app.callbacks.LazyValueFactory
import app.callbacks.CallbackDispatcher2
import text.TextLinkBuilder
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.settings.TrackingClickListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.MultiCallbackAdapter
import group.deny.snsauth.AuthManager as AuthClient
import group.deny.snsauth.AuthType
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class LoginFragment : BaseFragment<LoginFragBinding>(), ScreenAutoTracker {
    /**
     * Each provider index yields a value that is cast here. A wrong type fails on first access,
     * not when the fragment is built.
     */
    val loginViewModel = lazy { LoginLazyProvider(this, 0).invoke() as LoginViewModel }
    val authClient = lazy { LoginLazyProvider(this, 1).invoke() as AuthClient }
    val showToolbarMenu = lazy { LoginLazyProvider(this, 2).invoke() as Boolean }

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginHelper: AuthHelper

    val lazyAuthConfig = lazy { LoginLazyProvider(this, 3).invoke() as String }
    val lazyAuthState = lazy { LoginLazyProvider(this, 4).invoke() as String }

    val featureFlag by lazy(LazyValueFactory(27))

    override fun onResume() {
        super.onResume()
        // Reading the value forces the lazy initializer to run.
        featureFlag as Boolean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.root.setOnClickListener(TrackingClickListener(1))

        binding!!.googleButton.visibility = View.VISIBLE
        loginHelper = AuthHelper(requireContext())
        // The hint text is parsed for links and link taps go to this fragment. The text is then
        // replaced with the built result. LinkMovementMethod lets taps on those links reach their
        // handlers.
        val linkBuilder = TextLinkBuilder(binding!!.hintText.text.toString())
        linkBuilder.parse()
        linkBuilder.setListener(WrapperAdapter(this))
        binding!!.hintText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.hintText.text = TextLinkBuilder.build(linkBuilder, requireContext())

        // When the flag is true, the navigation icon is removed and the login menu is shown. The
        // navigation listener below is still attached.
        if (showToolbarMenu.value) {
            binding!!.toolbar.navigationIcon = null
            binding!!.toolbar.inflateMenu(R.menu.login_menu)
            binding!!.toolbar.setOnMenuItemClickListener(MultiCallbackAdapter(this, 23))
        }
        // The same listener class serves all four controls, and the index picks each one's
        // behaviour.
        binding!!.toolbar.setNavigationOnClickListener(SignInClickListener(this, 2))
        binding!!.facebookButton.setOnClickListener(SignInClickListener(this, 3))
        binding!!.emailButton.setOnClickListener(SignInClickListener(this, 0))
        binding!!.googleButton.setOnClickListener(SignInClickListener(this, 1))

        // Observe login results on the main thread while the view exists.
        val loginEvents = loginViewModel.value.loginResult.hide()
        val observedEvents = loginEvents.observeOn(AndroidSchedulers.mainThread())
        val onEvent = CallbackDispatcher2(this, 11)
        // Keeping the subscription in disposables lets onDestroyView cancel it, so events stop
        // once the view is gone.
        disposables.addAll(
            observedEvents.doOnNext { onEvent.invoke(it) }.subscribe()
        )

        // Reading the value creates the client here if nothing has used it yet. Cancel, error and
        // success outcomes each get their own handler index back into this fragment.
        val client = authClient.value
        client.onCancelCallback = AuthResultHandler(this, 0)
        client.onErrorCallback = AuthResultHandler(this, 1)
        client.onSuccessCallback = AuthResultHandler(this, 2)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginFragBinding {
        return LoginFragBinding.bind(inflater.inflate(R.layout.login_frag, container, false))
    }

    override fun getScreenUrl(): String = "login"

    /**
     * The title property matches the screen name returned above.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "login")
        }
    }

    override fun onDestroyView() {
        // Subscriptions are disposed before the base class tears down the view.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun authTypeName(type: AuthType): String {
            // The when has no else branch, so it must list every AuthType entry to compile. Adding
            // an entry to AuthType requires a new name here.
            return when (type) {
                AuthType.AUTH_TYPE_GOOGLE -> "google"
                AuthType.AUTH_TYPE_FACEBOOK -> "facebook"
                AuthType.AUTH_TYPE_LINE -> "line"
                AuthType.AUTH_TYPE_TWITTER -> "twitter"
            }
        }
    }

}
