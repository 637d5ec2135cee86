package com.cylemex.app.ui.collect

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

/** The load-more footer of the popular dramas shown when nothing is collected. */
class CollectLoadMoreView : SimpleLoadMoreView()
