/*
 * Lazily supplies helper objects for ProfileFragment. Mode 0 builds an AuthHelper on the
 * fragment's context, and any other mode fetches NickNameViewModel from the fragment's
 * viewModelStore. Both paths need the fragment attached: requireContext throws otherwise, and the
 * store belongs to the fragment.
 */
package app.profile

import app.callbacks.ViewModelFactory
import dialogs.AuthHelper
import com.cylemex.app.ui.profile.nickname.NickNameViewModel
import androidx.lifecycle.ViewModelProvider as u_2

class ProfileViewModelProvider(
    private val fragment: ProfileFragment,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                return AuthHelper(fragment.requireContext())
            }

            else -> {
                val factory = ViewModelFactory(10)
                val provider = u_2(
                    fragment.viewModelStore,
                    factory
                )
                val modelClass = NickNameViewModel::class
                // The view model is stored under a key built from its class name
                val className = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // This key matches ViewModelProvider's default key format, so repeat calls and
                // plain get(NickNameViewModel::class.java) calls on this store share one instance.
                // The factory runs only the first time.
                return provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
                    modelClass.java
                )
            }
        }
    }

}
