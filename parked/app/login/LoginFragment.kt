// Parked from app/login/LoginFragment.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import app.auth.AuthHelper
import app.binding.LoginFragBinding
import app.callbacks.MixedCallback
import app.text.TextLinkBuilder
import group.deny.snsauth.AuthClient
import io.reactivex.internal.operators.observable.p_2
    val loginViewModel by lazy(LoginLazyInitializer(this, 0))
    val authClient by lazy(LoginLazyInitializer(this, 1))
    val showToolbarMenu by lazy(LoginLazyInitializer(this, 2))
    val lazyAuthConfig by lazy(LoginLazyInitializer(this, 3))
    val lazyAuthState by lazy(LoginLazyInitializer(this, 4))
        binding!!.rootLayout.setOnClickListener(TrackingClickListener(1))
        c7.c_2.d.c(requireContext(), c7.d.a)
        linkBuilder.prepare()
        linkBuilder.listener = WrapperAdapter(this)
        binding!!.hintText.text = linkBuilder.build(requireContext())
        if (showToolbarMenu as Boolean) {
        binding!!.toolbar.setNavigationOnClickListener(LoginClickListener(this, 2))
        binding!!.facebookButton.setOnClickListener(LoginClickListener(this, 3))
        binding!!.emailButton.setOnClickListener(LoginClickListener(this, 0))
        binding!!.googleButton.setOnClickListener(LoginClickListener(this, 1))
        val loginEvents = p_2((loginViewModel as LoginEmailViewModel).resultSubject, 0)
        val observedEvents = loginEvents.a(lg.c_2.a())
        val onEvent = MultiCallbackAdapter(MixedCallback(this, 11), 22)
            io.reactivex.internal.operators.observable.f_2(
                observedEvents,
                onEvent,
                io.reactivex.internal.functions.b_2.c,
                1
            ).b()
        val client = authClient as AuthClient
        disposables.e()
