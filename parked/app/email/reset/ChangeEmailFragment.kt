// Parked from app/email/reset/ChangeEmailFragment.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import app.base.BaseFragment
    private lateinit var mInputEmailRoot: BindEmailBinding
    private lateinit var mVerifyCodeRoot: EmailVerifyBinding
    private var inputEmail = ""
    private var inputCode = ""
    private var codeType = "reset_email"
    private var pendingEmail = ""
    private val timeoutTask = ResendCodeTimer(this, 1)
            codeType = it.getString("type_key_code_type") ?: ""
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        mVerifyCodeRoot.btnResend.setOnClickListener {
            // The button is disabled before the request so repeated taps cannot send several
            // codes. Resend targets pendingEmail, not the typed address.
            mVerifyCodeRoot.btnResend.isEnabled = false
            timeoutTask.start()
            viewModel.requestCode(pendingEmail, codeType)
        viewModel.emailState.observe(viewLifecycleOwner) {
            updateUiState()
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
    override fun inflateBinding(
    ): o1.a_2 = MailVerifyBinding.bind(inflater.inflate(R.layout.fragment_change_email, parent, false))
