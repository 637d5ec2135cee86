// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/mine/MineFragment.kt (first-commit lines as numbered below).
// Why: the system-warning request's obfuscated response error-check stage (library internal)

// --- first-commit lines 282-282 ---
                    .onErrorResumeNext(com.mbridge.msdk.advanced.manager.e.e(request, request, "it"))

