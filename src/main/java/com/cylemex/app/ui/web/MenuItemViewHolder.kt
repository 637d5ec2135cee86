/*
 * Holds a menu row's icon and title views plus the bundle currently bound to it, and attaches one
 * click listener to the whole row when the holder is created.
 */
package com.cylemex.app.ui.web

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClickDispatcher
import com.appsflyer.R

class MenuItemViewHolder(itemview : View, val onClick : MenuDialogCallback) : RecyclerView.ViewHolder(itemview){
    val iconView: ImageView = itemview.findViewById(R.id.icon)!!
    val titleView: TextView = itemview.findViewById(R.id.title)!!
    /**
     * Stays null until onBindViewHolder assigns the row's bundle.
     */
    var item : Bundle? =null
    init {
        itemview.setOnClickListener(ClickDispatcher(this, 15))
    }
}
