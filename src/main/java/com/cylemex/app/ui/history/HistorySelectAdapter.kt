/*
 * Binds DramaDetail history entries to rows showing a title, update time, watch progress, a cover
 * and a checkbox. Checkbox state comes from selectedIds, keyed by the shortPlay id. Checkbox
 * visibility follows selectionMode. resetSelection empties both id sets, publishes 0 on
 * selectionSubject and rebinds every row, so the checkboxes match the cleared state.
 */
package com.cylemex.app.ui.history

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.novelyouth.app.R
import app.drama.DramaDetail
import image.ImageLoadOptions as GlideOption
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistorySelectAdapter : BaseQuickAdapter<DramaDetail, BaseViewHolder>(mutableListOf()) {
    var selectionMode = false
    val selectedIds = ArraySet<Long>()
    val pendingIds = ArraySet<Int>()

    /**
     * A BehaviorSubject keeps its latest value and replays it to each new subscriber.
     */
    val selectionSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    fun resetSelection() {
        selectedIds.clear()
        pendingIds.clear()

        selectionSubject.onNext(0)

        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: DramaDetail) {
        val data = item.shortPlay
        helper.setText(R.id.history_item_book_name, data.title)
            .setText(
                R.id.history_item_book_time, SimpleDateFormat(
                    mContext.getString(R.string.datetime_format_seconds), Locale.ENGLISH
                ).format(Date(item.updateTime))
            )
            .setChecked(
                R.id.history_item_book_checkbox,
                selectedIds.contains(data.id)
            )
            .setVisible(R.id.history_item_book_checkbox, selectionMode)


        // Only true shows the all-watched text. Any other value shows progress: for index 3 of
        // total 10, the format receives 3 and 10.
        helper.setText(
            R.id.history_item_book_chapter, when (item.hasEnded) {
                true -> mContext.getString(R.string.drama_all_watched)
                else -> mContext.getString(R.string.drama_watch_progress, item.index, data.total)
            }
        ).setTextColor(
            R.id.history_item_book_chapter, when (item.hasEnded) {
                // Colors are ARGB hex: translucent white for finished entries, opaque red for
                // entries in progress.
                true -> Color.parseColor("#66FFFFFF")
                else -> Color.parseColor("#FFFF243B")
            }
        )

        val imageView = helper.getView<ImageView>(R.id.history_item_book_cover)

        // Glide shows the placeholder while loading and the default cover if the load fails.
        Glide.with(mContext)
            .load(data.coverImage)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(GlideOption.defaults())
            .into(imageView)

    }

    /**
     * Header views come before the data rows, so the header count is subtracted. A position inside
     * the header would give a negative index and throw.
     */
    override fun getItem(position: Int): DramaDetail =
        mData[position - headerLayoutCount]

    /**
     * Every view type uses the same row layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = createBaseViewHolder(parent, R.layout.item_history_list)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each position is bound directly through convert, using the header-adjusted item.
        convert(holder, getItem(position))
    }

}
