package app.account.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s0_2
import com.cylemex.app.ui.settings.email.EmailState
import com.elritix.data.AccountMigrationRepository
import com.elritix.data.MemoryLruCache
import io.reactivex.disposables.a_2
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.flowable.n_2
import io.reactivex.subjects.f_2
import rx.IndexedConsumer

/**
 * Exposes the email flow through the subjects below and stepState; every subscription it starts is
 * added to disposables.
 */
class EmailViewModel(
    val userRepository: MemoryLruCache,
    val authRepository: AccountMigrationRepository,
) : ViewModel() {

    val disposables = a_2()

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
    val stepState: s0_2<EmailState> = s0_2()

    init {
        // Observe user repository
        disposables.b(
            n_2(
                userRepository.observeUsers(),
                IndexedConsumer(ViewModelCallback(this, 0), 25),
                b_2.d,
            ).c(),
        )

        // Set after the user observer is attached, so every new instance starts at the INPUT_EMAIL
        // step.
        stepState.i(EmailState.INPUT_EMAIL)
    }

    /**
     * Each call starts a separate request whose subscription joins disposables; its results go to
     * ViewModelCallback with arguments 3 and 4, where the user observer uses 0.
     */
    fun sendVerificationCode(email: String, type: String) {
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
        )
    }
}
