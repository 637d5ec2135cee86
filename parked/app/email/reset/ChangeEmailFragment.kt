// Parked, not compiled: code moved verbatim out of pending/app/email/reset/ChangeEmailFragment.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 64-87 ---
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

