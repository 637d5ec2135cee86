package app.email.reset

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.account.email.ResendCodeTimer
import com.cylemex.app.BaseFragment
import app.binding.BindEmailBinding
import app.binding.EmailVerifyBinding
import app.binding.MailVerifyBinding
import app.ext.asFlow
import group.deny.snsauth.AuthObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.novelyouth.app.R
import com.cylemex.app.ui.settings.email.EmailState
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class ChangeEmailFragment : BaseFragment<MailVerifyBinding>() {

    val viewModel: EmailViewModel by lazy {
        provideViewModel { EmailViewModel(Injector.get().userRepository(),Injector.get().authRepository()) }
    }
    lateinit var mInputEmailRoot: BindEmailBinding
    lateinit var mVerifyCodeRoot: EmailVerifyBinding
    var inputEmail = ""
    var inputCode = ""
    var requestType = "reset_email"
    var pendingEmail = ""

    val timeoutTask = ResendCodeTimer(this, 1)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // If arguments exist but lack this key, codeType becomes empty. "reset_email" is kept
            // only when no arguments are set.
            requestType = it.getString("type_key_code_type") ?: ""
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
        binding.toolbar.setNavigationOnClickListener(EmailFragmentClickListener(this, 0))
        // Assigning flags replaces every paint flag, anti-aliasing included, so anti-aliasing is
        // set again on the next line.
        mVerifyCodeRoot.btnResend.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mVerifyCodeRoot.btnResend.paint.isAntiAlias = true
        mVerifyCodeRoot.btnResend.setOnClickListener(EmailFragmentClickListener(this, 1))
        mVerifyCodeRoot.btnContinue.setOnClickListener(EmailFragmentClickListener(this, 2))
        mInputEmailRoot.sendCodeButton.setOnClickListener(EmailFragmentClickListener(this, 3))
        viewModel.emailState.observe(viewLifecycleOwner, AuthObserver(this, 1))
        // The account's address: the click listener compares typed input against it.
        subscribeOnMain(viewModel.emailSubject, EmailFragmentAction(this, 5))
        // Both email fields must hold text before a code can be sent.
        addDisposables(
            mInputEmailRoot.newEmailEdit.asFlow().subscribe { EmailFragmentAction(this, 0).invoke(it) },
            mInputEmailRoot.currentEmailEdit.asFlow().subscribe { EmailFragmentAction(this, 6).invoke(it) },
            mVerifyCodeRoot.editEmailCode.asFlow().subscribe { EmailFragmentAction(this, 2).invoke(it) }
        )
        subscribeOnMain(viewModel.codeSubject, EmailFragmentAction(this, 1))
        subscribeOnMain(viewModel.resultSubject, EmailFragmentAction(this, 3))
        subscribeOnMain(viewModel.errorSubject, EmailFragmentAction(this, 4))
    }

    /** Hands a view model stream to its handler on the main thread while the view exists. */
    private fun subscribeOnMain(source: Observable<*>, handler: (Any?) -> Unit) {
        addDisposables(source.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { handler(it) })
    }

    /** A click of the view, handled as EmailFragmentClickListener's action clickId. */
    fun onClick(view: View, clickId: Int) {
        EmailFragmentClickListener(this, clickId).onClick(view)
    }

    /** Slides a step in from the right, as the flow moves on. */
    fun showForward(view: View) = slide(view, view.width.toFloat(), 0f, true)

    /** Slides a step out to the left, as the flow moves on. */
    fun hideForward(view: View) = slide(view, 0f, -view.width.toFloat(), false)

    /** Slides a step in from the left, as the flow goes back. */
    fun showBackward(view: View) = slide(view, -view.width.toFloat(), 0f, true)

    /** Slides a step out to the right, as the flow goes back. */
    fun hideBackward(view: View) = slide(view, 0f, view.width.toFloat(), false)

    private fun slide(view: View, fromX: Float, toX: Float, show: Boolean) {
        view.visibility = View.VISIBLE
        view.translationX = fromX
        view.animate().translationX(toX).setDuration(250L).withEndAction {
            if (!show) view.visibility = View.GONE
            view.translationX = 0f
        }.start()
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

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): MailVerifyBinding = MailVerifyBinding.bind(inflater.inflate(R.layout.fragment_change_email, parent, false))
}
