// Parked from app/account/email/EmailViewModel.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import androidx.lifecycle.s0_2
import io.reactivex.disposables.a_2
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.flowable.n_2
import io.reactivex.subjects.f_2
import rx.IndexedConsumer
    val loadingSubject: io.reactivex.subjects.c_2<Boolean> =
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
    val errorSubject: io.reactivex.subjects.c_2<String> =
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
    val emailStateSubject: f_2<EmailState> =
        com.mbridge.msdk.advanced.manager.e.i("create(...)")
    val successSubject: io.reactivex.subjects.c_2<Unit> =
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
    val codeSentSubject: io.reactivex.subjects.c_2<Unit> =
        com.mbridge.msdk.advanced.manager.e.h("create(...)")
        disposables.b(
            n_2(
                userRepository.observeUsers(),
                IndexedConsumer(ViewModelCallback(this, 0), 25),
                b_2.d,
            ).c(),
        stepState.i(EmailState.INPUT_EMAIL)
        disposables.b(
            io.reactivex.internal.operators.completable.c_2(
                io.reactivex.internal.operators.completable.c_2(
                    io.reactivex.internal.operators.single.c_2(
                        io.reactivex.internal.operators.single.c_2(
                            authRepository.sendEmailCode(email, type),
                            IndexedConsumer(ViewModelCallback(this, 3), 26),
                            1,
                        ),
                        IndexedConsumer(ViewModelCallback(this, 4), 27),
                        0,
                    ),
                    2,
                ),
                3,
            ).c(),
