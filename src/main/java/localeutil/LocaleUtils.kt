package localeutil

import java.util.Locale

/** The app's language choices: English, simplified and traditional Chinese. */
object LocaleUtils {
    /** Maps a system locale onto the app locale it is shown in. */
    @JvmStatic
    fun normalize(locale: Locale): Locale = when {
        locale.language != "zh" -> Locale.US
        locale.script == "Hant" || locale.country == "TW" || locale.country == "HK" || locale.country == "MO" ->
            Locale.TRADITIONAL_CHINESE
        else -> Locale.SIMPLIFIED_CHINESE
    }

    /** The content section the server lists dramas under; the drama section serves every language. */
    @JvmStatic
    fun sectionId(locale: Locale): Int = 53
}
