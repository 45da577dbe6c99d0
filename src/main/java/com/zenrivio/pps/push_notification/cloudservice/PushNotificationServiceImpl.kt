package com.zenrivio.pps.push_notification.cloudservice

import android.app.Application
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.bp.messaging.internal.persistance.SharedPrefUtil
import com.zenrivio.pps.push_notification.cloudservice.model.Devices
import com.zenrivio.pps.push_notification.cloudservice.model.PushNotificationRequestBody
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends this device's push token (the one the messaging receiver stored on a new token) under its
 * CSP client id, and maps the device to the account and user.
 */
class PushNotificationServiceImpl @Inject constructor(
    private val pushNotificationServiceApi: PushNotificationServiceAPI,
    private val application: Application,
    private val appStateManager: AppStateManager
) : PushNotificationService {

    companion object {
        private const val TAG = "PushNotificationServiceImpl"
    }

    private fun requestBody(): PushNotificationRequestBody? {
        val token = SharedPrefUtil.getPushToken(application)
        if (token.isNullOrEmpty()) {
            McLog.d(TAG, "no push token yet")
            return null
        }
        return PushNotificationRequestBody(appStateManager.cspClientId, token, application.packageName)
    }

    override fun registerPushNotificationToken(): Flow<Boolean> = flow {
        val body = requestBody()
        emit(body != null && send { pushNotificationServiceApi.registerPushNotificationToken(body) })
    }

    override fun updatePushNotificationToken(): Flow<Boolean> = flow {
        val body = requestBody()
        emit(body != null && send { pushNotificationServiceApi.updatePushNotificationToken(body) })
    }

    private suspend fun send(call: suspend () -> Response<ResponseBody>): Boolean {
        return try {
            val response = call()
            McLog.d(TAG, "push token response: ${response.code()}")
            response.isSuccessful
        } catch (e: IOException) {
            McLog.e(TAG, e, "push token request failed")
            false
        }
    }

    override fun addDevice(accountRefID: String, userRefID: String) {
        pushNotificationServiceApi.addDevice(accountRefID, userRefID, Devices(listOf(appStateManager.cspClientId)))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    McLog.d(TAG, "addDevice response: ${response.code()}")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    McLog.e(TAG, t, "addDevice failed")
                }
            })
    }
}
