/*
 * Shows images full screen in a swipeable pager with a row of dot indicators. showImages starts it
 * with the image strings in the thumb extra and the start index in position. onCreate builds the
 * pager from those strings, adds one dot per image with the first drawn selected, attaches a page
 * change listener, then moves to the start index; the toolbar up button goes back.
 */
package com.cylemex.app.ui.feedback.preview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import com.novelyouth.app.R
import com.cylemex.app.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import pager.PreviewPageChangeListener
import pager.PreviewPagerAdapter

@SensorsDataIgnoreTrackAppViewScreen
class PreviewActivity : BaseActivity() {

    private lateinit var mViewToolbar: Toolbar

    lateinit var mViewPreview: PhotoViewPager

    lateinit var mIndicatorContainer: LinearLayoutCompat

    /**
     * Both are created only when at least one image was passed, and are shared by every indicator
     * view.
     */
    lateinit var mDefault: GradientDrawable
    lateinit var mSelected: GradientDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)

        mViewToolbar = findViewById<Toolbar>(R.id.toolbar)!!
        mViewToolbar.also {
            setSupportActionBar(it)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = ""
            }
        }

        // A missing thumb extra becomes an empty array, giving an empty pager and no indicators.
        val images = intent.getStringArrayExtra("thumb") ?: emptyArray()
        val position = intent.getIntExtra("position", DEFAULT_INDEX)

        mViewPreview = findViewById<PhotoViewPager>(R.id.preview_page)!!
        mViewPreview.apply {
            adapter = PreviewPagerAdapter(supportFragmentManager, images)
            addOnPageChangeListener(PreviewPageChangeListener(this@PreviewActivity))
        }

        val indicatorCount = images.size
        if (indicatorCount > 0) {
            mIndicatorContainer = findViewById<LinearLayoutCompat>(R.id.preview_indicator)!!
            val size = dpToPx(8)
            mDefault = GradientDrawable().apply {
                setSize(size, size)
                setColor(Color.parseColor("#4dffffff"))
                // A radius as large as the side makes each square dot draw as a circle.
                cornerRadius = size.toFloat()
            }
            mSelected = GradientDrawable().apply {
                setSize(size, size)
                setColor(ContextCompat.getColor(this@PreviewActivity, R.color.white))
                cornerRadius = size.toFloat()
            }

            for (i in 0 until indicatorCount) {
                val imageView = ImageView(this)
                // The first dot is drawn selected; the start position reaches the pager only after
                // all dots exist.
                imageView.setImageDrawable(if (i == 0) mSelected else mDefault)
                // 2dp on each side leaves 4dp between neighbouring dots.
                imageView.setPadding(dpToPx(2), 0, dpToPx(2), 0)

                mIndicatorContainer.addView(imageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

        // Set only once the adapter is attached, so the pager has pages to move to.
        mViewPreview.currentItem = position
    }

    /**
     * The up button goes back, and the item still goes to the superclass and is recorded by the
     * analytics helper on every call.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 2dp gives 5.5 + 0.5 = 6.0, so 6px, and 8dp
     * gives 22.5, so 22px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        const val DEFAULT_INDEX = 0

        /** Shows images full screen, starting at position. */
        @JvmStatic
        fun showImages(context: Context, images: Array<String>, position: Int) {
            context.startActivity(
                Intent(context, PreviewActivity::class.java)
                    .putExtra("thumb", images)
                    .putExtra("position", position)
            )
        }
    }
}
