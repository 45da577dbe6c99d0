/*
 * Retrofit GET for the VPN token: the three arguments become the device_id, productid and
 * country_code query parameters, and the JSON is parsed into ResponseModel.
 */
package com.zenrivio.vpn.provider.cloudservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface VPNTokenApi {
    @GET("/feature/safeconnect/v1/vpntoken")
    fun getVPNToken(
        @Query("device_id") deviceId: String, @Query("productid") productId: String,
        @Query("country_code") countryCode: String
    ): Call<ResponseModel>
}
