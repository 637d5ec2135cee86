package app.email.reset

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.account.email.ResendCodeTimer
import app.base.BaseFragment
import app.binding.BindEmailBinding
import app.binding.EmailVerifyBinding
import app.binding.MailVerifyBinding
import app.ext.asFlow
import com.novelyouth.app.R
import com.cylemex.app.ui.settings.email.EmailState
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class ChangeEmailFragment : BaseFragment<MailVerifyBinding>() {

    val viewModel: EmailViewModel by lazy {
        provideViewModel { EmailViewModel(Injector.get().userRepository(),Injector.get().authRepository()) }
    }
    private lateinit var mInputEmailRoot: BindEmailBinding
    private lateinit var mVerifyCodeRoot: EmailVerifyBinding
    private var inputEmail = ""
    private var inputCode = ""
    private var codeType = "reset_email"
    private var pendingEmail = ""

    private val timeoutTask = ResendCodeTimer(this, 1)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // If arguments exist but lack this key, codeType becomes empty. "reset_email" is kept
            // only when no arguments are set.
            codeType = it.getString("type_key_code_type") ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The resend countdown belongs to this view. Cancelling it here stops it running after the
        // views are gone.
        timeoutTask.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInputEmailRoot = binding.inputMailRoot
        mVerifyCodeRoot = binding.verifyCodeRoot
        mInputEmailRoot.root.isVisible = true
        mVerifyCodeRoot.root.isVisible = false
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // Assigning flags replaces every paint flag, anti-aliasing included, so anti-aliasing is
        // set again on the next line.
        mVerifyCodeRoot.btnResend.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mVerifyCodeRoot.btnResend.paint.isAntiAlias = true
        mVerifyCodeRoot.btnResend.setOnClickListener {
            // The button is disabled before the request so repeated taps cannot send several
            // codes. Resend targets pendingEmail, not the typed address.
            mVerifyCodeRoot.btnResend.isEnabled = false
            timeoutTask.start()
            viewModel.requestCode(pendingEmail, codeType)
        }
        viewModel.emailState.observe(viewLifecycleOwner) {
            updateUiState()
        }
        viewModel.emailSubject.hide().observeOn(lg.c_2.a())
            .doOnNext {
                // Resend requests use this account email, not the typed one.
                pendingEmail = it.email
                mVerifyCodeRoot.tvSubTitle.text =
                    binding.root.context.getString(R.string.bind_email_verify_sub_title, it.email)
            }.subscribe().let { disposables.add(it) }
        // Both email fields write the same inputEmail, so whichever was edited last decides
        // whether the send button is enabled.
        mInputEmailRoot.editCurrentEmail.asFlow()
                .doOnNext {
                    inputEmail = it.toString().trim()
                    mInputEmailRoot.btnSendCode.isEnabled = inputEmail.isNotEmpty()
                }.subscribe().let { disposables.add(it) }

        mInputEmailRoot.editNewEmail.asFlow()
                .doOnNext {
                    inputEmail = it.toString().trim()
                    mInputEmailRoot.btnSendCode.isEnabled = inputEmail.isNotEmpty()
                }.subscribe().let { disposables.add(it) }
        viewModel.codeSubject.hide()
            .observeOn(lg.c_2.a())
            .doOnNext {
                // After a code is sent, both address fields stay locked. Nothing in this fragment
                // enables them again.
                mInputEmailRoot.editNewEmail.isEnabled = false
                mInputEmailRoot.editCurrentEmail.isEnabled = false
                updateUiState()
                timeoutTask.start()
            }.subscribe().let { disposables.add(it) }
        mVerifyCodeRoot.editEmailCode.asFlow()
                .doOnNext {
                    inputCode = it.toString().trim()
                    mVerifyCodeRoot.btnConfirm.isEnabled = inputCode.isNotEmpty()
                }.subscribe().let { disposables.add(it) }
        viewModel.resultSubject.hide().observeOn(lg.c_2.a())
            .doOnNext {
                Util.toast(requireContext(), R.string.bind_email_success)
                requireActivity().finish()
            }.subscribe().let { disposables.add(it) }
        viewModel.errorSubject.hide().observeOn(lg.c_2.a())
            .doOnNext {}.subscribe().let { disposables.add(it) }
    }

    private fun updateUiState() {
        // A null state falls through to else and leaves both panels as they are.
        when (viewModel.emailState.value) {
            EmailState.INPUT_EMAIL -> {
                mInputEmailRoot.root.isVisible = true
                mVerifyCodeRoot.root.isVisible = false
            }
            EmailState.VERIFY_CODE -> {
                mInputEmailRoot.root.isVisible = false
                mVerifyCodeRoot.root.isVisible = true
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): o1.a_2 = MailVerifyBinding.bind(inflater.inflate(R.layout.fragment_change_email, parent, false))
}
