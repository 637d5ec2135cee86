// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library), which no registry
// serves: an item that names the view type it is shown with.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
