/*
 * Base activity that rebuilds its context with the app's chosen locale and, unless system font
 * size is followed, a font scale of 1.0. On each resume it warns by toast if the device clock is
 * far from the server's.
 */
package com.cylemex.app

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.novelyouth.app.R
import app.common.ShareHelper
import app.data.AppDataProvider
import java.util.Locale
import kotlin.math.abs

abstract class BaseConfigActivity : AppCompatActivity() {

    /**
     * This has to happen here, before the activity's resources exist, so they are built from the
     * modified configuration. Any exception from Locale.setDefault is ignored, and the locale is
     * still applied to the configuration.
     */
    final override fun attachBaseContext(base: Context) {
        val targetLocale = AppDataProvider.locale
        try {
            Locale.setDefault(targetLocale)
        } catch (e: Exception) { }

        val configuration = base.resources.configuration
        configuration.setLocale(targetLocale)

        val sp = com.bumptech.glide.d.b
        // Defaults to true, so the font scale is left alone unless this value was stored as false.
        val followSys = sp.getBoolean("settings_system_font", true)
        if (!followSys) {
            configuration.fontScale = 1.0f
        }

        base.resources.updateConfiguration(configuration, base.resources.displayMetrics)
        super.attachBaseContext(base.createConfigurationContext(configuration))
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so the toast repeats each time the activity returns while
        // the offset stays out of range. Example: an offset of -301 gives abs 301 > 300 and shows
        // the toast; exactly 300 does not.
        val offset = AppDataProvider.store.userApi.timeSync.timeInfo.value.serverTimeOffset

        // warn when the system clock is too far off the server time
        if (abs(offset) > 300L) {
            ShareHelper.showToast(this, this.getString(R.string.error_wrong_system_time))
        }
    }
}
