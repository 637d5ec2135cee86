/*
 * Runs the search screen. Edits and editor actions in the text field flow through
 * SearchInputHandler, a hint fragment is placed in the container on creation, and search stacks a
 * result fragment on top. Keywords come from typing, from the intent's data, or from posted
 * HistoryEvent and SearchEvent objects. The activity receives those events only between onResume
 * and onPause, while it is registered on the default EventBus. Depending on the keyword and on
 * whether a result fragment exists, search adds one, updates it with an event, or pops it. The
 * lateinit binding is set in onCreate before any listener or handler reads it.
 */
package com.cylemex.app.ui.search

import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy as ViewModelLazyProperty
import androidx.lifecycle.ViewModelProvider

import app.binding.SearchBarBinding

import com.novelyouth.app.R
import com.google.android.material.datepicker.h_2
import com.cylemex.app.BaseActivity
import com.cylemex.app.MultiMapper
import com.cylemex.app.ui.profile.nickname.CallbackWrapper
import com.cylemex.app.ui.search.hint.SearchHintFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

import app.common.ViewBindings

import org.greenrobot.eventbus.Subscribe as EventHandler
import org.greenrobot.eventbus.EventBus

import group.deny.app.analytics.Analytics

import io.reactivex.disposables.CompositeDisposable

import app.callbacks.ItemFactory as DefaultObject

import org.json.JSONObject

import searchui.SearchResultFragment
import searchui.SearchViewModel

import textbinding.TextViewEditorActionObservable
import textbinding.TextViewTextObservable

@SensorsDataIgnoreTrackAppViewScreen
class SearchActivity : BaseActivity() {

    /**
     * The single constant is reused as the event object. setKeyword changes the one shared KEYWORD
     * instance and returns it, so each post overwrites the keyword an earlier receiver may still
     * hold.
     */
    enum class SearchEvent {
        KEYWORD;

        var keyword: String = ""
            private set

        fun setKeyword(keyword: CharSequence): SearchEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    /**
     * Same shared-instance pattern as SearchEvent; onHistoryEvent receives it.
     */
    enum class HistoryEvent {
        EVENT;

        var keyword: String = ""
            private set

        fun setKeyword(keyword: CharSequence): HistoryEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    private val viewModel: SearchViewModel by ViewModelLazyProperty(
        SearchViewModel::class,
        { viewModelStore },
        DefaultObject(25) as () -> ViewModelProvider.Factory
    )
    private val disposables = CompositeDisposable()
    /**
     * Last trimmed, non-empty text seen by SearchInputHandler, or empty after the field is
     * cleared. It lets repeated equal edits be skipped.
     */
    var keyword: String = ""
    lateinit var binding: SearchBarBinding

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Clear focus when a touch ends outside the search field and its cancel button
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                if (binding.searchView.isFocused) {
                    val decorView = window.decorView as ViewGroup
                    val view = findViewAt(decorView, ev.x.toInt(), ev.y.toInt())
                    if (view != binding.searchView && view != binding.searchViewCancel) {
                        binding.searchView.clearFocus()
                    }
                }
            }
        }
        // The focus check only watches the touch; the event is still dispatched normally to its
        // target.
        return super.dispatchTouchEvent(ev)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with registering in onResume, so event handlers run only while
        // the screen is in the foreground.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        if (binding.searchView.isFocused) {
            ViewBindings.setKeyboardVisible(binding.searchView, true)
        }
    }

    fun clearSearchFocus() {
        if (binding.searchView.isFocused) {
            binding.searchView.clearFocus()
        }
    }

    /**
     * An empty sequence pops the back stack, removing the result fragment. A non-empty one shows
     * both cancel views, sends a tracking event, and then either reuses or creates the result
     * fragment.
     */
    fun search(sequence: CharSequence) {
        val fm = supportFragmentManager
        if (sequence.isNotEmpty()) {
            binding.searchViewCancel.visibility = View.VISIBLE
            binding.root.findViewById<View>(R.id.search_view_cancel_word)?.visibility = View.VISIBLE
            JSONObject().let {
                it.put("keyword", sequence)
                Analytics.sensorsApi?.track("search", it)
            }
            // With a result fragment already present, the new keyword goes out as a SearchEvent
            // instead of adding a second fragment under the same tag.
            if (fm.findFragmentByTag("SearchResultFragment") != null) {
                EventBus.getDefault().post(SearchEvent.KEYWORD.setKeyword(sequence))
            } else {
                val transaction = fm.beginTransaction()
                val fragment: Fragment = SearchResultFragment()
                val args = Bundle(1)
                args.putString("args_keyword", sequence.toString())
                fragment.arguments = args
                transaction.add(R.id.container, fragment, "SearchResultFragment")
                // Adding to the back stack is what lets the empty-keyword branch and the back
                // button remove this fragment again.
                transaction.addToBackStack("SearchResultFragment")
                transaction.commit()
            }
        } else {
            fm.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val d = SearchBarBinding.bind(layoutInflater.inflate(R.layout.activity_search, null, false))
        // binding must be assigned before the listeners below, and the handlers they call, read
        // it.
        binding = d
        setContentView(d.root)
        d.searchViewCancel.setOnClickListener(SearchActionClickListener(this, ACTION_CANCEL))
        d.searchView.requestFocus()
        d.toolbar.setNavigationOnClickListener(SearchActionClickListener(this, ACTION_BACK))
        val textChanges: TextViewTextObservable = TextViewTextObservable(d.searchView as TextView)
        disposables.add(
            textChanges.doOnNext(
                CallbackWrapper(SearchInputHandler(this, ACTION_TEXT_CHANGE), 9)
            ).subscribe()
        )
        disposables.add(
            TextViewEditorActionObservable(d.searchView, MultiMapper(8)).doOnNext(
                CallbackWrapper(SearchInputHandler(this, ACTION_ENTER), 10)
            ).subscribe()
        )
        d.searchView.setOnFocusChangeListener(h_2(this, 3))
        val fm = supportFragmentManager
        val hint = fm.findFragmentByTag("SearchHintFragment")
        val transaction = fm.beginTransaction()
        // Re-attach an existing hint fragment, otherwise add a new one
        if (hint != null) {
            transaction.attach(hint)
        } else {
            transaction.add(R.id.container, SearchHintFragment(), "SearchHintFragment")
        }
        transaction.commit()
        d.searchView.requestFocus()

        // A launch URI such as one with ?keyword=abc fills the field with "abc", puts the cursor
        // after its 3 characters, searches at once and drops focus.
        intent.data?.run {
            val keyword = getQueryParameter("keyword")
            val section = getQueryParameter("section")
            if (keyword != null) {
                d.searchView.setText(keyword)
                d.searchView.setSelection(keyword.length)
                search(keyword)
                d.searchView.clearFocus()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing ends the text and editor-action subscriptions made in onCreate.
        disposables.clear()
    }

    @EventHandler
    fun onHistoryEvent(event: HistoryEvent) {
        // The search runs before the text is set, then focus and keyboard are dropped so the
        // results stay visible.
        search(event.keyword)
        binding.searchView.clearFocus()
        ViewBindings.setKeyboardVisible(binding.searchView, false)
        binding.searchView.setText(event.keyword)
        binding.searchView.setSelection(event.keyword.length)
    }

    @EventHandler
    fun onReceiveKeyword(event: SearchEvent) {
        // Also reached by this activity's own posts from search, which write the same keyword back
        // into the field.
        binding.searchView.setText(event.keyword)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The home item triggers back, yet the result still comes from super and the menu tap is
        // tracked.
        val res = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return res
    }
}
