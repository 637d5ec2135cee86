package app.profile

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.binding.AccountCenterBinding
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.profile.nickname.NickNameViewModel
import com.novelyouth.app.R
import dialogs.AuthHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * The profile screen: avatar, nickname, user id, VIP badge and sign-in method. Tapping the avatar
 * picks a new one, which NickNameViewModel uploads; tapping the nickname opens its editor.
 */
class ProfileFragment : BaseFragment<AccountCenterBinding>() {

    val loadingDialog = lazy(ProfileViewModelProvider(this, 0))

    val nicknameViewModel by lazy { ProfileViewModelProvider(this, 1).invoke() as NickNameViewModel }

    /** Reading images needs the media permission from Android 13 on, storage before. */
    val permissions: Array<String> = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** Badge of each sign-in method; the badge shows for Google (3), Facebook (4) and email (6). */
    val defaultAvatars: Map<Int, Int> = (0..6).associateWith { method ->
        when (method) {
            3 -> R.drawable.ic_login_google
            4 -> R.drawable.ic_login_facebook
            else -> R.drawable.ic_login_email
        }
    }

    val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ProfileActivityResultHandler(this, 0))

    private val imagePicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { uploadAvatar(it) } }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountCenterBinding =
        AccountCenterBinding.bind(inflater.inflate(R.layout.activity_account_center, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(ProfileClickListener(this, 2))
        binding.avatar.setOnClickListener(ProfileClickListener(this, 0))
        binding.userNickNameGroup.setOnClickListener(ProfileClickListener(this, 1))
        binding.userIdGroup.setOnClickListener { ProfileStateObserver(this, 3).invoke(Unit) }

        val model = nicknameViewModel
        addDisposables(
            model.userInfoSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { ProfileStateObserver(this, 0).invoke(it) },
            model.detailSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { ProfileStateObserver(this, 1).invoke(it) },
            model.listSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { ProfileStateObserver(this, 2).invoke(it) },
            model.pendingSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileActivityResultHandler(this, 2)),
            model.errorSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileActivityResultHandler(this, 1))
        )
    }

    fun hasAllPermissions(): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    fun pickImage() {
        imagePicker.launch("image/*")
    }

    /** Copies the picked image to the cache and hands the file to the upload. */
    private fun uploadAvatar(uri: Uri) {
        val file = File(requireContext().cacheDir, "avatar_upload.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        (loadingDialog.value as AuthHelper).apply {
            setMessage(getString(R.string.user_info_page_uploading))
            show()
        }
        nicknameViewModel.avatarSubject.onNext(file)
    }
}
