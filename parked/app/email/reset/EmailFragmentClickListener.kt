// Parked from app/email/reset/EmailFragmentClickListener.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import app.login.DelegatingHandler
import com.elritix.data.ConsumerAdapter
import com.elritix.data.MappingFunction
                val request = (viewModel.authRepository.store.remote.api as ApiService).changeEmail(inputEmail, pendingEmail)
                val mapped = io.reactivex.internal.operators.single.d(request, MappingFunction(1, MultiMapper(21)), 2)
                val composed = io.reactivex.internal.operators.single.d(mapped, DelegatingHandler(ConsumerAdapter(10), 4), 1)
                val withSuccess = io.reactivex.internal.operators.single.c_2(composed, ActionConsumer(EmailViewModelAction(viewModel, 4), 11), 1)
                val withError = io.reactivex.internal.operators.single.c_2(withSuccess, ActionConsumer(EmailViewModelAction(viewModel, 5), 12), 0)
                val handled = io.reactivex.internal.operators.single.d(withError, ActionConsumer(EmailViewModelAction(viewModel, 1), 7), 0)
                val completable = io.reactivex.internal.operators.completable.c_2(handled, 2)
                val disposable = io.reactivex.internal.operators.completable.c_2(completable, 3).c()
                viewModel.disposables.b(disposable)
                        fragment.mInputEmailRoot.emailLoadingProgress.setVisibility(0)
