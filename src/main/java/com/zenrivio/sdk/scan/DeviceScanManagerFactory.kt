package com.zenrivio.sdk.scan

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.zenrivio.scan.DeviceScanManagerImpl

/**
 * Factory object to get instance of singleton [DeviceScanManager]
 *
 * @see DeviceScanManager
 */
object DeviceScanManagerFactory {

    private var droid: DeviceScanManager? = null

    @Synchronized
    private fun createDeviceScanManager(context: Context): DeviceScanManager {
        // Re-checked under the lock, so two threads that both saw null still build only one
        // manager.
        droid?.also { return it }
        droid = DeviceScanManagerImpl(context)
        return droid!!
    }

    /**
     * Provides singleton [DeviceScanManager] object
     *
     * @return [DeviceScanManager] singleton object
     * @see DeviceScanManager
     */
    fun getDeviceScanManager(context: Context): DeviceScanManager  =
        droid ?: createDeviceScanManager(context)

    /**
     * Replaces the singleton or, with null, clears it so the next get builds a fresh manager.
     */
    @VisibleForTesting
    internal fun setInstanceOnlyForUnitTesting(mgr: DeviceScanManager?) {
        droid = mgr
    }
}
