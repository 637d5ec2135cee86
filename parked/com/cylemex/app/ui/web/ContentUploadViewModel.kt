// Parked from com/cylemex/app/ui/web/ContentUploadViewModel.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import app.login.DelegatingHandler
import app.callbacks.CallbackDispatcher2
import com.cylemex.app.ui.settings.account.DelegatingCallback
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction
import com.elritix.data.MappingFunction2
import io.reactivex.disposables.a_2
    val resultSubject = com.mbridge.msdk.advanced.manager.e.h("create(...)")
        disposables.e()
        val remote = repository.store.remoteSource
        val request = remote.api.postMessage(content.toRequestBody("text/plain".toMediaType()), contactInfo, photo)
        val mapped = io.reactivex.internal.operators.single.d(request, LambdaAdapter(9, MappingFunction(12)), 2)
        val resolved = io.reactivex.internal.operators.single.d(mapped, DelegatingHandler(MappingFunction2(10), 4), 1)
        val converted = io.reactivex.internal.operators.single.d(resolved, DelegatingCallback(MultiMapper(12), 2), 2)
        val handled = io.reactivex.internal.operators.single.d(converted, com.google.firebase.concurrent.j_2(25), 3)
        val disposable = io.reactivex.internal.operators.single.c_2(handled, DelegatingCallback(CallbackDispatcher2(this, 8), 3), 1).b()
        disposables.b(disposable)
