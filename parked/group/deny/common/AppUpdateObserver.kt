// Parked, not compiled: code moved verbatim out of pending/group/deny/common/AppUpdateObserver.kt (first-commit lines as numbered below).
// Why: Play app-update's own completeUpdate internals; the served AppUpdateManager.completeUpdate() is called instead

// --- first-commit lines 23-27 ---
import lambdas.CallbackAdapter

import taskutil.TaskHelpers

import tasks.TaskSource

// --- first-commit lines 52-72 ---
        val manager = appUpdateManager as e
        val packageName = manager.c.packageName
        val service = manager.a
        val connector = service.a
        if (connector == null) {
            // Level 6 is Log.ERROR, so the -9 error is logged only when the PlayCore tag allows
            // error output.
            val loggable = Log.isLoggable("PlayCore", 6)
            val logger = k_2.e
            if (loggable) {
                w_2.d(logger.b, "onError(%d)", -9)
            }
            TaskHelpers.failedTask(InstallException(-9))
        } else {
            k_2.e.c("completeUpdate(%s)", packageName)
            val source = TaskSource()
            val request = g_2(service, source, source, packageName, 1)
            // The request is posted to the connector's handler rather than run on the calling
            // thread.
            connector.getHandler().post(g_2(connector, source, source, request, 2))
        }

