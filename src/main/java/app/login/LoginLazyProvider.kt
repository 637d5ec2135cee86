/*
 * Builds on demand the objects and values LoginFragment needs, and type chooses which one. The
 * choices are its LoginViewModel, an AuthManager on the child fragment manager, a flag from the
 * fragment arguments, or extras from the activity intent.
 */
package app.login

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory as s1_2
import group.deny.snsauth.Builder as AuthBuilder
import group.deny.snsauth.AuthManager
import kotlin.jvm.functions.Function0

class LoginLazyProvider(@JvmField val fragment: LoginFragment, @JvmField val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            // The view model is scoped to the fragment, so repeated calls return the same instance
            // for as long as the fragment lives.
            0 -> ViewModelProvider(fragment, s1_2()).get(LoginViewModel::class.java)

            1 -> {
                val childFragmentManager = fragment.childFragmentManager
                val authBuilder = AuthBuilder(childFragmentManager)
                authBuilder.tag = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
                AuthManager(childFragmentManager, authBuilder)
            }

            // Both a missing key and absent arguments give false.
            2 -> fragment.arguments?.getBoolean("show_skip", false) ?: false

            // A missing extra gives an empty string here and "other" for source_page below.
            3 -> fragment.requireActivity().intent.getStringExtra("login_uri") ?: ""

            else -> fragment.requireActivity().intent.getStringExtra("source_page") ?: "other"
        }
    }
}
