// Parked, not compiled: code moved verbatim out of pending/webview/WebBridgeEventTask.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 48-56 ---
                        val logger = fbLogger.target as i_2
                        if (!CrashGuard.isShielded(logger)) {
                            try {
                                PurchaseLogging.prepare()
                                logger.h(roundedAmount, currencyInstance, fbParams, false)
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(logger, e)
                            }
                        }

