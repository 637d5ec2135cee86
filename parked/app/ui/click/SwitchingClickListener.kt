// Parked, not compiled: code moved verbatim out of pending/app/ui/click/SwitchingClickListener.kt (first-commit lines as numbered below).
// Why: tag 5: the LINE SDK LoginButton's internal click lambda (unserved SDK; the app creates no LoginButton)

// --- first-commit lines 9-9 ---
import com.linecorp.linesdk.widget.LoginButton

// --- first-commit lines 57-57 ---
            5 -> LoginButton.f(owner as LoginButton, payload as View.OnClickListener, v)

