// Parked from webview/JsBridge.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import account.UserSession
import androidx.appcompat.app.s_2
import androidx.credentials.v_2
import androidx.fragment.app.c_2
import androidx.work.y_2
import util.AppUtils
        mainHandler.post(y_2(this, title, desc, imageUrl, url, 2))
        mainHandler.post(s_2(23, this, bundles))
                val userId: Int = UserSession.userId()
                val store = UserSession.store
                val installId: String = AppUtils.getInstallId((host.target as ExternalWebFragment).requireContext())
        mainHandler.post(c_2(this, jsonObject, purchaseFlag, functionId))
        mainHandler.post(s_2(24, this, bundle))
        return v_2.v(uri)
