/*
 * Updates ProfileFragment's views from pushed state, with the constructor's mode fixing which
 * payload type invoke casts to. Mode 0 shows the VIP badge, mode 1 fills the user id, nickname and
 * avatar, mode 2 sets the login-method badge, and any other mode copies the user id. A payload of
 * the wrong type throws ClassCastException, so each instance must observe only a source of its
 * mode's type.
 */
package app.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.view.isVisible
import app.common.AppUtils
import app.common.ShareHelper
import app.data.AppDataProvider
import app.model.EmailInfo
import app.model.VipInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.novelyouth.app.R
import com.bumptech.glide.load.resource.gif.GifOptions

class ProfileStateObserver(
    private val fragment: ProfileFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val info = it as VipInfo
                // Non-VIP users get a hidden icon. For VIP users, levels 1 and 2 choose monthly or
                // yearly art, and any other level keeps whatever image the view already had.
                fragment.binding.vipIcon.isVisible = info.isVip
                if (info.isVip) {
                    when (info.level) {
                        1 -> {
                            fragment.binding.vipIcon
                                .setImageResource(R.drawable.ic_mine_vip_monthly)
                        }

                        2 -> {
                            fragment.binding.vipIcon
                                .setImageResource(R.drawable.ic_mine_vip_yearly)
                        }
                    }
                }
                return
            }

            1 -> {
                val info = it as EmailInfo
                fragment.binding.userId.text = "${info.userId}"
                fragment.binding.nickName.text = info.nickName
                // img_user shows while loading and on failure. Disabling GIF animation makes
                // animated avatars render as still images.
                val requestOptions: RequestOptions =
                    RequestOptions()
                        .placeholder(R.drawable.img_user)
                        .error(R.drawable.img_user)
                        .dontAnimate()
                        .set(GifOptions.DISABLE_ANIMATION, true)
                Glide.with(fragment)
                    .load(info.avatarUrl)
                    .apply(requestOptions)
                    .into(fragment.binding.avatar)
            }

            2 -> {
                // Only the first element is read, so an empty list throws
                // IndexOutOfBoundsException.
                it as List<EmailInfo>
                fragment.binding.loginMethodBg.isVisible =
                    it[0].loginMethod == 3 || it[0].loginMethod == 4 || it[0].loginMethod == 6
                // The image is set whether or not the badge is visible, so defaultAvatars needs an
                // entry for every loginMethod that arrives, or the !! throws. For example,
                // loginMethod 5 hides the badge but still needs a mapping.
                fragment.binding.loginMethodBg.setImageResource(fragment.defaultAvatars[it[0].loginMethod]!!)
            }

            else -> {
                it as Unit
                val currentUid = AppDataProvider.getBalance()
                // Zero means not signed in, so login opens instead of copying.
                if (0 != currentUid) {
                    val clipboard =
                        fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies whatever the userId view currently shows, which mode 1 fills, under
                    // the label user-id.
                    val clip = ClipData.newPlainText(
                        "user-id",
                        fragment.binding.userId.text.toString()
                    )
                    clipboard.setPrimaryClip(clip)
                    ShareHelper.showToast(
                        fragment.requireContext(),
                        fragment.getString(R.string.nickname_click_id_tip)
                    )
                } else {
                    AppUtils.startLoginActivity(fragment.requireContext())
                }
                return
            }
        }
    }

}
