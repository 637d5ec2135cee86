// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/main/MainActivity.kt (first-commit lines as numbered below).
// Why: import of fragment-ktx's commit extension, unused

// --- first-commit lines 8-8 ---
import androidx.fragment.app.commit

