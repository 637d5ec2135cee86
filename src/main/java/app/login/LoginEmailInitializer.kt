/*
 * Supplies the fragment's lazy values by integer code: 0 returns the view model, 1 the show_skip
 * flag, and 2 the source string. Any other code pops the back stack, tracks registration and
 * returns Unit. Callers cast the Any result to the type they expect.
 */
package app.login

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory as s1_2
import group.deny.app.analytics.Analytics

class LoginEmailInitializer(val fragment: LoginEmailFragment, val type: Int) : () -> Any {

    override fun invoke(): Any {
       when(type) {
          0 -> {
             val factory = s1_2()
             val provider = ViewModelProvider(fragment.viewModelStore,
                factory
             )
             val modelClass = LoginEmailViewModel::class
             val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
             // The key follows ViewModelProvider's default-key format, so this lookup shares the
             // same instance as a plain get of the class.
             return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java)
          }
          1 -> {
             return fragment.arguments?.getBoolean("show_skip", false) ?: false
          }
          2 -> {
             return fragment.requireActivity().intent.data?.toString() ?: "other"
          }
          else -> {
             fragment.requireActivity().supportFragmentManager.popBackStack()
             Analytics.trackRegistrationComplete()
             return Unit
          }
       }
    }
}
