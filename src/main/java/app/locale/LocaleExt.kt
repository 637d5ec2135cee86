package app.locale

import java.util.Locale
import localeutil.LocaleUtils

/** The app locale this system locale is shown in. */
fun Locale.getReal(): Locale = LocaleUtils.normalize(this)
