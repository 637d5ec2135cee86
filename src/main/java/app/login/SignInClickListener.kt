/*
 * Handles taps on LoginFragment's sign-in screen, and type chooses the action. Type 0 opens the
 * email login screen, type 1 starts Google sign-in, type 2 goes back, and any other type starts
 * Facebook sign-in. The social branches show the loading dialog before calling startAuth, and
 * AuthResultHandler dismisses it when the attempt fails. Each tap is reported to the click tracker
 * after its action runs.
 */
package app.login

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.Analytics
import group.deny.snsauth.AuthType

class SignInClickListener(@JvmField val fragment: LoginFragment, @JvmField val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val loginEmailFragment: LoginEmailFragment
                fragment.requireActivity().supportFragmentManager.beginTransaction().let { fragmentTransaction ->
                    loginEmailFragment = LoginEmailFragment().apply {
                        // The !! throws if showToolbarMenu holds null at the time of the tap.
                        arguments = bundleOf("show_skip" to fragment.showToolbarMenu.value!!)
                        onLoginSuccess = { LoginEmailInitializer(this, 3).invoke() }
                    }
                    // The email screen is added over android.R.id.content, not replaced, so the
                    // login screen stays underneath, and the back-stack entry lets Back remove it.
                    fragmentTransaction.add(
                        android.R.id.content,
                        loginEmailFragment,
                        "LoginEmailFragment"
                    )
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    fragmentTransaction.addToBackStack("LoginEmailFragment")
                    fragmentTransaction.commit()
                }
            }

            1 -> {
                // The message is set before show so the dialog opens with the signing text.
                fragment.mLoadingDialog.setMessage(fragment.getString(R.string.sign_in_signing))
                fragment.mLoadingDialog.show()
                val authType = AuthType.AUTH_TYPE_GOOGLE
                fragment.authClient.value.startAuth(authType)
                Analytics.trackSignIn(LoginFragment.authTypeName(authType))
            }

            2 -> {
                // If the fragment has no activity, the tap does nothing apart from the tracking
                // below.
                fragment.activity?.onBackPressed()
            }

            else -> {
                // Any type other than 0, 1 and 2 lands here and starts Facebook sign-in.
                fragment.mLoadingDialog.setMessage(fragment.getString(R.string.sign_in_signing))
                fragment.mLoadingDialog.show()
                val authType = AuthType.AUTH_TYPE_FACEBOOK
                fragment.authClient.value.startAuth(authType)
                Analytics.trackSignIn(LoginFragment.authTypeName(authType))
            }
        }
        // This runs after every branch, including the back press.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
