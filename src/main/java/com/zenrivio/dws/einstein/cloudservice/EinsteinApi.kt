/*
 * Declares the Retrofit endpoints for assets, the one-time breach scan, breach history and breach
 * detail, and each returns an unexecuted Call that the caller must execute or enqueue. Every path
 * starts with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * that URL carries. Some methods share a path and differ only in verb, body type or response type.
 */
package com.zenrivio.dws.einstein.cloudservice

import com.zenrivio.dws.einstein.data.AddAssetRequest
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetLimitResponse
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.BreachCountRequest
import com.zenrivio.dws.einstein.data.BreachCountResponse
import com.zenrivio.dws.einstein.data.BreachDetailRequest
import com.zenrivio.dws.einstein.data.BreachDetailResponse
import com.zenrivio.dws.einstein.data.PrivateBreachRequest
import com.zenrivio.dws.einstein.data.RemediationRequest
import com.zenrivio.dws.einstein.data.RequestOTPResponse
import com.zenrivio.dws.einstein.data.UpdateAssetRequest
import com.zenrivio.dws.einstein.data.breachhistory.BreachHistoryResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EinsteinApi {

    // region Asset

    @POST("/identity/v3/assets")
    fun addAsset(@Body addAssetRequest: AddAssetRequest): Call<Asset>

    /**
     * Uses the same v2 path as updateAsset and getAsset but with POST, and it answers with a
     * RequestOTPResponse instead of an Asset.
     */
    @POST("/identity/v2/assets")
    fun requestOTPForAddAsset(@Body addAssetRequest: AddAssetRequest): Call<RequestOTPResponse>

    @PATCH("/identity/v2/assets")
    fun updateAsset(@Body updateAssetRequestModel: UpdateAssetRequest): Call<Asset>

    /**
     * Retrofit leaves out a query parameter whose value is null, so calling with the defaults
     * sends no filter at all.
     */
    @GET("/identity/v2/assets")
    fun getAsset(@Query("monitored") monitored: String? = null, @Query("type") type: String? = null): Call<AssetResponse>

    /**
     * Retrofit URL-encodes publicId before it places the value in the path segment.
     */
    @DELETE("/identity/v2/assets/{publicId}")
    fun deleteAsset(@Path("publicId") publicId: String): Call<Asset>

    @GET("/identity/v1/assets/limits")
    fun getAssetLimit(): Call<AssetLimitResponse>
    // endregion

    // region Dashboard

    @POST("/identity/v1/one-time-scan")
    fun getBreachCount(@Body breachCountRequest: BreachCountRequest): Call<BreachCountResponse>

    //endregion

    // region Breach List

    @GET("/identity/v1/breaches")
    fun getBreachHistory(@Query("page") page: String): Call<BreachHistoryResponse>

    // endregion

    // region Breach Detail

    @GET("/identity/v1/breaches/detail")
    fun getBreachDetail(
        @Query("breach_ref_id") breachRefId: String,
        @Query("asset_public_id") assetPublicId: String,
        @Query("locale") locale: String
    ): Call<BreachDetailResponse>

    /**
     * Shares its path and verb with getPrivateBreachDetail; only the body type sent and the
     * response type parsed differ.
     */
    @POST("/identity/v2/breaches/detail/private")
    fun requestOTPForPrivateBreach(
        @Body request: PrivateBreachRequest
    ): Call<RequestOTPResponse>

    @POST("/identity/v2/breaches/detail/private")
    fun getPrivateBreachDetail(
        @Body remediationRequest: BreachDetailRequest
    ): Call<BreachDetailResponse>

    /**
     * Void means the response body is not parsed, so the outcome can only be read from the HTTP
     * status.
     */
    @POST("/identity/v1/breaches/status")
    fun remediateBreach(
        @Body remediationRequest: RemediationRequest
    ): Call<Void>
    // endregion

}
