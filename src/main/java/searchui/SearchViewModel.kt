/*
 * Runs searches through PSSDK and publishes their states on two BehaviorSubjects that
 * SearchResultFragment observes. search resets the page and the collected book list, emits
 * Loading, then asks for page 1 with SearchNextPageListener. That listener writes hasMore and
 * loadedBooks and emits on pagedResults.
 */
package searchui

import androidx.lifecycle.ViewModel
import app.home.HomeFeedData
import com.bytedance.sdk.shortplay.api.PSSDK
import group.deny.app.analytics.Analytics
import com.cylemex.app.ui.search.hint.SearchHintRunnable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject as c_2
import state.CollectLoadResult
import state.Loading
import app.config.AppConfig

class SearchViewModel(val repository: AppConfig) : ViewModel() {

        private val disposables = CompositeDisposable()
        var keyword = ""
        /**
         * Result listeners write this value, and the fragment's handler reads it.
         */
        var hasMore = true
        var page = 1
        val pageSize = 15

        fun search(keyword: String) {
            this.keyword = keyword
            page = 1
            // The list is cleared before the request, so the new keyword's results build from an
            // empty list.
            loadedBooks.clear()
            pagedResults.onNext(CollectLoadResult(Loading, null))
            PSSDK.searchDrama(keyword, true, page, pageSize, SearchNextPageListener(this))
            // The keyword joins the search history (SearchHintRunnable's else kind saves it).
            Schedulers.io().scheduleDirect(SearchHintRunnable(3, this, keyword))
            Analytics.mFbLogger.logEventSafe("fb_mobile_search")
            Analytics.mAnalytics.tracker.logEvent(null, "search")
        }

        override fun onCleared() {
            disposables.clear()
        }

        /**
         * A BehaviorSubject keeps its latest value and replays it to each new subscriber, so a
         * fragment that subscribes after search() still gets it.
         */
        val pagedResults: c_2<CollectLoadResult<List<HomeFeedData>>> = c_2.create()
        val searchResults: c_2<CollectLoadResult<List<HomeFeedData>>> = c_2.create()
        /**
         * Pages are appended here and the whole list is emitted each time.
         */
        val loadedBooks = ArrayList<HomeFeedData>()
    }
