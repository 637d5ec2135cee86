// Parked, not compiled: code moved verbatim out of pending/app/ndl/ClipboardNdlManager.kt (first-commit lines as numbered below).
// Why: imports of obfuscated library internals (the Rx response error-check stage and an okhttp internal) that the deferred-link request no longer names; it uses RxJava's public Single operators

// --- first-commit lines 10-10 ---
import com.mbridge.msdk.advanced.manager.e

// --- first-commit lines 12-12 ---
import app.login.ResponseCallback

// --- first-commit lines 22-22 ---
import okhttp3.k_2

