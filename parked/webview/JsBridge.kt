// Parked, not compiled: code moved verbatim out of pending/webview/JsBridge.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 11-14 ---
import androidx.appcompat.app.s_2
import androidx.credentials.v_2
import androidx.fragment.app.c_2
import androidx.work.y_2

