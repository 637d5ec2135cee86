/*
 * Shows a help screen with a toolbar, two actions and an embedded web page of help topics. One
 * action opens FeedBackListActivity through ActivityHost and the other shows a FeedbackDialog. An
 * ExternalWebFragment is placed in the container to show the help list. The activity also gives
 * the analytics auto-tracker its screen name and title property.
 */
package com.cylemex.app.ui.help

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import app.binding.FeedbackBinding
import com.novelyouth.app.R
import com.cylemex.app.BaseActivity
import com.cylemex.app.ui.web.ExternalWebFragment
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject

class FeedBackActivity : BaseActivity(), ScreenAutoTracker {
    companion object {
        const val defaultCode = 0
    }

    override fun getScreenUrl(): String = FeedBackActivity::class.java.canonicalName
    /**
     * The dollar sign is escaped, so the key is the literal text "$title" rather than a string
     * template.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().put("\$title", "help_center")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit. It must be set here, before any listener or onOptionsItemSelected
        // reads it, or the access throws.
        mBinding =
            FeedbackBinding.bind(layoutInflater.inflate(R.layout.activity_feed_back, null, false))
        setContentView(mBinding.root)

        mBinding.toolbar.title = getString(R.string.title_feed_back)

        mBinding.toolbar.setNavigationOnClickListener { finish() }

        mBinding.feedbackActionMine.setOnClickListener {
            ActivityHost.launchActivity(
                context = it.context,
                activityClass = FeedBackListActivity::class.java
            )
        }

        mBinding.feedbackAction.setOnClickListener {
            FeedbackDialog().show(supportFragmentManager, "FeedbackDialog")
        }

        //问题列表
        val fragment: ExternalWebFragment = ExternalWebFragment.newInstance(
            "https://h5.help.example/v1/h5/common/helpCenter.html",
            "0",
            false
        )

        // replace swaps out any fragment the manager restored into the container after recreation,
        // so only one web fragment is shown.
        supportFragmentManager.commit {
            replace(R.id.container, fragment)
        }
    }

    lateinit var mBinding: FeedbackBinding
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the activity, but the event still goes to super and its return
        // value is used.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
