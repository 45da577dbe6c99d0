/*
 * Declares the HTTP endpoints for registering and updating this device's push token and for
 * mapping devices to an account user; Retrofit builds the implementation from these annotations.
 * Because each path starts with "/", Retrofit resolves it against the host of the base URL, and
 * any path on the base URL is dropped.
 */
package com.zenrivio.pps.push_notification.cloudservice

import com.zenrivio.pps.push_notification.cloudservice.model.Devices
import com.zenrivio.pps.push_notification.cloudservice.model.PushNotificationRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Interface that contains PPS Device registration/update API with cc.
 */
interface PushNotificationServiceAPI {

    /**
     * Returns the raw Response, so a non-2xx status does not throw here, and callers must check
     * the status themselves.
     */
    @POST("/apps/v1/push-token")
    suspend fun registerPushNotificationToken(@Body model : PushNotificationRequestBody) : Response<ResponseBody>

    /**
     * Same path and body as registration; only the HTTP verb differs.
     */
    @PATCH("/apps/v1/push-token")
    suspend fun updatePushNotificationToken(@Body model: PushNotificationRequestBody) : Response<ResponseBody>

    /**
     * Not suspending: the caller must execute or enqueue the returned Call, and both path values
     * are URL-encoded into the placeholders.
     */
    @PUT("/trek/appinfo-orch/apps/v1/devicemap/accounts/{account-ref-id}/users/{user-ref-id}")
    fun addDevice(@Path("account-ref-id")accountRefID : String,
                  @Path("user-ref-id")userRefID : String,
                  @Body model: Devices) : Call<ResponseBody>
}
