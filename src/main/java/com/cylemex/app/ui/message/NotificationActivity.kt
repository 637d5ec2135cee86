/*
 * Hosts NotificationFragment and turns deep links into a typed launch. A path matching
 * /notification/<segment> relaunches this activity with a "type" extra and finishes. A fresh start
 * adds the fragment under the tag "NotificationFragment", with defaultType as its argument. Back
 * press looks up that tag to return the fragment's type as a result.
 */
package com.cylemex.app.ui.message

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.novelyouth.app.R
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class NotificationActivity : BaseActivity() {

    val defaultType by lazy(androidx.work.impl.o_2(this, 9))

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("NotificationFragment")
        if (fragment != null && fragment is NotificationFragment) {
            // The result is set only once the fragment has loaded and its type is not 2. With no
            // fragment under that tag, back does nothing here because super is not called.
            if (fragment.hasLoaded && fragment.type != 2) {
                fragment.requireActivity().setResult(2020, Intent().apply {
                    putExtra("type", fragment.type)
                })
            }
            fragment.requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)

        // Parse deep link
        intent.data?.let { uri ->
            val matcher = "/notification/([^/]+)".toRegex().toPattern().matcher(uri.path ?: "")
            if (matcher.find()) {
                // "/notification/comment" gives 3, and an unknown segment such as
                // "/notification/news" gives 2.
                val typeValue = when (matcher.group(1)) {
                    "system" -> 1
                    "writer" -> 5
                    "comment" -> 3
                    "follow" -> 4
                    else -> 2
                }
                // The deep link starts a second instance carrying the type. This instance then
                // finishes without adding its own fragment.
                startActivity(Intent(this@NotificationActivity, NotificationActivity::class.java).apply {
                    putExtra("type", typeValue)
                })
                // The relaunch Intent carries no data, so the new instance skips this block
                // instead of looping.
                finish()
                return
            }
        }

        // After recreation the fragment manager restores the fragment itself, so adding another
        // would duplicate it.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(
            android.R.id.content,
            NotificationFragment().apply {
                arguments = bundleOf("type" to (defaultType as Number).toInt())
            },
            "NotificationFragment"
        )
        transaction.commit()
    }
}
