// Parked, not compiled: code moved verbatim out of pending/app/gesture/GestureListener.kt (first-commit lines as numbered below).
// Why: GestureListener's long-press kind 0 cast its target to an unknown CollectViewModel; no code creates GestureListener(…, 0)

// --- first-commit lines 87-95 ---
        0 -> {
            val viewModel = target as CollectViewModel
            val onLongClickListener = viewModel.longClickListener
            // The listener is optional; the long press is handled the same whether or not one is
            // set.
            onLongClickListener?.onLongClick(viewModel.getView())
            Unit
        }


