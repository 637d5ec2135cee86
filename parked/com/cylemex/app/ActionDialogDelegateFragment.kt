// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ActionDialogDelegateFragment.kt (first-commit lines as numbered below).
// Why: import of fragment-ktx's viewModels, which the fragment does not use

// --- first-commit lines 9-9 ---
import androidx.fragment.app.viewModels

