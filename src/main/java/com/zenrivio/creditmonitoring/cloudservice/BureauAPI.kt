/*
 * Fetches a report as raw text from a full URL supplied per call.
 */
package com.zenrivio.creditmonitoring.cloudservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface BureauAPI {

    @GET
    fun getReport(@Url url: String): Call<String>
}
