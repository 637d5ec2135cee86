/*
 * Runs an email-and-password sign-in screen. The login button checks the input, then sends a
 * request whose outcome goes into the view model: true into successSubject, or an
 * EmailRequestResult into resultSubject. Subscriptions on those two subjects, set up in
 * onViewCreated, hide the spinner, show a toast, record analytics, and either close the screen or
 * pop it. The view model, the skip flag and the source string are resolved lazily through
 * LoginEmailInitializer with codes 0, 1 and 2. Text-change subscriptions keep the button enabled
 * only while both fields hold text.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.AccountHelper
import me.ApiService
import app.binding.LoginBinding
import app.common.ApiErrorParser
import app.common.AppUtils
import app.common.ShareHelper
import app.common.UriUtil
import app.common.ViewBindings
import app.data.AppDataProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.widget.textChanges
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.cylemex.app.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.AuthModelPublisher
import com.elritix.data.network.request.AuthEmailModel
import app.model.EmailRequestResult
import group.deny.app.analytics.Analytics
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class LoginEmailFragment : BaseFragment<LoginBinding>(), ScreenAutoTracker {

    /**
     * Resolved on first access through the ViewModelProvider for this fragment's viewModelStore,
     * so the same instance is returned while that store lives.
     */
    private val viewModel: LoginEmailViewModel by lazy { LoginEmailInitializer(this, 0).invoke() as LoginEmailViewModel }

    /**
     * Read from the "show_skip" argument, and false without arguments. When true, the toolbar
     * shows a skip item instead of back navigation, and success pops the back stack instead of
     * finishing the activity.
     */
    private val showSkip by lazy { LoginEmailInitializer(this, 1).invoke() as Boolean }

    /**
     * The activity intent's data URI as a string, or "other" when there is none; passed as the
     * source to every trackLogin call.
     */
    private val sourceType: String by lazy { LoginEmailInitializer(this, 2).invoke() as String }

    /**
     * Invoked only on the showSkip paths: by the skip menu item and after a successful login.
     */
    var onLoginSuccess: (()-> Unit)? = null

    override fun getScreenUrl(): String {
        return "login_email"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "login_email")
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules focus and keyboard display 400 ms later on the main thread; kept
        // in disposables so it can be cancelled with the others.
        val timer = Observable.timer(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        disposables.add(timer.doOnNext {
            binding!!.emailInput.requestFocus()
            ViewBindings.setKeyboardVisible(binding!!.emailInput, true)
        }.subscribe())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginBinding {
        return LoginBinding.bind(inflater.inflate(R.layout.fragment_login_email, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toggle below compares against this same singleton to tell whether the password is
        // currently masked.
        binding!!.pwdInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        if (showSkip) {
            binding!!.toolbar.navigationIcon = null
            binding!!.toolbar.inflateMenu(R.menu.login_menu)
            binding!!.toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.login_skip -> {
                        parentFragmentManager.popBackStack()
                        Analytics.trackRegistrationComplete()
                        onLoginSuccess?.invoke()
                        return@setOnMenuItemClickListener true
                    }
                }
                false
            }
        }

        binding!!.pwdSwitch.setOnClickListener {
            if (binding!!.pwdInput.transformationMethod == PasswordTransformationMethod.getInstance()) {
                binding!!.pwdInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Moves the cursor back to the end of the text after the transformation changes,
                // in both branches.
                binding!!.pwdInput.setSelection(binding!!.pwdInput.text.toString().length)
                binding!!.pwdSwitch.setImageResource(R.drawable.ic_email_input_show_pwd)
            } else {
                binding!!.pwdInput.transformationMethod = PasswordTransformationMethod.getInstance()
                binding!!.pwdInput.setSelection(binding!!.pwdInput.text.toString().length)
                binding!!.pwdSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd)
            }
        }

        binding!!.clearText.setOnClickListener {
            binding!!.emailInput.text?.clear()
        }

        binding!!.forgotPwd.setOnClickListener {
            val context = requireContext()
            // Started with a plain startActivity, so no result comes back to this screen.
            val intent = Intent(context, BindEmailOrForgotPwdActivity::class.java)
            intent.putExtra("type_key_code_type", "retrieve_pass")
            context.startActivity(intent)
        }

        binding!!.loginButton.setOnClickListener {
            // The email is trimmed but the password is not. The email is checked first, then the
            // length must be within 6..16 inclusive: 5 characters are rejected, and 16 are
            // accepted.
            val email = binding!!.emailInput.text.toString().trim()
            if (!UriUtil.isValidEmail(email)) {
                binding!!.emailContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                ShareHelper.showToast(
                    requireContext(),
                    getString(R.string.email_bind_email_invalid)
                )
            } else {
                val pwd = binding!!.pwdInput.text.toString()
                if (pwd.length in 6..16) {
                    binding!!.loadingProgress.visibility = View.VISIBLE
                    val model = viewModel
                    val repository = model.repository
                    // Sign in with email and password, then hand the result to the view model
                    val request = AuthEmailModel(email = email, pass = pwd)
                    // The response first goes to AuthModelPublisher with code 4, then is mapped to
                    // true and emitted on successSubject. Any failure is replaced by the
                    // ApiErrorParser result, so doOnError receives the parsed error, and its code
                    // and desc go to resultSubject.
                    val authSingle = (repository.coreStore.userApi.api as ApiService).loginByEmail(request)
                    val saved = authSingle.doOnSuccess { AuthModelPublisher(repository, 4).invoke(it) }
                    val resolved = saved.onErrorResumeNext { e: Throwable -> Single.error(ApiErrorParser.parse(e)) }
                    val mapped = resolved.map { true }
                    val withSuccess = mapped.doOnSuccess { model.successSubject.onNext(it) }
                    val withError = withSuccess.doOnError { e ->
                        model.resultSubject.onNext(EmailRequestResult(ApiErrorParser.parse(e).code, ApiErrorParser.parse(e).desc))
                    }
                    val completable = withError.ignoreElement()
                    // onErrorComplete ends the chain quietly, since the error is already reported
                    // through resultSubject. The request is held by the view model's disposables,
                    // not the fragment's.
                    model.disposables.add(completable.onErrorComplete().subscribe())
                } else {
                    binding!!.pwdContainer.setBackgroundResource(R.drawable.bg_email_edit_error)
                    ShareHelper.showToast(
                        requireContext(),
                        getString(R.string.email_pwd_invalid_length)
                    )
                }
            }
        }

        // hide() exposes the subject without onNext, and observeOn moves the emission to the main
        // thread before any view is touched.
        val successObservable = viewModel.successSubject.hide().observeOn(AndroidSchedulers.mainThread())
        disposables.add(successObservable.doOnNext {
            Analytics.trackRegistrationComplete()
            // The user id is sent only when the store already has a current user.
            AppDataProvider.store.currentUser?.let {
                Analytics.loginWithUserId(it.userId, requireContext())
            }
            Analytics.trackLogin("email", sourceType, null, true)
            AccountHelper.onLoginSuccess(requireContext())
            binding!!.loadingProgress.visibility = View.GONE
            ShareHelper.showToast(requireContext(), getString(R.string.sign_in_successful))
            if (showSkip){
                ViewBindings.setKeyboardVisible(binding!!.emailInput, false)
                requireActivity().supportFragmentManager.popBackStack()
                onLoginSuccess?.invoke()
            } else {
                requireActivity().finish()
            }
        }.subscribe())

        // textChanges emits the current text on subscribe, so the button state and clear icon are
        // set right away.
        disposables.add(binding!!.emailInput.textChanges().doOnNext {
            binding!!.clearText.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            // The optional clear_text_word view, if present in the layout, follows the visibility
            // of clearText.
            binding!!.root.findViewById<View>(R.id.clear_text_word)?.visibility = binding!!.clearText.visibility
            // Each field's listener reads the other field's current text, so the button is enabled
            // only when both are non-empty.
            binding!!.loginButton.isEnabled =
                it.isNotEmpty() && binding!!.pwdInput.text.toString().isNotEmpty()
        }.subscribe())

        disposables.add(binding!!.pwdInput.textChanges().doOnNext {
            binding!!.loginButton.isEnabled =
                it.isNotEmpty() && binding!!.emailInput.text.toString().isNotEmpty()
        }.subscribe())


        val resultObservable = viewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread())
        disposables.add(resultObservable.doOnNext {
            binding!!.loadingProgress.visibility = View.GONE
            ShareHelper.showToast(requireContext(), AppUtils.getErrorHint(requireContext(), it.code, it.message))
            // Codes -1 and -2 get the prefix "n~", and every other code gets "s~". For example,
            // code -1 gives "n~-1" and code 500 gives "s~500".
            val errorLog = it.code.let { errorCode ->
                if (errorCode == -2 || errorCode == -1) {
                    "n~$errorCode"
                } else {
                    "s~$errorCode"
                }
            }
            Analytics.trackLogin("email", sourceType, errorLog, false)
        }.subscribe())
    }
}
