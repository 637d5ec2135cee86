/*
 * Receives the category list result from PSSDK and publishes it to the view model's
 * categoriesSubject as a CollectLoadResult. Success always puts two sentinel entries first, Hot
 * with id -2 and New with id -1, ahead of the returned categories.
 */
package app.callbacks

import app.home.HomeCategory
import state.CollectLoadResult
import state.EmptyResult
import state.ErrorDetail
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

class CategoryListCallback(val viewModel: ShortPlayViewModel) :
    PSSDK.CategoryListResultListener {

    override fun onSuccess(categoryListResult: PSSDK.FeedListLoadResult<ShortPlay.ShortPlayCategory>?) {
        val homeCategories = mutableListOf<HomeCategory>()
        homeCategories.add(0, HomeCategory(ShortPlay.ShortPlayCategory(-2, "Hot")))
        homeCategories.add(1, HomeCategory(ShortPlay.ShortPlayCategory(-1, "New")))
        // A null result still emits the two sentinels, so the list is never empty on success.
        categoryListResult?.let {
            homeCategories.addAll(it.dataList.map { category -> HomeCategory(category) })
        }
        viewModel.categoriesSubject.onNext(
            CollectLoadResult(
                EmptyResult,
                homeCategories,
            )
        )
    }

    override fun onFail(errorInfo: PSSDK.ErrorInfo?) {
        viewModel.categoriesSubject.onNext(
            CollectLoadResult(
                ErrorDetail(errorInfo?.code ?: 0, errorInfo?.msg ?: "error"),
                null
            )
        )
    }
}
