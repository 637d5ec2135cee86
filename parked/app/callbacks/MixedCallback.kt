// Parked, not compiled: code moved verbatim out of pending/app/callbacks/MixedCallback.kt (first-commit lines as numbered below).
// Why: the else kind selects a page on a pager navigator (paging.PageNavigator / common.NavigatorHolder), types that exist nowhere in the project and that no app code reaches (nothing creates MixedCallback with a kind other than 2); a library's page-select lambda merged into the class. Unknown kinds now throw.

// --- first-commit lines 8, 11 ---
import common.NavigatorHolder
import paging.PageNavigator

// --- first-commit lines 84-85 ---
                (((target as PageNavigator).holder as NavigatorHolder).navigator as PageNavigator).select(index, 0)
                return Unit
