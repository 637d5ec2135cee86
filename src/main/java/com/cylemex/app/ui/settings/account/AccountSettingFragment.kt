package com.cylemex.app.ui.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.binding.AccountBindBinding
import app.model.AccountList
import app.model.EmailInfo
import com.cylemex.app.BaseFragment
import com.novelyouth.app.R
import group.deny.snsauth.AuthManager
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Account settings: the bound email and the Facebook, Google and Apple links. Rows click through
 * AccountClickListener, sign-in results come back through AccountAuthCallback, and the view
 * model's streams redraw the screen.
 */
class AccountSettingFragment : BaseFragment<AccountBindBinding>() {

    private val viewModel = lazy { AccountLazyProvider(this, 0).invoke() as AccountBindViewModel }

    val snsAuthHelper by lazy { AccountLazyProvider(this, 1).invoke() as AuthManager }

    /**
     * The signed-in user as SetUpUser last drew it; the email row picks bind or change from it.
     */
    lateinit var mUser: EmailInfo

    /**
     * Written by setUpBindAccounts and read by showUnbindDialog, so the dialog follows the last
     * account list drawn.
     */
    private var bindCount = 0
    private var appleBound = false

    fun getViewModel(): AccountBindViewModel = viewModel.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountBindBinding =
        AccountBindBinding.bind(inflater.inflate(R.layout.fragment_account_settings, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setNavigationOnClickListener(AccountClickListener(this, 0))
        binding.bindEmail.setOnClickListener(AccountClickListener(this, 1))
        binding.linkToFacebook.setOnClickListener(AccountClickListener(this, 2))
        binding.linkToGoogle.setOnClickListener(AccountClickListener(this, 3))
        binding.linkToApple.setOnClickListener(AccountClickListener(this, 4))

        val model = getViewModel()
        val setUpBindAccounts = SetUpBindAccounts(this)
        val setUpUser = SetUpUser(this)
        val bindResult = AccountBindResultHandler(this, 1)
        val unbindResult = AccountBindResultHandler(this, 0)
        addDisposables(
            model.accountInfos.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { setUpBindAccounts(it) },
            model.currentAccounts.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { setUpUser(it) },
            model.bindResults.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { bindResult(it) },
            model.unbindResults.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { unbindResult(it) }
        )

        snsAuthHelper.onCancelCallback = AccountAuthCallback(this, 0)
        snsAuthHelper.onErrorCallback = AccountAuthCallback(this, 1)
        snsAuthHelper.onSuccessCallback = AccountAuthCallback(this, 2)
    }

    /**
     * Draws the links: a switch is on and the nickname shown for each linked site; the Apple row
     * shows only while Apple is linked. A null list counts as no links.
     */
    fun setUpBindAccounts(accounts: List<AccountList>?) {
        val binding = binding ?: return
        bindCount = accounts?.size ?: 0
        val sites = accounts?.map { it.site } ?: emptyList()
        appleBound = "apple" in sites
        accounts?.forEach {
            when (it.site) {
                "facebook" -> binding.facebookName.text = String.format("(%s)", it.nick)
                "google" -> binding.googleName.text = String.format("(%s)", it.nick)
                "apple" -> binding.appleName.text = if (it.nick.isEmpty()) "" else String.format("(%s)", it.nick)
            }
        }
        if ("facebook" !in sites) binding.facebookName.text = ""
        binding.facebookSwitch.isChecked = "facebook" in sites
        if ("google" !in sites) binding.googleName.text = ""
        binding.googleSwitch.isChecked = "google" in sites
        if (!appleBound) binding.appleName.text = ""
        binding.linkToApple.isGone = !appleBound
        binding.appleSwitch.isChecked = appleBound
    }

    /**
     * Asks before unlinking. When the link is the last way to sign in, the dialog only explains
     * that and its confirm button closes it without unlinking.
     */
    fun showUnbindDialog(platform: String) {
        val dialog = UnbindConfirmDialog()
        if (bindCount > 1 && platform == "apple") {
            dialog.setMessage(getString(R.string.account_unbind_dialog_apple))
            dialog.hideCancelButton = false
        } else if (bindCount == 2 && appleBound) {
            dialog.setMessage(String.format(getString(R.string.account_unbind_dialog_other_with_apple), platform))
            dialog.hideCancelButton = true
        } else if (bindCount > 1) {
            dialog.setMessage(getString(R.string.account_unbind_dialog_des))
            dialog.hideCancelButton = false
        } else {
            dialog.setMessage(String.format(getString(R.string.account_unbind_dialog_other_without_apple), platform))
            dialog.hideCancelButton = true
        }
        dialog.pendingSnsAccount = Pair(this, platform)
        dialog.show(childFragmentManager, "UnbindConfirmDialog")
    }
}
