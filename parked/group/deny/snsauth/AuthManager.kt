// Parked from group/deny/snsauth/AuthManager.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import com.facebook.internal.p0
    builder: AuthBuilder
    var onSuccessCallback: ((AuthType, Map<String, String>) -> Unit)? = null
    var onErrorCallback: ((AuthType, Int) -> Unit)? = null
    var onCancelCallback: ((AuthType, Int) -> Unit)? = null
                    p0.e(requireContext())
                    authCallback.authType,
                    authCallback.thirdParams
                    authCallback.authType,
                    authCallback.errorCode
                    authCallback.authType,
                    authCallback.errorCode
