package com.android.mcafee.activation.devicesync

import com.android.mcafee.activation.scheduler.ScheduledRefresh

/**
 * Sends this device's details to the device-context service; the outcome is published as
 * EventDeviceSyncSuccess or EventDeviceSyncFailure and told to [listener] when one is given.
 */
interface DeviceSyncManager {
    fun syncDevice(launchLicenseCheck: Boolean, listener: ScheduledRefresh.OnSyncListener?)
}
