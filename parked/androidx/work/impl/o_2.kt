// Parked, not compiled: code moved verbatim out of pending/androidx/work/impl/o_2.kt (first-commit lines as numbered below).
// Why: selectors 0 and 1: WorkManager internals (WorkContinuationImpl processing, WorkManagerImpl reschedule with SystemJobScheduler and WorkSpecDao reset, obfuscated p_2/u_2/u1.*/k_2), and selector 16's AppUpdateManagerFactory internals; no app code builds those selectors

// --- first-commit lines 75-123 ---
            0 -> {
                val continuation = target as p_2
                androidx.work.impl.utils.e.a(continuation)
                return Unit
            }

            1 -> {
                val impl = target as u_2
                val context = impl.c
                if (Build.VERSION.SDK_INT >= 34) {
                    u1.a_2.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = u1.d.e(context, jobScheduler)
                // A null or empty list leaves no pending jobs to cancel.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs as ArrayList<JobInfo>) {
                        u1.d.c(jobScheduler, info.id)
                    }
                }
                val workDatabase = impl.e
                val workSpecDao = workDatabase.x()
                val database = workSpecDao.a
                // Room rejects this blocking transaction when called from inside a suspending
                // transaction.
                database.assertNotSuspendingTransaction()
                val resetStatement = workSpecDao.n
                val statement = resetStatement.acquire()
                try {
                    // If the update throws, the transaction ends without being marked successful,
                    // so the reset rolls back.
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    // The statement is released even when the update or transaction fails, so it
                    // can be acquired again.
                    resetStatement.release(statement)
                }
                // This is reached only after the reset has committed; a failure above propagates
                // and skips it.
                k_2.b(impl.d, workDatabase, impl.g)
                return Unit
            }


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

