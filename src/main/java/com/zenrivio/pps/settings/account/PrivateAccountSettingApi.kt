/*
 * Retrofit interface with one PUT to the same v2 account-settings path as AccountSettingApi,
 * except that the caller supplies the Authorization header value.
 */
package com.zenrivio.pps.settings.account

import com.zenrivio.pps.settings.RequestModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface PrivateAccountSettingApi {

    @PUT("/setting/v2/account/{application_id}/{feature_name}")
    fun putAccountSettingsUsingToken(
        @Path("application_id") appId: String,
        @Path("feature_name") fetureName: String,
        @Body model: RequestModel,
        @Header(value = "Authorization") token: String
    ): Call<Void>
}
