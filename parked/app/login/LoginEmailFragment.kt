// Parked from app/login/LoginEmailFragment.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import app.rx.Observable
import app.scheduler.MainScheduler
import app.widget.TextChanges
import com.cylemex.app.MultiMapper
import com.elritix.data.ConsumerAdapter
import com.elritix.data.MappingFunction
import com.elritix.data.MultiCallbackAdapter
            .observeOn(MainScheduler.get())
        disposables.add(io.reactivex.internal.operators.observable.f_2(timer, {
            binding!!.editEmail.requestFocus()
            ViewBindings.setKeyboardVisible(binding!!.editEmail, true)
        }, io.reactivex.internal.functions.b_2.c, 1).subscribe())
        binding!!.editPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    R.id.action_skip -> {
                        parentFragmentManager.S()
            if (binding!!.editPwd.transformationMethod == PasswordTransformationMethod.getInstance()) {
                binding!!.editPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding!!.editPwd.setSelection(binding!!.editPwd.text.toString().length)
                binding!!.editPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                binding!!.editPwd.setSelection(binding!!.editPwd.text.toString().length)
            binding!!.editEmail.text?.clear()
            val email = binding!!.editEmail.text.toString().trim()
                val pwd = binding!!.editPwd.text.toString()
                    binding!!.loginLoadingProgress.visibility = View.VISIBLE
                    val authSingle = (repository.dataSource.remote.api as ApiService).loginWithEmail(request)
                    val saved = io.reactivex.internal.operators.single.c_2(
                        authSingle,
                        MappingFunction(6, AuthModelPublisher(repository, 4)),
                        1
                    val resolved = io.reactivex.internal.operators.single.d(
                        saved,
                        LoginOperatorAdapter(MultiCallbackAdapter(10), 4),
                        1
                    )
                    val mapped = io.reactivex.internal.operators.single.d(
                        resolved,
                        MappingFunction(7, MultiMapper(24)),
                        2
                    )
                    val withSuccess = io.reactivex.internal.operators.single.c_2(
                        mapped,
                        ConsumerAdapter(LoginViewModelCallback(model, 1), 26),
                        1
                    )
                    val withError = io.reactivex.internal.operators.single.c_2(
                        withSuccess,
                        ConsumerAdapter(LoginViewModelCallback(model, 2), 28),
                        0
                    )
                    val completable = io.reactivex.internal.operators.completable.c_2(withError, 2)
                    model.disposables.add(io.reactivex.internal.operators.completable.c_2(completable, 3).subscribe())
                    )
        val successObservable = viewModel.successSubject.hide().observeOn(MainScheduler.get())
        disposables.add(io.reactivex.internal.operators.observable.f_2(successObservable, {
            binding!!.loginLoadingProgress.visibility = View.GONE
                ViewBindings.setKeyboardVisible(binding!!.editEmail, false)
                requireActivity().supportFragmentManager.S()
        }, io.reactivex.internal.functions.b_2.c, 1).subscribe())
        disposables.add(io.reactivex.internal.operators.observable.f_2(TextChanges.of(binding!!.editEmail), {
                it.isNotEmpty() && binding!!.editPwd.text.toString().isNotEmpty()
        }, io.reactivex.internal.functions.b_2.c, 1).subscribe())
        disposables.add(io.reactivex.internal.operators.observable.f_2(TextChanges.of(binding!!.editPwd), {
                it.isNotEmpty() && binding!!.editEmail.text.toString().isNotEmpty()
        }, io.reactivex.internal.functions.b_2.c, 1).subscribe())
        val resultObservable = viewModel.resultSubject.hide().observeOn(MainScheduler.get())
        disposables.add(io.reactivex.internal.operators.observable.f_2(resultObservable, {
            binding!!.loginLoadingProgress.visibility = View.GONE
        }, io.reactivex.internal.functions.b_2.c, 1).subscribe())
