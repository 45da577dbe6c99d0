/*
 * Declares the Retrofit HTTP calls for uploading events, fetching update and geo data, and
 * downloading a zip. Each returns a Call that does nothing until it is executed or enqueued.
 */
package com.zenrivio.solnovik.network.core

import com.zenrivio.solnovik.data.update.UpdateConfig
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface ApiService {

    @POST
    fun uploadEvent(
        @Url url: String,
        @HeaderMap requestHeader: HashMap<String, String>,
        @Body json: Any?
    ): Call<ResponseBody>

    @PUT
    fun uploadEventToKong(
        @Url url: String,
        @HeaderMap requestHeader: HashMap<String, String>,
        @Body json: Any?
    ): Call<ResponseBody>

    /**
     * Resolved against the Retrofit base URL; for example, product name abc requests
     * abc/Android/update.json.
     */
    @GET("{product_name}/Android/update.json")
    fun downloadUpdateJsonFile(@Path("product_name") productName: String): Call<UpdateConfig>

    @GET
    fun downloadJsonZip(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchGeoId(@Url url: String): Call<ResponseBody>

}
