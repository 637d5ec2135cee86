package api

import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The popups of one page, fetched when the page is flagged to fetch them: position to detail. */
interface PopActionApi {
    @GET("v1/popup.page_actions")
    fun getPopActions(@Query("page") page: String): Single<Map<String, UserActionPopActionDetailModel>>
}
