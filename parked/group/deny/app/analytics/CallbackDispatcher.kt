// Parked, not compiled: code moved verbatim out of pending/group/deny/app/analytics/CallbackDispatcher.kt (first-commit lines as numbered below).
// Why: library internals (Firebase components/datatransport/Crashlytics, unidentified library callbacks) that no app code creates; those SDKs are not served

// --- first-commit lines 3-5 ---
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

// --- first-commit lines 26-37 ---
import components.ComponentFactory
import components.Qualified
import container.ComponentContainer
import crash.CrashHandler
import crash.ErrorReportComparator
import disposable.DisposableCallback
import errors.ErrorReport
import errors.ErrorReportCallback
import errors.ErrorReportFilter
import heartbeat.Heartbeat
import instrument.InstrumentConstants
import mapping.Mapper

// --- first-commit lines 41-45 ---
import priority.PriorityMapping
import registry.Dependency
import registry.Registry
import registry.SharedRegistry
import report.CrashReport

// --- first-commit lines 47-47 ---
import shake.ShieldState

// --- first-commit lines 49-65 ---
import storage.DbUtil
import storage.Item
import storage.ItemListener
import storage.ItemSink
import tasks.OnCompleteListener
import tasks.Task
import transform.ReportTransform
import transport.TransportContext
import util.CursorUtil
import watchdog.WatchdogManager
import watchdog.WatchdogScheduler
import java.io.File
import java.nio.charset.Charset
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException

// --- first-commit lines 76-76 ---
    ItemListener,

// --- first-commit lines 78-78 ---
    ComponentFactory,

