// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/search/SearchActivity.kt (first-commit lines as numbered below).
// Why: obfuscated library internals replaced by the served library's public API (BasePopup helper fields, RxJava/Room internal operators) — the replaced first-commit block, verbatim

// --- first-commit lines 24-24 ---
import app.common.ViewModelLazyProperty

// --- first-commit lines 37-38 ---

import rxutil.RxViews

