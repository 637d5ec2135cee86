package common

import android.app.Application

/** The app's Application, for code that has no context of its own at hand. CyleMexApp sets it first thing. */
object ContextHolder {
    lateinit var application: Application
}
