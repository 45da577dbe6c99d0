package com.android.mcafee.activation.productfeature.cloudservice

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 *  [PFCApi] provides APIs needed to fetch the product feature catalog
 */

interface PFCApi {
    /**
     * This method used for getting Product Feature Catalog Data
     */
    @POST("/features/v1/catalog-product-features/{application_id}")
    fun getProductFeatureCatalog(
        @Path("application_id") applicationId: String, @Body request: PFCRequestModel
    ): Call<ResponseBody>
}
