/*
 * Holds the latest auth result as LiveData. addAuthCallback overwrites it and must run on the main
 * thread.
 */
package group.deny.snsauth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class AuthViewModel: ViewModel() {

    val callbacks = MutableLiveData<AuthResult>()

    fun addAuthCallback(authCallback: AuthResult) {
        callbacks.value = authCallback
    }

}
