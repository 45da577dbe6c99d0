/*
 * Declares the Retrofit endpoints that read, create, patch and delete one user profile. A read
 * returns a UserProfileResponseModel. The write calls send a UserProfileRequestModel body and
 * return Call<Void>, so only the HTTP status reports their outcome.
 */
package com.zenrivio.pdc.impl.profile.cloudservice

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * Cloud Rest API for PDC User Profile
 */
interface PDCUserProfileApi {

    @GET("/dbm/v1/profile")
    fun getUserProfile(): Call<UserProfileResponseModel>

    /**
     * Create and update go to the v2 path, while get and delete stay on v1.
     */
    @POST("/dbm/v2/profile")
    fun createUserProfile(@Body userProfile: UserProfileRequestModel): Call<Void>

    @PATCH("/dbm/v2/profile")
    fun updateUserProfile(@Body userProfile: UserProfileRequestModel): Call<Void>

    @DELETE("/dbm/v1/profile")
    fun deleteUserProfile(): Call<Void>
}
