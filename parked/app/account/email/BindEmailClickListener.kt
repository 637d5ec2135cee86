// Parked from app/account/email/BindEmailClickListener.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import app.data.HttpRequestSender
import app.login.DelegatingHandler
import com.elritix.data.ConsumerAdapter
import com.elritix.data.MappingFunction
                if (fragment.mSetPwdRoot.editPwd.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    fragment.mSetPwdRoot.editPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    fragment.mSetPwdRoot.editPwd.setSelection(fragment.mSetPwdRoot.editPwd.text.toString().length)
                    fragment.mSetPwdRoot.editPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    fragment.mSetPwdRoot.editPwd.setSelection(fragment.mSetPwdRoot.editPwd.text.toString().length)
                val pwdInput = fragment.mSetPwdRoot.editPwd.text.toString()
                    fragment.mSetPwdRoot.completeLoadingProgress.visibility = View.VISIBLE
                    val repository = viewModel.repository
                    val disposable = (repository.dataStore.remote.api as HttpRequestSender)
                        .doOnSuccess(ConsumerAdapter(2, AuthModelPublisher(repository, 3)))
                        .compose { it.onErrorResumeNext(ErrorResolver(MappingFunction(10), 4)) }
                        .map(ConsumerAdapter(3, MultiMapper(22)))
                        .doOnSuccess(DispatchLambda(DelegatingHandler(14, viewModel, email), 23))
                        .doOnError(DispatchLambda(ViewModelCallback(viewModel, 2), 24))
                fragment.mInputEmailRoot.editEmail.text?.clear()
                val inputMail = fragment.mInputEmailRoot.editEmail.text?.toString() ?: ""
                    fragment.mInputEmailRoot.emailLoadingProgress.visibility = View.VISIBLE
                val repository = viewModel.repository
                val disposable = (repository.dataStore.remote.api as HttpRequestSender)
                    .checkVerificationCode(email, code, codeType)
                    .map(ConsumerAdapter(4, MultiMapper(23)))
                    .compose { it.onErrorResumeNext(ErrorResolver(MappingFunction(10), 4)) }
                    .doOnError(DispatchLambda(ViewModelCallback(viewModel, 5), 28))
                    .flatMap(DispatchLambda(ViewModelCallback(viewModel, 6), 29))
                    .doOnSuccess(DispatchLambda(ViewModelCallback(viewModel, 1), 22))
