/*
 * Holds the state for a category-filtered short-drama feed and exposes it through Rx subjects: the
 * BehaviorSubjects replay their latest value to new subscribers, while eventSubject reaches only
 * current ones. Construction requests the category list, whose callback fills categoriesSubject,
 * and loads the unfiltered first page. selectCategory rewrites the checked flags in the cached
 * category list, stores the checked entry in selectedCategory and calls loadFeed. loadFeed picks
 * the PSSDK request by that selection and hands results to a FeedListSubjectEmitter.
 */
package app.callbacks

import androidx.lifecycle.ViewModel
import app.home.HomeCategory
import state.CollectLoadResult
import state.EmptyResult
import state.LoadingState
import com.bytedance.sdk.shortplay.api.PSSDK
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ShortPlayViewModel : ViewModel() {
    val categoriesSubject =
        BehaviorSubject.create<Any>()
    val feedSubject =
        BehaviorSubject.create<Any>()
    val stateSubject =
        BehaviorSubject.create<Any>()
    val eventSubject =
        PublishSubject.create<Any>()


    var pageIndex = 1
    val pageSize = 15
    var hasMore = true
    var selectedCategory: HomeCategory? = null
    val currentCategory: HomeCategory?
        get() = selectedCategory
    val disposables = CompositeDisposable()

    init {
        // Only the first content language entry is sent; a null list falls back to the fixed
        // language string.
        val contentLanguages = PSSDK.getContentLanguages()?.get(0) ?: "en,zh-rCN,zh-rTW"
        PSSDK.requestCategoryList(contentLanguages, CategoryListCallback(this))

        loadFeed(false)
    }

    override fun onCleared() {
        reset()
    }

    /**
     * The selection and paging are reset to their initial values and disposables is cleared.
     */
    fun reset() {
        selectedCategory = null
        pageIndex = 1
        hasMore = true
        disposables.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun selectCategory(categoryId: Int) {

        // Here -1 means clear the selection, unlike the list position used below; every entry is
        // unchecked and no feed reload is issued.
        if (categoryId == -1) {
            selectedCategory = null
            (categoriesSubject.value as CollectLoadResult<*>?)?.let { categoryResult ->
                (categoryResult.data as List<HomeCategory>?)?.let { listResult ->
                    val categoryDataList =
                        listResult.map { category -> HomeCategory.copyWithChecked(category, false) }
                    categoriesSubject.onNext(
                        CollectLoadResult(
                            EmptyResult,
                            categoryDataList
                        )
                    )
                }
            }

            return
        }
        (categoriesSubject.value as CollectLoadResult<*>?)?.let { categoryResult ->
            (categoryResult.data as List<HomeCategory>?)?.let { listResult ->
                val categoryDataList = listResult.mapIndexed { index, category ->
                    if (index == categoryId) {
                        HomeCategory.copyWithChecked(category, !category.checked)
                    } else {
                        HomeCategory.copyWithChecked(category, false)
                    }
                }
                selectedCategory = categoryDataList.firstOrNull { value -> value.checked }
                // selectedCategory is set before this call so the request uses the new choice; the
                // updated categories are emitted afterwards.
                loadFeed()
                categoriesSubject.onNext(
                    CollectLoadResult(
                        EmptyResult,
                        categoryDataList
                    )
                )
            }
        }
    }

    fun loadFeed(loadMore: Boolean = false) {
        pageIndex = 1
        // loadMore only skips the LoadingState emission; the page index is set to 1 either way.
        if (!loadMore) {
            feedSubject.onNext(CollectLoadResult(LoadingState, null))
        }

        val listener = FeedListSubjectEmitter(this)

        val categoryId = selectedCategory
        val loadNextPage = pageIndex
        val pageCount = pageSize
        if (categoryId != null) {
            val id = categoryId.category?.id
            // Sentinel ids route to dedicated requests: -2 to popular dramas, -1 to new dramas,
            // and any other id to a one-element category filter.
            if (id != null && id == -2L) {
                PSSDK.requestPopularDrama(loadNextPage, pageCount, listener)
            } else if (id != null && id == -1L) {
                PSSDK.requestNewDrama(loadNextPage, pageCount, listener)
            } else {
                val categoryIdsList = mutableListOf<Long>()
                categoryIdsList.add(selectedCategory!!.category!!.id)
                PSSDK.requestFeedListByCategoryIds(
                    categoryIdsList, null, loadNextPage, pageCount, listener
                )
            }
        } else {
            PSSDK.requestFeedList(loadNextPage, pageCount, listener)
        }

    }
}
