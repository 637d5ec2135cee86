/*
 * Backs a horizontal menu list with a plain list of Bundles, one per row. Each row loads its
 * bundle's "icon" string into the image with Glide and shows its "title" string as text. Every row
 * inflates external_web_menu_item and shares the single click callback passed to the adapter.
 */
package com.cylemex.app.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.novelyouth.app.R

class MenuAdapter(val onClick : MenuDialogCallback): RecyclerView.Adapter<MenuItemViewHolder>() {

    /**
     * Filled from outside; a caller that changes this list must call notifyDataSetChanged itself,
     * as MenuDialogCallback does.
     */
    val items = ArrayList<Bundle>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val item = items[position]
        // Overwrites any bundle left on a recycled holder, so the holder always refers to the row
        // now shown.
        holder.item = item
        val iconView = holder.iconView
        Glide.with(iconView).load(item.getString("icon")).into(iconView)
        val title = item.getString("title")
        holder.titleView.text = title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.external_web_menu_item, parent, false)
        return MenuItemViewHolder(view,onClick)
    }

}
