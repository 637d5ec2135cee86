// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/message/NotificationViewModel.kt (first-commit lines as numbered below).
// Why: obfuscated library internals replaced by the served library's public API (BasePopup helper fields, RxJava/Room internal operators) — the replaced first-commit block, verbatim

// --- first-commit lines 5-5 ---
import com.mbridge.msdk.advanced.manager.e

// --- first-commit lines 9-9 ---
import com.elritix.data.MultiCallbackAdapter

// --- first-commit lines 12-13 ---
import io.reactivex.subjects.c_2
import network.NetworkModule

// --- first-commit lines 75-83 ---
        val request = (remote.api as ApiService).deleteMessages(model)
        val moduleLazy = NetworkModule.lazyInstance
        val validator = e.e(request, request, "it")
        val validated = io.reactivex.internal.operators.single.d(request, ResultFunction(validator, 4), 1)
        val mapped = io.reactivex.internal.operators.single.d(
            validated,
            MultiCallbackAdapter(MappingFunction2(27), 3),
            2
        )

