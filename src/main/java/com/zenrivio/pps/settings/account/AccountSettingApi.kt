/*
 * Retrofit interface for reading, writing and deleting account-level settings on a remote service,
 * addressed by application id and feature name. Each method returns an unexecuted Call, so the
 * caller decides whether to run it synchronously or enqueue it.
 */
package com.zenrivio.pps.settings.account

import com.zenrivio.pps.settings.RequestModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AccountSettingApi {

    @GET("/setting/v1/account/{application_id}/{feature_name}")
    fun getAccountSettings(
        @Path("application_id") appId: String,
        @Path("feature_name") fetureName: String
    ): Call<RequestModel>

    /**
     * Writes go to the v2 path, while reads and deletes use v1. The body is the same RequestModel
     * type that the GET returns.
     */
    @PUT("/setting/v2/account/{application_id}/{feature_name}")
    fun putAccountSettings(
        @Path("application_id") appId: String,
        @Path("feature_name") fetureName: String,
        @Body model: RequestModel
    ): Call<Void>

    /**
     * Removes a single setting named in the path, not the whole feature.
     */
    @DELETE("/setting/v1/account/{application_id}/{feature_name}/{setting_name}")
    fun deleteAccountSettings(
        @Path("application_id") appId: String,
        @Path("feature_name") featureName: String,
        @Path("setting_name") settingName:String
    ): Call<Void>
}
