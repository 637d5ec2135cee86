package app.core

import com.cylemex.app.CyleMexApp

/**
 * The base of the app's object holders: it keeps the application they were made for.
 */
open class BaseComponent(@JvmField val context: CyleMexApp)
