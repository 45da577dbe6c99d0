/*
 * Retrofit interface that maps each SMB cloud operation to an HTTP endpoint. Every path starts
 * with a slash, so Retrofit resolves it against the host root of the base URL. All methods but
 * sendState return a Call that the caller must enqueue or execute. sendState is a suspend function
 * that returns the raw Response directly.
 */
package com.android.mcafee.smb.cloudservice

import com.android.mcafee.smb.cloudservice.model.AccountDetailsResponseModel
import com.android.mcafee.smb.cloudservice.model.CommandResponseModel
import com.android.mcafee.smb.cloudservice.model.CommandStatusRequestModel
import com.android.mcafee.smb.cloudservice.model.CommandStatusResponseModel
import com.android.mcafee.smb.cloudservice.model.SMBResponseData
import com.android.mcafee.smb.cloudservice.model.StateRequestModel
import com.android.mcafee.smb.cloudservice.model.UserDetailsResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface SMBServiceAPI {
    @GET("/subscription/v2/details")
    fun getSMBStatus(): Call<SMBResponseData>

    @GET("/account/v2/details")
    fun getAccountDetails(): Call<AccountDetailsResponseModel>

    @GET("/user/v1/details")
    fun getUserDetails(): Call<UserDetailsResponseModel>

    /**
     * When source is null, Retrofit leaves the query parameter out of the URL entirely.
     */
    @GET("/sb/v1/command")
    fun getCommands(
        @Query("source") source: String?
    ): Call<CommandResponseModel>

    /**
     * Returns the raw ResponseBody rather than a model, so the caller checks the status code and
     * content itself.
     */
    @POST("/sb/v1/feature/status")
    suspend fun sendState(@Body model: StateRequestModel): Response<ResponseBody>

    @PATCH("/sb/v1/command/status")
    fun sendCommandStatus(@Body model: CommandStatusRequestModel): Call<CommandStatusResponseModel>
}
