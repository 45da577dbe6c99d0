/*
 * Declares the Retrofit endpoints as suspend functions. Each takes its full endpoint through @Url,
 * so the path comes from the caller rather than from annotations, and Retrofit converts the body
 * into the declared model.
 */
package com.lanrinor.sdk.api

import com.lanrinor.sdk.model.AnalyticEvent
import com.lanrinor.sdk.model.CountryInternal
import com.lanrinor.sdk.model.DataUsageResponse
import com.lanrinor.sdk.model.PingRequest
import com.lanrinor.sdk.model.PolarJsonToken
import com.lanrinor.sdk.model.Region
import com.lanrinor.sdk.model.RegionResponse
import com.lanrinor.sdk.model.UserInfo
import com.lanrinor.sdk.model.VpnServerResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PolarbearApi {
    @GET
    suspend fun getClosestServersWtObfs(@Url url: String) : VpnServerResponse

    /**
     * country_code and region_id are sent as query parameters appended to the given URL.
     */
    @GET
    suspend fun getCountryServersWtObfs(@Url url: String, @Query("country_code") countryCode: String) : VpnServerResponse

    @GET
    suspend fun getRegionServersWtObfs(@Url url: String, @Query("region_id") regionId: String) : VpnServerResponse

    @GET
    suspend fun getClosestServers(@Url url: String) : RegionResponse



    @GET
    suspend fun getCountryServers(@Url url: String, @Query("country_code") countryCode: String): RegionResponse

    @GET
    suspend fun getRegionServers(@Url url: String, @Query("region_id") regionId: String): RegionResponse

    @GET
    suspend fun getDataUsage(@Url url: String): DataUsageResponse

    @GET
    suspend fun getUser(@Url url: String) : UserInfo

    @GET
    suspend fun getRegions(@Url url: String): List<Region>

    @GET
    suspend fun getAllRegions(@Url url: String) : List<Region>

    @GET
    suspend fun getCountries(@Url url: String): List<CountryInternal>

    /**
     * Returning Response<ResponseBody> leaves status and body to the caller; with a client from
     * PolarOkHttpClient, PolarbearInterceptor has already thrown for non-2xx statuses.
     */
    @POST
    suspend fun pingGateway(@Url url: String, @Body params: PingRequest) : Response<ResponseBody>

    @POST
    suspend fun sendConnectionAnalytics(@Url url: String, @Body analyticEvents: ArrayList<AnalyticEvent>) : Response<ResponseBody>

    /**
     * Returns the raw body unparsed, so the caller decides how to read it.
     */
    @POST
    suspend fun authenticate(@Url url: String, @Body tokenJson: PolarJsonToken) : ResponseBody

    @POST
    suspend fun planChange(@Url url: String) : ResponseBody

    /**
     * Convenience entry that always uses the closest-servers WtObfs endpoint.
     */
    suspend fun getVpnServers(
        url: String
    ) : VpnServerResponse {
        return getClosestServersWtObfs(url)
    }
}
