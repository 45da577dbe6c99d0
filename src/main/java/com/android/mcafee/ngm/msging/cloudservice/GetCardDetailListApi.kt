/*
 * Retrofit endpoints posting a JSON body to the v1 and v2 card paths, returning Calls for callers
 * to run.
 */
package com.android.mcafee.ngm.msging.cloudservice

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GetCardDetailListApi {
    @POST("/api/v1/cards/from-current-context")
    fun getCardDetailList(@Body model: RequestModel): Call<ResponseModel>

    @POST("/api/v2/cards/from-current-context")
    fun getCardDetailListV2(@Body model: RequestModelV2): Call<ResponseModelV2>
}
