// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/settings/SettingsSupplier.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 32-46 ---
                val glide = com.bumptech.glide.b_2.a(fragment.requireContext())
                m_2.a()
                glide.v.j(0L)
                glide.u.k()
                val arrayPool = glide.x
                // The array pool is only touched while holding its own lock.
                synchronized(arrayPool) {
                    arrayPool.b(0)
                }
                io.reactivex.internal.operators.observable.j_2(
                    androidx.work.impl.utils.h_2(
                        fragment,
                        5
                    )
                ).e(rg.e.c).a(lg.c_2.a()).b()

// --- first-commit lines 58-67 ---
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val provider = u_2(viewModelStore, factory, defaultViewModelCreationExtras)
                val modelClass = v0_2.u(
                    SettingsViewModel::class.java,
                    "<this>",
                    SettingsViewModel::class.java,
                    "modelClass",
                    "modelClass"
                )
                val qualifiedName = modelClass.b()

