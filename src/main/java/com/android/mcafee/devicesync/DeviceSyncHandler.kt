package com.android.mcafee.devicesync

/**
 * Sync is triggered and its outcome read separately, not returned by sync.
 */
interface DeviceSyncHandler {

    /**
     * Triggers a device sync.
     */
    fun sync()

    /**
     * @return True if sync is success else false
     */
    fun isDeviceSyncSuccess(): Boolean
}
