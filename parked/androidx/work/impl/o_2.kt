// Parked, not compiled: code moved verbatim out of pending/androidx/work/impl/o_2.kt (first-commit lines as numbered below).
// Why: Play app-update's own AppUpdateManagerFactory internals (selector 16); the served AppUpdateManagerFactory.create is called instead

// --- first-commit lines 223-239 ---
                val context = (target as AppUpdateObserver).context
                // The component is built once under a class lock, so concurrent first calls share
                // one instance.
                val component = synchronized(com.google.android.play.core.appupdate.c_2::class.java) {
                    if (com.google.android.play.core.appupdate.c_2.a == null) {
                        val applicationContext = context.applicationContext
                        // The application context is preferred so the shared component does not
                        // hold a shorter-lived context. The passed context is used only when it
                        // has none.
                        val appContext = applicationContext ?: context
                        val module = com.google.android.play.core.appupdate.f_2()
                        module.a = appContext
                        com.google.android.play.core.appupdate.c_2.a = g2.b_2(module)
                    }
                    com.google.android.play.core.appupdate.c_2.a
                }
                return (component.u as f9.c_2).zza_5() as AppUpdateManager

