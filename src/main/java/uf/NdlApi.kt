package uf

import group.deny.attribution.core.network.model.NdlDataRespModel
import group.deny.attribution.core.network.request.NdlDataReqModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** Looks up the deferred deep link of an install by its attribution id and device screen. */
interface NdlApi {
    @POST("v1/attribution.ndl_data")
    fun getNdlData(@Body request: NdlDataReqModel): Single<NdlDataRespModel>
}
