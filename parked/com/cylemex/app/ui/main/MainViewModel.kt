// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/main/MainViewModel.kt (first-commit lines as numbered below).
// Why: import of an obfuscated library helper (response error-check stage), unused

// --- first-commit lines 4-4 ---
import com.mbridge.msdk.advanced.manager.e

