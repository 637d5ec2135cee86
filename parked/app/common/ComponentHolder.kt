// Parked, not compiled: code moved verbatim out of pending/app/common/ComponentHolder.kt (first-commit lines as numbered below).
// Why: Lottie FontAssetManager constructor, Firebase Crashlytics DataCollectionArbiter, datatransport uploader/scheduler factory (unserved); only the book_shelf DAO constructor is built by the app

// --- first-commit lines 50-64 ---
    constructor(callback: Drawable.Callback?) {
        first = c2.i_2()
        second = HashMap<Any?, Any?>()
        third = HashMap<Any?, Any?>()
        fifth = ".ttf"
        // Font assets are only reachable through a View's context; otherwise fourth is null and
        // asset-backed images will not load.
        if (callback is View) {
            fourth = callback.context.assets
        } else {
            i2.b_2.b("LottieDrawable must be inside of a view for images to work.")
            fourth = null
        }
    }


// --- first-commit lines 142-202 ---
    fun enqueue(event: i5.a_2, callback: i5.f_2) {
        val pairs: l5.j_2 = first as l5.j_2
        val str: kotlin.String = second as kotlin.String

        val transformer: i5.d? = fourth as i5.d?
        if (transformer == null) throw NullPointerException("Null transformer")

        val encoding: i5.c_2 = third as i5.c_2

        val priority: l5.p_2 = fifth as l5.p_2
        val destination: l5.j_2 = pairs.b(event.b)

        val builder: l5.h_2 = l5.h_2()
        builder.f = HashMap()
        builder.d = priority.a.time
        builder.e = priority.b.time
        builder.a = str
        builder.c = l5.l_2(encoding, transformer.apply(event.a) as ByteArray)
        builder.b = null

        val c: i5.b_2? = event.c
        if (c != null) {
            builder.g = c.a
        }

        val internal: l5.i_2 = builder.b()
        val scheduler: q5.a_2 = priority.c as q5.a_2
        // The task runs on the scheduler's executor, not on the caller's thread.
        val task = androidx.work.impl.j_2(scheduler, destination, callback, internal, 3)
        scheduler.b.execute(task)
    }

    override fun get(): Any {
        return q5.a_2((first as sg.a_2).get() as Executor, (second as sg.a_2).get() as m5.e, (third as com.google.common.reflect.x_2).get() as r5.c_2, (fourth as sg.a_2).get() as s5.d, (fifth as sg.a_2).get() as t5.b_2)
    }

    constructor(firebaseApp: com.google.firebase.h_2) {
        second = Any()
        third = f8.i_2()
        fifth = f8.i_2()
        firebaseApp.a()
        val context: Context = firebaseApp.a
        first = firebaseApp
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.firebase.crashlytics", 0)
        // Preferences win over manifest meta-data; if neither holds the key, the slot stays null.
        var shouldAutoInit: Boolean? = if (sharedPreferences.contains("firebase_crashlytics_collection_enabled")) sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true) else null
        if (shouldAutoInit == null) {
            // Fall back to the manifest meta-data
            val autoInitValue: Boolean? = try {
                val packageManager: PackageManager? = context.packageManager
                val appInfo: ApplicationInfo? = packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val metaData = appInfo?.metaData
                if (metaData != null && metaData.containsKey("firebase_crashlytics_collection_enabled")) metaData.getBoolean("firebase_crashlytics_collection_enabled") else null
            } catch (ignored: PackageManager.NameNotFoundException) {
                null
            }
            shouldAutoInit = if (autoInitValue == null) null else autoInitValue == true
        }
        fourth = shouldAutoInit
        // Runs under the lock on second, and the getter also synchronises on this instance.
        synchronized(second!!) { if (isCollectionEnabled) (third as f8.i_2).d(null) }

// --- first-commit lines 97-110 ---
    val isCollectionEnabled: Boolean
        get() {
            // A value stored from preferences or manifest meta-data overrides the Firebase app
            // setting; only null defers to it.
            val localFlag = fourth as Boolean?
            if (localFlag != null) {
                return localFlag
            }
            try {
                return (first as com.google.firebase.h_2).g()
            } catch (e: IllegalStateException) {
                return false
            }
        }

// --- first-commit lines 96-96 ---
    @get:Synchronized

