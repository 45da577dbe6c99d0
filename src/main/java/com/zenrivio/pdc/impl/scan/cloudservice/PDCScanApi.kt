/*
 * Declares the Retrofit endpoints for listing data brokers, reading user data limits, starting a
 * scan and fetching scan results.
 */
package com.zenrivio.pdc.impl.scan.cloudservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

interface PDCScanApi {

    @GET("/dbm/v1/brokers")
    fun getAllDataBrokers(): Call<GetAllDataBrokersResponseModel>

    @GET("/dbm/v1/user/limits")
    fun getUserDataLimit(): Call<GetUserDataLimitResponseModel>

    /**
     * Each method returns an unexecuted Call, so callers must execute or enqueue it.
     */
    @POST("/dbm/v1/scan")
    fun scan(): Call<ScanResultResponseModel>

    @GET("/dbm/v2/scan")
    fun getScanResult(): Call<GetScanResultResponseModel>
}
