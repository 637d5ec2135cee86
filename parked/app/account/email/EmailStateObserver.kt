// Parked from app/account/email/EmailStateObserver.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
                        _this.inputEmailRoot.clearText.setOnClickListener(
                    EmailState.SET_PASSWORD -> {
                            _this.setPwdRoot.setPwdDes.visibility = View.VISIBLE
                            _this.setPwdRoot.setPwdDes.visibility = View.GONE
                _this.setPwdRoot.completeLoadingProgress.visibility = View.GONE
                when (_this.viewModel.stepState.d()) {
                        _this.inputEmailRoot.emailLoadingProgress.visibility = View.GONE
                    EmailState.SET_PASSWORD -> {
                        _this.setPwdRoot.completeLoadingProgress.visibility = View.GONE
                _this.inputEmailRoot.clearText.visibility =
                _this.inputEmailRoot.emailLoadingProgress.visibility = View.GONE
                if (_this.viewModel.stepState.d() != EmailState.VERIFY_CODE) {
                    _this.viewModel.stepState.i(EmailState.VERIFY_CODE)
