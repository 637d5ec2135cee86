/*
 * Shows the account-linking settings screen, with one row each for email, Facebook, Google and
 * Apple. onViewCreated wires the click handlers and then subscribes to the view model's streams.
 * renderTypeChanged updates bindCount, appleBound, the name labels and the switches from each
 * account list. showUnbindDialog reads that state to pick the dialog's text. Sign-in results from
 * AuthManager go to viewModel.bind, and an Apple sign-in first asks for confirmation.
 */
package com.cylemex.app.ui.settings.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.novelyouth.app.R
import com.cylemex.app.BaseFragment
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.binding.AccountBindBinding
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import com.cylemex.app.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import com.cylemex.app.ui.settings.email.changeemail.ChangeEmailActivity
import dialogs.AuthHelper
import app.model.AccountList
import app.model.EmailInfo
import org.json.JSONObject
import state.CollectLoadResult
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers

class AccountSettingsFragment : BaseFragment<AccountBindBinding>(),ScreenAutoTracker {

    /**
     * Both tracking hooks report the same "account_settings" name as the screen URL and the title
     * property.
     */
    override fun getScreenUrl(): String = "account_settings"

    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "account_settings")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding.linkToGoogle.isVisible  = true
        }catch (e:ClassNotFoundException){
            binding.linkToGoogle.isGone  = true
        }

        authHelper = AuthHelper(requireContext())
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // userInfo is null until currentAccounts first emits, so a tap before then always opens
        // the bind screen.
        binding.bindEmail.setOnClickListener {
            // A bound address opens change-email; otherwise the shared screen opens in bind mode.
            val user = userInfo
            startActivity(if (user != null && user.isEmailBound && user.email.isNotEmpty()) Intent(requireContext(), ChangeEmailActivity::class.java)
                else Intent(requireContext(), BindEmailOrForgotPwdActivity::class.java).putExtra("type_key_code_type", "bind"))
        }
        // A linked account asks to unbind; an unlinked one starts sign-in to link it.
        binding.linkToFacebook.setOnClickListener {
            if (binding.facebookSwitch.isChecked) showUnbindDialog("facebook") else snsAuthHelper.startAuth(AuthType.AUTH_TYPE_FACEBOOK)
        }
        binding.linkToGoogle.setOnClickListener {
            if (binding.googleSwitch.isChecked) showUnbindDialog("google") else snsAuthHelper.startAuth(AuthType.AUTH_TYPE_GOOGLE)
        }
        binding.linkToApple.setOnClickListener {
            showUnbindDialog("apple")
        }

        subscribeStreams()
    }

    /**
     * With more than one link, Apple shows its own message with Cancel visible. Another site shows
     * the with-Apple message and hides Cancel when exactly two links include Apple, and otherwise
     * shows the general message with Cancel visible. With one link or none, the without-Apple
     * message is shown and Cancel is hidden. For example, with Google and Apple linked, unbinding
     * "google" gives bindCount 2 with appleBound set, so the with-Apple text appears.
     */
    fun showUnbindDialog(platfrom:String){
        UnbindConfirmDialog().apply {
            if(bindCount > 1){
                if(platfrom == "apple") {
                    setMessage(this@AccountSettingsFragment.getString(R.string.account_unbind_dialog_apple))
                    hideCancelButton = false
                }else{
                    if(bindCount == 2 && appleBound){
                        setMessage(String.format(this@AccountSettingsFragment.getString(R.string.account_unbind_dialog_other_with_apple), platfrom))
                        hideCancelButton = true
                    }else if(bindCount == 1){
                        setMessage(String.format(this@AccountSettingsFragment.getString(R.string.account_unbind_dialog_other_without_apple), platfrom))
                        hideCancelButton = true
                    }else{
                        setMessage(this@AccountSettingsFragment.getString(R.string.account_unbind_dialog_des))
                        hideCancelButton = false
                    }
                }
            }else{
                setMessage(String.format(this@AccountSettingsFragment.getString(R.string.account_unbind_dialog_other_without_apple), platfrom))
                hideCancelButton = true
            }
            // The dialog receives this fragment and the site name as a pair.
            pendingSnsAccount = Pair(this@AccountSettingsFragment, platfrom)
        }.show(childFragmentManager,"UnbindConfirmDialog")
    }

    /**
     * The ViewModelProvider is keyed to this fragment, so the view model lasts as long as the
     * fragment does.
     */
    val viewModel by lazy { ViewModelProvider(this)[AccountBindViewModel::class.java] }
    private var userInfo: EmailInfo? = null
    private var authHelper: AuthHelper? = null
    /**
     * bindCount and appleBound hold the last values set by renderTypeChanged and stay 0 and false
     * until accountInfos emits.
     */
    private var bindCount = 0
    private var appleBound=false
    /**
     * The lazy delegate calls requireActivity on first use, so the fragment must be attached when
     * it first runs.
     */
    private val snsAuthHelper by lazy { AuthManager(requireActivity()) }


    private fun subscribeStreams() {
        // Each stream is hidden behind hide() and observed on the main thread, so the handlers can
        // touch views.
        val disposables = arrayOf(
            viewModel.accountInfos.hide().observeOn(UiSchedulers.mainThread())
                .subscribe { t -> renderTypeChanged(t) },

            viewModel.bindResults.hide().observeOn(UiSchedulers.mainThread())
                .doOnNext { t -> bindOnResult(t) }
                .subscribe(),

            viewModel.unbindResults.hide().observeOn(UiSchedulers.mainThread())
                .doOnNext { t -> unbindOnResult(t) }
                .subscribe(),
            viewModel.currentAccounts.hide().observeOn(UiSchedulers.mainThread())
                .subscribe {
                    userInfo = it
                }
        )

        // The subscriptions go to the base fragment through addDisposables.
        addDisposables(*disposables)

        snsAuthHelper.apply {
            // An Apple sign-in first shows a confirmation dialog with the current email and binds
            // only when that dialog calls back; other sites bind at once. userInfo!! throws if
            // currentAccounts has not yet emitted.
            onSuccessCallback = { user, _ ->
                if(user["site"] == "apple"){
                    val dialog = BindConfirmDialog()
                    dialog.apply {
                        setMessage(R.string.current_account_desc,userInfo!!.email)
                        pendingSnsAccount = {
                            viewModel.bind(user)
                        }
                    }.show(childFragmentManager,"BindConfirmDialog")
                }else {
                    viewModel.bind(user)
                }
            }
            // Errors and cancellations from sign-in are ignored, so the screen shows no feedback
            // for them.
            onErrorCallback = { _, _ ->

            }
            onCancelCallback = { _, _ ->
            }
        }
    }

    private fun bindOnResult(result: CollectLoadResult<*>) {
    }

    private fun unbindOnResult(result: CollectLoadResult<*>) {
    }

    /**
     * A null list counts as zero links and clears every name and switch, and it hides the Apple
     * row.
     */
    fun renderTypeChanged(accounts: List<AccountList>?) {
        bindCount = accounts?.size ?: 0
        accounts?.forEach {
            val account = it.site
            val nickname = it.nick
            when (account) {
                "facebook" -> binding.facebookName.text = String.format("(%s)", nickname)
                "google" -> binding.googleName.text = String.format("(%s)", nickname)
                "apple" -> {
                    binding.linkToApple.isVisible=true
                    // An empty Apple nickname shows as blank rather than "()".
                    binding.appleName.text = if(nickname.isEmpty()) "" else String.format("(%s)", nickname)
                }
            }
        }
        // The bound flags come from the site values, so a site listed twice still counts once
        // here, while bindCount counts every entry.
        val googleBound = accounts?.map { it.site }?.contains("google") ?: false
        val facebookBound = accounts?.map { it.site }?.contains("facebook") ?: false
        appleBound = accounts?.map { it.site }?.contains("apple") ?: false
        if (!googleBound) binding.googleName.text = ""
        binding.googleSwitch.isChecked = googleBound

        if (!facebookBound) binding.facebookName.text = ""
        binding.facebookSwitch.isChecked = facebookBound

        // The Apple row is visible only while an Apple account is linked, because it offers
        // unbinding only.
        if(!appleBound) {
            binding.appleName.text = ""
            binding.linkToApple.isGone = true
        }else{
            binding.linkToApple.isVisible = true
        }

        binding.appleSwitch.isChecked = appleBound
    }

    /**
     * The layout is inflated against the parent without being attached to it, and the binding is
     * built from that view.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AccountBindBinding = AccountBindBinding.bind(inflater.inflate(R.layout.fragment_account_settings, parent, false))
}
