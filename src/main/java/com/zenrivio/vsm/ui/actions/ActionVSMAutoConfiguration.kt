package com.zenrivio.vsm.ui.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.VSMScanMode
import com.zenrivio.vsm.fw.scan.VSMSubscriptionHelper
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.events.EventUpdateVSMConfiguration
import com.zenrivio.vsm.ui.events.EventVSMScheduleGetList
import com.zenrivio.vsm.ui.events.TaskBy
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl

import javax.inject.Inject

/**
 * Updates the RTS scan configuration for files and applications and
 * starts or stops the scheduler used for OSS scanning.
 */
class ActionVSMAutoConfiguration(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    @Inject
    lateinit var mSubscription: Subscription

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mSchedulerScanManager: SchedulerScanManager

    companion object {
        private const val TAG = "ActionVSMAutoConfig"
    }

    override fun run() {
        super.run()
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        applyAutoScanConfiguration()
    }

    private fun applyAutoScanConfiguration() {
        val vsmSubscriptionHelper = VSMSubscriptionHelper(application, mFeatureManager, mAppStateManager)
        val vsmModuleStateManagerImpl = VSMModuleStateManagerImpl(application)

        var isRTSEnabledForFile : Boolean
        var isRTSEnabledForApp : Boolean

        // Anonymous mode not enabled
        var isSubscriptionValid = !vsmSubscriptionHelper.isAnonymousModeEnabled()

        // RTS scan based on feature code and storage permission for file
        isRTSEnabledForFile = vsmSubscriptionHelper.isFileScanEnabled(VSMScanMode.RTS) && mPermissionUtils.isStoragePermissionGranted()

        // RTS scan based on feature code for applications
        isRTSEnabledForApp = vsmSubscriptionHelper.isAppScanEnabled(VSMScanMode.RTS)

        // Setting the state of RTS scan for file and application in appstate
        vsmModuleStateManagerImpl.enableRTSScanForFile(isRTSEnabledForFile)
        // The stored RTS state is written before the expiry check, so it keeps the feature and
        // permission result even when an expired subscription turns RTS off below.
        vsmModuleStateManagerImpl.enableRTSScanForApp(isRTSEnabledForApp)

        // Is subscription is expired and anonymous mode not enabled
        var isSubscriptionExpired = isSubscriptionValid && mSubscription.isSubscriptionExpired()
        // Expiry only counts outside anonymous mode; in anonymous mode the published RTS flags
        // stay as computed.
        if (isSubscriptionExpired) {
            McLog.d(TAG, "Subscription is expired so disabling rts")
            isRTSEnabledForFile = false
            isRTSEnabledForApp = false
        }
        // Publishes the possibly overridden flags, not the stored ones; with an expired
        // subscription both are false here.
        publishRtsConfigUpdate(isRTSEnabledForFile, isRTSEnabledForApp)

        // OSS scan based on feature code
        var isOSSEnabled = vsmSubscriptionHelper.isOSSScanEnabled()
        // Set OSS scan state to app state
        vsmModuleStateManagerImpl.enableOSSScan(isOSSEnabled)

        // Start/Stop OSS task using job scheduler
        handleOssScan(isOSSEnabled)
    }

    private fun publishRtsConfigUpdate(isAutoScanEnabledForFile: Boolean, isAutoScanEnabledForApp: Boolean) {
        McLog.d(TAG, "handleRTSScan enable file: $isAutoScanEnabledForFile, app:$isAutoScanEnabledForApp")
        EventUpdateVSMConfiguration(isAutoScanEnabledForFile,isAutoScanEnabledForApp).publish()
    }

    private fun handleOssScan(enableOSSScan: Boolean) {
        McLog.d(TAG, "handleOSSScan enable: $enableOSSScan")
        if (enableOSSScan) {
            // A false result from schedule() means nothing new was scheduled, so the existing work
            // under the unique name is requested instead.
            val result = mSchedulerScanManager.schedule()
            if (!result) {
                McLog.d(TAG, "Getting scheduled work")
                // This name must match the unique name the scheduler registers its work under, or
                // the lookup finds nothing.
                EventVSMScheduleGetList(TaskBy.UNIQUE_NAME, "vsmScheduleScan").publish()
            }
        } else {
            // Runs whenever OSS is disabled, even if no schedule exists.
            mSchedulerScanManager.stopScheduler()
        }
    }
}
