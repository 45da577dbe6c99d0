/*
 * Asks for a device sync and reports the stored device status back through LiveData once a license
 * broadcast arrives. It also answers feature-visibility checks and reads the license URLs from
 * product settings. reCheckDeviceLicenseCheck must be called first, because it creates the
 * LiveData that the inner receiver later posts to.
 */
package com.android.mcafee.activation.licensecheck

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.SyncDeviceEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class LicenseCheckViewModel @Inject constructor(
    application: Application,
    val mAppStateManager: AppStateManager,
    private var mFeatureManager: FeatureManager,
    val mProductSettings: ProductSettings
) : AndroidViewModel(application) {
    /**
     * This is replaced on every reCheckDeviceLicenseCheck call, so only the LiveData returned by
     * the latest call receives later posts. Observers of an earlier instance get nothing further.
     */
    var mDeviceStateLiveData = MutableLiveData<String>()
    var deviceLicenseBroadcastReceiver: BroadcastReceiver = DeviceLicenseBroadcastReceiver()
    val mContext: Context = application.applicationContext

    companion object

    fun reCheckDeviceLicenseCheck(): LiveData<String> {
        Command.publish(SyncDeviceEvent())
        // A fresh LiveData is created so that a status posted for an earlier check does not replay
        // to the new caller.
        mDeviceStateLiveData = MutableLiveData<String>()
        val intentFilter = IntentFilter("com.zenrivio.pps.device.license")
        // The receiver is registered on the application rather than on an activity, so delivery
        // does not depend on any screen being alive.
        getApplication<Application>().registerReceiver(deviceLicenseBroadcastReceiver, intentFilter)
        return mDeviceStateLiveData
    }

    inner class DeviceLicenseBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent gives null, and a missing extra gives false.
            val isStateDeviceChanged = intent?.getBooleanExtra("status", false)
            McLog.d("LicenseCheckViewModel", "LicenseCheckViewModel : $isStateDeviceChanged")
            // The value posted is mAppStateManager.deviceStatus in both branches, so the flag only
            // changes what gets logged.
            if (isStateDeviceChanged == true) {
                // postValue can be called from any thread and hands the value to observers on the
                // main thread.
                mDeviceStateLiveData.postValue(mAppStateManager.deviceStatus)
            } else {
                mDeviceStateLiveData.postValue(mAppStateManager.deviceStatus)
            }
        }
    }

    fun isIdentityFeatureEnabled(): Boolean {
        return mFeatureManager.isFeaturesVisible(listOf(Feature.EMAIL_MONITORING))
    }

    fun isAntiVirusFeatureEnabled(): Boolean {
        return mFeatureManager.isFeaturesVisible(listOf(Feature.ANTIVIRUS))
    }

    /**
     * Returns whatever FeatureManager.isFeaturesVisible reports for the whole list. The two
     * methods above are single-feature shortcuts to it.
     */
    fun isFeaturesEnabled(features: List<Feature>): Boolean {
        return mFeatureManager.isFeaturesVisible(features)
    }

    fun getManageLicensesUrl(): String {
        val url = mProductSettings.getStringProductSetting(ProductConfig.MANAGE_LICENSES_URL)
        return url
    }

    fun getMoreLicensesUrl(): String {
        val url = mProductSettings.getStringProductSetting(ProductConfig.GET_MORE_LICENSES_URL)
        return url
    }
}
