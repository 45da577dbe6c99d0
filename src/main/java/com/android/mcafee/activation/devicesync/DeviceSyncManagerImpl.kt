package com.android.mcafee.activation.devicesync

import android.app.Application
import com.android.mcafee.activation.common.DeviceUtils
import com.android.mcafee.activation.devicesync.cloudservice.DeviceSyncApi
import com.android.mcafee.activation.devicesync.cloudservice.RequestModelV2
import com.android.mcafee.activation.devicesync.cloudservice.ResponseModelV2
import com.android.mcafee.activation.devicesync.events.EventDeviceSyncFailure
import com.android.mcafee.activation.devicesync.events.EventDeviceSyncSuccess
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.scheduler.ScheduledRefresh
import com.android.mcafee.activation.scheduler.ScheduledRefreshHandler
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends this device's details and the setup state of its features to the device service. Every
 * answer of the service is published as EventDeviceSyncSuccess with the HTTP code and whether the
 * device was accepted; a call that gets no answer is published as EventDeviceSyncFailure. The next
 * sync is scheduled after the ttl (seconds) the service returns.
 */
class DeviceSyncManagerImpl(
    private val mApplication: Application,
    private val service: DeviceSyncApi,
    private val externalDataProvider: ExternalDataProvider,
    private val mAppStateManager: AppStateManager,
    private val permissionUtils: PermissionUtils,
    private val mLedgerManager: LedgerManager
) : DeviceSyncManager, ScheduledRefresh {

    companion object {
        private const val TAG = "DeviceSyncManagerImpl"
        private const val ONE_DAY_IN_SECONDS = 86400L
    }

    override val notificationKey: String
        get() = "device_sync"

    override fun execute(listener: ScheduledRefresh.OnSyncListener) {
        syncDevice(false, listener)
    }

    override fun syncDevice(launchLicenseCheck: Boolean, listener: ScheduledRefresh.OnSyncListener?) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(TAG, "syncDevice No network")
            Command.publish(EventDeviceSyncFailure("-1", "No Internet"))
            listener?.onSyncFailed("-1", "No Internet")
            return
        }
        val cspClientId = externalDataProvider.getCSPClientId()
        if (cspClientId.isNullOrEmpty()) {
            McLog.w(TAG, "syncDevice: cspClientId is empty")
            reportFailure("", "Invalid Input in client", "", "", listener)
            return
        }
        listener?.onSyncProgress()
        val request = buildRequest()
        val agent = if (mAppStateManager.isChildFlow) "m1ac" else "M1A"
        service.deviceSyncV2(agent, cspClientId, request).enqueue(object : Callback<ResponseModelV2> {
            override fun onResponse(call: Call<ResponseModelV2>, response: Response<ResponseModelV2>) {
                val code = response.code()
                McLog.d(TAG, "syncDevice response code:$code")
                mAppStateManager.deviceSyncResponseCode = code
                if (response.isSuccessful) {
                    externalDataProvider.setDeviceAdded(true)
                    scheduleNextSync(response.body()?.ttl)
                    Command.publish(EventDeviceSyncSuccess(code, true, launchLicenseCheck))
                    listener?.onSyncSuccess()
                } else {
                    val message = response.errorBody()?.string() ?: response.message()
                    OkhttpUtils.closeErrorBody(response.errorBody())
                    Command.publish(EventDeviceSyncSuccess(code, false, launchLicenseCheck))
                    listener?.onSyncFailed(code.toString(), message)
                    publishError(code.toString(), message, Gson().toJson(request), call.request().url.toString())
                }
            }

            override fun onFailure(call: Call<ResponseModelV2>, t: Throwable) {
                reportFailure("", t.message ?: "Internet Failure", Gson().toJson(request),
                    call.request().url.toString(), listener)
            }
        })
    }

    private fun buildRequest(): RequestModelV2 {
        val phoneNumber = mAppStateManager.phoneNumber
        return RequestModelV2(
            device_name = externalDataProvider.getMachineName(),
            device_type = externalDataProvider.getDeviceType(),
            device_os = externalDataProvider.getDeviceOs(),
            device_os_version = DeviceUtils.getOSAPILevel(),
            device_model = DeviceUtils.sanitizeValue(DeviceUtils.getModel()),
            device_brand_name = DeviceUtils.sanitizeValue(DeviceUtils.getManufacturerName()),
            device_hardware_id = externalDataProvider.getHardwareId(),
            device_number = phoneNumber.ifEmpty { null },
            oobe_data = null,
            preinstall_data = null,
            app_install_status = null,
            timestamp = System.currentTimeMillis(),
            vpn_setup = mAppStateManager.vpnSetupComplete,
            vpn_last_completed_on = mAppStateManager.vpnSetupTime,
            wifi_scan_setup = mAppStateManager.isFirstTimeWifiScanDone,
            wifi_scan_last_completed_on = mAppStateManager.firstWifiScanTime,
            av_scan_setup = mAppStateManager.isFirstTimeVSMScanStarted,
            av_scan_last_completed_on = mAppStateManager.lastScanTime,
            safe_browsing_setup = mAppStateManager.isSafeBrowsingSetupCompleted,
            safe_browsing_last_completed_on = mAppStateManager.safeBrowsingSetupTime,
            location_permissions_enabled = permissionUtils.isLocationPermissionEnabled(),
            location_permissions_last_enabled_on = System.currentTimeMillis(),
            mms_to_m1a = if (externalDataProvider.isDataMigrationFlow()) true else null
        )
    }

    private fun scheduleNextSync(ttl: String?) {
        var ttlInSeconds = ttl?.toLongOrNull() ?: 0L
        if (ttlInSeconds <= 0) {
            ttlInSeconds = ONE_DAY_IN_SECONDS
        }
        ScheduledRefreshHandler(this, mLedgerManager).schedule(ttlInSeconds * 1000L)
    }

    private fun reportFailure(code: String, message: String, requestParam: String, url: String,
                              listener: ScheduledRefresh.OnSyncListener?) {
        Command.publish(EventDeviceSyncFailure(code, message))
        listener?.onSyncFailed(code, message)
        publishError(code, message, requestParam, url)
    }

    private fun publishError(code: String, message: String, requestParam: String, url: String) {
        ErrorActionAnalytics(
            screenName = "device_sync",
            errorCode = code,
            apiUri = url,
            requestParams = requestParam,
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = message
        ).publish()
    }
}
