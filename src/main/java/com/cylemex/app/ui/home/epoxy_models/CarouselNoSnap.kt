package com.cylemex.app.ui.home.epoxy_models

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

/**
 * Only a three-argument constructor is declared, so callers must pass context, attrs and
 * defStyleAttr themselves.
 */
class CarouselNoSnap(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    Carousel(context, attrs, defStyleAttr) {

    /**
     * Lays the items out in a horizontal [LinearLayoutManager].
     */
    override fun createLayoutManager(): LinearLayoutManager {
        // With reverseLayout false, position 0 sits at the start edge.
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    // No snap helper, so the carousel scrolls freely.
    override fun getSnapHelperFactory() = null

    var itemDecoration: RecyclerView.ItemDecoration? = null
    var snapEnabled: Boolean = false

}
