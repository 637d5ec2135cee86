// Parked, not compiled: code moved verbatim out of pending/app/ui/GravitySnapHelper.kt (first-commit lines as numbered below).
// Why: obfuscated RecyclerView.LayoutManager internal field read; the helper reads the public API instead

// --- first-commit lines 246-246 ---
        val parent = layoutManager.b

