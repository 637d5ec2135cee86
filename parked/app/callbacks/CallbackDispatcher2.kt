// Parked, not compiled: code moved verbatim out of pending/app/callbacks/CallbackDispatcher2.kt (first-commit lines as numbered below).
// Why: kind 19 is a Kotlin stdlib regex internal (the match-group collection's get lambda, kotlin.text.h_2), merged into the class; nothing creates CallbackDispatcher2 with kind 19

// --- first-commit lines 358-362 ---
            19 -> {
                val result: kotlin.text.h_2 = target as kotlin.text.h_2
                result.a(p1 as Int)
            }


