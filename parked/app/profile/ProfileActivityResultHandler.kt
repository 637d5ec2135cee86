// Parked from app/profile/ProfileActivityResultHandler.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import androidx.activity.result.a_2
import androidx.appcompat.app.l_2
import app.dialog.AuthHelper
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import ng.g_2
                val requestManager = Glide.b(fragment.context).d(fragment)
                val builder = RequestBuilder(
                    requestManager.n,
                    requestManager,
                    Bitmap::class.java,
                    requestManager.u
                    .b(RequestManager.D)
                    .K(fragment.nicknameViewModel.avatarSubject.h() as File)
                builder.H(fragment.binding.avatar)
                Analytics.mAnalytics.analytics.a(
                )
    override fun c(isGranted: Boolean) {
            val builder = l_2(fragment.requireContext())
            val params = builder.a
            params.f = message
            params.d = fragment.getString(R.string.dialog_title_permission)
            params.g = params.a.getText(R.string.dialog_button_grant_permission)
            params.h = listener
            val dialog = builder.a()
