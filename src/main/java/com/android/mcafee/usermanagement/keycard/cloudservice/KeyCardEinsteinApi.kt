package com.android.mcafee.usermanagement.keycard.cloudservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * This interface holds the API available in KeyCardEinsteinApi.
 */
interface KeyCardEinsteinApi {

    /**
     * The leading slash makes the path absolute, so any path segment in the einstein base URL is
     * replaced, not appended to.
     */
    @GET("/provision/v1/download")
    fun getDownloadDetails(
        @Query("locale") locale: String
    ): Call<KeyCardEinsteinResponse>
}
