/*
 * Shows ExternalWebFragment over the whole content area, using a URL taken from a deep link's
 * "url" query parameter or else from the "url" extra. The fragment is added once under the tag
 * "ExternalWebFragment", and activity results are sent on to it by that tag. That URL's own query
 * parameters decide whether the title bar shows and which source_book_id is passed.
 */
package com.cylemex.app.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.commit
import android.content.Context
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
public class ExternalWebActivity : BaseActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentByTag("ExternalWebFragment")
        if (fragment != null && fragment is ExternalWebFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = supportFragmentManager.findFragmentByTag("ExternalWebFragment")
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a duplicate.
        if (fragment != null && fragment.isAdded) {
            return
        }
        // A missing URL becomes an empty string instead of null.
        val url = intent.data.let { uri -> if (uri == null) intent.getStringExtra("url") else uri.getQueryParameter("url") }.orEmpty()
        //titlebar=hide
        val titlebar = Uri.parse(url).getQueryParameter("titlebar")

        val source_book_id = Uri.parse(url).getQueryParameter("source_book_id")
        supportFragmentManager.commit {
            // Only titlebar=hide hides the bar, and a missing book id becomes "0", so
            // "...?titlebar=hide&source_book_id=42" gives newInstance(url, "42", false).
            add(android.R.id.content, ExternalWebFragment.newInstance(url, source_book_id ?: "0", titlebar != "hide"), "ExternalWebFragment")
        }
    }

    companion object {
        /** Intent flags of a web page opened from inside the app: none. */
        const val DEFAULT_FLAG = 0

        /** Opens url in this screen. */
        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, ExternalWebActivity::class.java).putExtra("url", url).addFlags(DEFAULT_FLAG))
        }
    }
}