// --- first-commit lines 88-146 ---
    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            // Kind 11 delegates entirely. Every other kind builds a Registry over all registered
            // dependencies.
            11 -> return FirebaseInstallationsRegistrar.a(container)
        }
        val dependencies =
            container.setOf(Qualified.unqualified(Dependency::class.java))
        // Lazily creates the shared registry.
        var shared = SharedRegistry.instance
        if (shared == null) {
            synchronized(SharedRegistry::class.java) {
                // Re-reading inside the lock stops two threads that both saw null from each
                // creating a SharedRegistry.
                shared = SharedRegistry.instance
                if (shared == null) {
                    shared = SharedRegistry(0)
                    SharedRegistry.instance = shared
                }
            }
        }
        return Registry(dependencies, shared)
    }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            16 -> {
                // Joining with events keeps only contexts that have at least one event. DISTINCT
                // collapses the one-row-per-event duplicates the join produces.
                val dbTransportContext = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"

                (input as SQLiteDatabase).rawQuery(dbTransportContext, arrayOfNulls<String>(0)).use { cursor ->
                    val result = ArrayList<Any?>()
                    while (cursor.moveToNext()) {
                        val builder = TransportContext.builder()
                        // Column indexes follow the SELECT list: 1 backend_name, 2 priority, 3
                        // extras. `_id` at 0 is not read.
                        builder.m(cursor.getString(1))
                        builder.v = PriorityMapping.fromInt(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        // A NULL extras column stays null instead of being decoded.
                        builder.u = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                        result.add(builder.i())
                    }
                    result
                }
            }
            // True when the cursor has at least one row. An empty result gives false.
            17 -> (input as Cursor).count > 0
            else -> {
                // Any other kind expects a CrashReport, and a different input type throws
                // ClassCastException.
                val report = input as CrashReport
                ReportTransform.encoder.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    override fun b(

// --- first-commit lines 181-195 ---
    override fun onException(exception: Exception?) {
    }

    override fun onItemChanged(sink: ItemSink, item: Item?, added: Boolean) {
        // Only the sink operation depends on `kind`. The `added` flag is not read.
        when (kind) {
            5 -> sink.add(item)
            6 -> sink.remove(item)
            7 -> sink.update(item)
            8 -> sink.clear()
            else -> sink.reset()
        }
    }

    override fun f(enabled: Boolean) {

// --- first-commit lines 218-261 ---
                // Under the lock the handler is installed at most once. The previous default
                // handler is captured before replacement and passed to the new one.
                synchronized(CrashHandler.lock) {
                    if (f0_2.c()) {
                        Heartbeat.flush()
                    }
                    if (CrashHandler.instance == null) {
                        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                        CrashHandler.instance = CrashHandler(defaultHandler)
                        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                    }
                }
                if (com.facebook.internal.y_2.b(FeatureManager.Feature.FensaTix)) {
                    ShieldState.active = true
                    if (f0_2.c() && !p0.z()) {
                        val reportDir = DbUtil.getCrashReportDir()
                        val files: Array<File> =
                            reportDir?.listFiles(ErrorReportFilter(8)) ?: emptyArray()
                        val validReports = ArrayList<Any?>()
                        for (file in files) {
                            val report = CursorUtil.loadReport(file)
                            // Invalid reports are skipped. A JSONException drops only that one
                            // report.
                            if (report.isValid()) {
                                val params = JSONObject()
                                try {
                                    params.put("crash_shield", report.toString())
                                    val endpoint = String.format("%s/instruments", r_2.b())
                                    validReports.add(
                                        InstrumentConstants.buildRequest(null, endpoint, params, ErrorReportCallback(report, 2))
                                    )
                                } catch (ignored: JSONException) {
                                }
                            }
                        }
                        // No network batch is created when no report was valid.
                        if (!validReports.isEmpty()) {
                            val batch = b0_2(validReports)
                            i0_2.k(batch)
                            a0(batch).executeOnExecutor(r_2.c())
                        }
                    }
                    // Set whenever the FensaTix feature check passes, even if the upload
                    // conditions above were false.

// --- first-commit lines 268-307 ---
                if (f0_2.c() && !p0.z()) {
                    val reportDir = DbUtil.getCrashReportDir()
                    val reports: Array<File> =
                        if (reportDir == null) emptyArray() else reportDir.listFiles(ErrorReportFilter(0))!!
                    val allEvents = ArrayList<ErrorReport>()
                    for (file in reports) {
                        val errorReport = ErrorReport()
                        val name = file.name
                        errorReport.filename = name
                        val jsonRaw = DbUtil.readErrorReport(name)
                        if (jsonRaw != null) {
                            // optLong fills a missing timestamp with 0. A readable file is then
                            // dropped only when error_message is absent.
                            errorReport.timestamp = jsonRaw.optLong("timestamp", 0L)
                            errorReport.errorMessage = jsonRaw.optString("error_message", null)
                        }
                        if (errorReport.errorMessage != null && errorReport.timestamp != null) {
                            allEvents.add(errorReport)
                        }
                    }
                    val comparator = ErrorReportComparator(2)
                    // Sorting happens before truncation, so the kept entries are the first under
                    // ErrorReportComparator(2) order.
                    if (allEvents.size > 1) {
                        Collections.sort(allEvents, comparator)
                    }
                    val report = JSONArray()
                    var i = 0
                    // With 1500 valid reports, only the first 1000 go into the JSON array. The
                    // callback still receives the full list.
                    while (i < allEvents.size && i < 1000) {
                        report.put(allEvents[i])
                        i++
                    }
                    DbUtil.saveJson(
                        "error_reports",
                        report,
                        ErrorReportCallback(allEvents, 0)
                    )
                }

// --- first-commit lines 311-339 ---
                synchronized(WatchdogManager::class.java) {
                    if (!FensaTixHelper.isCrashed(WatchdogManager::class.java)) {
                        try {
                            // getAndSet marks the manager started before scheduling. A failure
                            // after this point is never retried.
                            if (!WatchdogManager.started.getAndSet(true)) {
                                if (f0_2.c()) {
                                    WatchdogManager.sendPendingReports()
                                }
                                if (!FensaTixHelper.isCrashed(WatchdogScheduler::class.java)) {
                                    try {
                                        // The first check runs immediately, and each later one
                                        // starts 500 ms after the previous run ends.
                                        WatchdogScheduler.executor.scheduleWithFixedDelay(
                                            WatchdogScheduler.checkTask,
                                            0L,
                                            500,
                                            TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        FensaTixHelper.handleCrash(WatchdogScheduler::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            FensaTixHelper.handleCrash(WatchdogManager::class.java, e)
                        }
                    }
                }

