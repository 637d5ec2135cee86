// Parked, not compiled: code moved verbatim out of pending/app/profile/ProfileActivityResultHandler.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 41-49 ---
                val builder = RequestBuilder(
                    requestManager.n,
                    requestManager,
                    Bitmap::class.java,
                    requestManager.u
                )
                    .b(RequestManager.D)
                    .K(fragment.nicknameViewModel.avatarSubject.h() as File)
                builder.H(fragment.binding.avatar)

