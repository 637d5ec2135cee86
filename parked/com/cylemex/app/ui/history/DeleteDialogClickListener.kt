// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/history/DeleteDialogClickListener.kt (first-commit lines as numbered below).
// Why: the delete chain of R8-merged helpers (RecordAction, ResponseMapper, DelegatingHandler over Rx internal operators) replaced by the same steps on RxJava's public API

// --- first-commit lines 8-10 ---
import com.elritix.data.LambdaAdapter
import com.elritix.data.MappingFunction
import com.elritix.data.ResponseMapper

