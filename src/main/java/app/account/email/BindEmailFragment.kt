/*
 * Hosts a three-step email flow (enter the address, enter the code, set a password) in one layout
 * and shows one step's binding at a time. onViewCreated wires the view-model streams and the
 * text-change streams to EmailStateObserver with different type numbers. The click listeners read
 * and write this fragment's email, code and codeType fields. codeType comes from the arguments in
 * onAttach and sets both the toolbar title and the value sent with each request. The slide helpers
 * move step views in and out, and a view that has left is GONE with no offset.
 */
package app.account.email

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cylemex.app.BaseFragment
import app.binding.EditEmailBinding
import app.binding.EmailVerifyBinding
import app.binding.ResetPasswordBinding
import app.binding.SetPasswordBinding
import app.ext.afterTextChanges
import com.cylemex.app.ui.settings.email.EmailState
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 绑定邮箱
 */
@SensorsDataIgnoreTrackAppViewScreen
class BindEmailFragment : BaseFragment<ResetPasswordBinding>() {

    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mInputEmailRoot: EditEmailBinding
    lateinit var mVerifyCodeRoot: EmailVerifyBinding
    lateinit var mSetPwdRoot: SetPasswordBinding
    /**
     * Read-only aliases that return the same bindings as the m-prefixed fields.
     */
    val inputEmailRoot get() = mInputEmailRoot
    val verifyCodeRoot get() = mVerifyCodeRoot
    val setPwdRoot get() = mSetPwdRoot

    val viewModel: EmailViewModel by lazy { androidx.work.impl.o_2(this, 21).invoke() as EmailViewModel }
    /**
     * Filled by the click listener once an address passes validation, and empty until then.
     */
    var email = ""
    var code = ""
    /**
     * Sent with every code and password request; it is "" when the argument is missing.
     */
    var codeType = ""
    /**
     * Type 0 makes the timer cast its owner to BindEmailFragment; one timer is created per
     * fragment instance and reused across resends.
     */
    val resendTimer = ResendCodeTimer(this, 0)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ResetPasswordBinding {
        return ResetPasswordBinding.bind(inflater.inflate(R.layout.fragment_bind_email, container, false))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach, so it is set before onViewCreated chooses the title.
        codeType = arguments?.getString("type_key_code_type") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so that onTick cannot write to the step views after they are gone.
        resendTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules one EmailStateObserver type 3 call on the main thread 400 ms
        // later; its disposable joins the fragment's disposables, so every resume adds a new one.
        Observable.timer(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { EmailStateObserver(this, 3).invoke(it) }
            .subscribe()
            .apply { disposables.add(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInputEmailRoot = binding.inputMailRoot
        mVerifyCodeRoot = binding.verifyCodeRoot
        mSetPwdRoot = binding.setPwdRoot
        // The flow always starts on the email step, whatever codeType is.
        mInputEmailRoot.root.visibility = View.VISIBLE
        mVerifyCodeRoot.root.visibility = View.GONE
        mSetPwdRoot.root.visibility = View.GONE

        binding.toolbar.setNavigationOnClickListener(BindEmailClickListener(this, 0))
        mVerifyCodeRoot.btnResend.apply {
            // Assigning flags replaces the existing ones, anti-aliasing included, which is why the
            // next line turns anti-aliasing back on.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
        mVerifyCodeRoot.btnResend.setOnClickListener(BindEmailClickListener(this, 1))

        // 设置标题
        binding.toolbar.title = when(codeType) {
            "reset_pass" ->  getString(R.string.account_reset_password)
            "reset_email" -> getString(R.string.email_change_email)
            "bind" -> getString(R.string.account_email_to_connect)
            "retrieve_pass" -> getString(R.string.account_reset_password)
            else -> getString(R.string.account_email_to_connect)
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again
        // when the view is recreated.
        viewModel.stepState.observe(viewLifecycleOwner) {
            EmailStateObserver(this, 0).invoke(it)
        }
        // 监听邮箱输入
        mInputEmailRoot.emailEdit.afterTextChanges()
            .doOnNext { EmailStateObserver(this, 7).invoke(it) }
            .subscribe()
            .apply {
                this@BindEmailFragment.disposables.add(this)
            }
        // The subjects are observed on the main thread because their handlers update views.
        viewModel.errorSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { EmailStateObserver(this, 8).invoke(it) }
            .subscribe()
            .apply {
                this@BindEmailFragment.disposables.add(this)
            }
        // 监听验证码输入
        mVerifyCodeRoot.editEmailCode.afterTextChanges()
            .doOnNext { EmailStateObserver(this, 1).invoke(it) }
            .subscribe()
            .apply {
                this@BindEmailFragment.disposables.add(this)
            }
        viewModel.successSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { viewModel.stepState.value = EmailState.SET_PWD }
            .subscribe()
            .apply {
                this@BindEmailFragment.disposables.add(this)
            }
        // Each emission runs type 2 and then type 4, in that order.
        viewModel.codeSentSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { EmailStateObserver(this, 2).invoke(it) }
            .doOnNext { EmailStateObserver(this, 4).invoke(it) }
            .subscribe()
            .apply {
                this@BindEmailFragment.disposables.add(this)
            }
        // 监听密码输入
        mSetPwdRoot.pwdInput.afterTextChanges()
            .doOnNext { EmailStateObserver(this, 5).invoke(it) }
            .subscribe()
            .apply {
                this@BindEmailFragment.disposables.add(this)
            }
        viewModel.emailStateSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { EmailStateObserver(this, 6).invoke(it) }
            .subscribe()
            .apply {
                this@BindEmailFragment.disposables.add(this)
            }
    }

    /** Slides a step in from the right, as the flow moves on. */
    fun enterForward(view: View) = slideIn(view, view.width.toFloat())

    /** Slides a step out to the left, as the flow moves on. */
    fun exitForward(view: View) = slideOut(view, -view.width.toFloat())

    /** Slides a step in from the left, as the flow goes back. */
    fun enterBack(view: View) = slideIn(view, -view.width.toFloat())

    /** Slides a step out to the right, as the flow goes back. */
    fun exitBack(view: View) = slideOut(view, view.width.toFloat())

    /**
     * The view is made visible at its offset and then animated back to 0; with a width of 1080,
     * enterForward starts at 1080 and reaches 0 after 250 ms. A view that has not been laid out
     * yet has width 0 and simply appears.
     */
    private fun slideIn(view: View, fromX: Float) {
        view.visibility = View.VISIBLE
        view.translationX = fromX
        view.animate().translationX(0f).setDuration(STEP_ANIMATION_MILLIS).start()
    }

    private fun slideOut(view: View, toX: Float) {
        view.animate().translationX(toX).setDuration(STEP_ANIMATION_MILLIS)
            .withEndAction {
                // Resetting the offset after hiding means the next slideIn starts from its own
                // offset rather than a leftover one.
                view.visibility = View.GONE
                view.translationX = 0f
            }.start()
    }

    companion object {
        private const val STEP_ANIMATION_MILLIS = 250L
    }
}
