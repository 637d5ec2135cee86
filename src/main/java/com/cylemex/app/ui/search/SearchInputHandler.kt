/*
 * Reacts to the search field for SearchActivity. ACTION_TEXT_CHANGE keeps the cancel views and the
 * activity's keyword in step with the trimmed text. Any other code runs a search with the field's
 * current text and drops focus.
 */
package com.cylemex.app.ui.search

import android.view.View
import com.novelyouth.app.R

internal const val ACTION_TEXT_CHANGE = 0
internal const val ACTION_ENTER = 1

class SearchInputHandler(
        val activity: SearchActivity,
        val action: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (action) {
            ACTION_TEXT_CHANGE -> {
                // Trimming makes " ab " and "ab" the same keyword: the second of these edits finds
                // activity.keyword equal and changes nothing.
                val sequence = (it as CharSequence).trim()
                if (sequence.isNotEmpty()) {
                    if (activity.keyword != sequence.toString()) {
                        activity.binding.searchViewCancel.visibility = View.VISIBLE
                        activity.binding.root.findViewById<View>(R.id.search_view_cancel_word)?.visibility = View.VISIBLE
                        activity.keyword = sequence.toString()
                    }
                    return
                }
                activity.keyword = ""
                activity.binding.searchViewCancel.visibility = View.GONE
                activity.binding.root.findViewById<View>(R.id.search_view_cancel_word)?.visibility = View.GONE
            }
            else -> {
                // A null text becomes "", which makes search pop the result fragment.
                activity.search(activity.binding.searchView.text ?: "")
                activity.binding.searchView.clearFocus()
            }
        }

    }

}
