package cf

import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import io.reactivex.Single
import retrofit2.http.GET

/** The signed-in user's popup configuration for every page. */
interface UserActionApi {
    @GET("v1/popup.user_action")
    fun getUserActionDialogData(): Single<UserActionDialogDataModel>
}
