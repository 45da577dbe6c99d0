package com.zenrivio.safebrowsing

import android.os.Bundle
import androidx.lifecycle.MutableLiveData

/**
 * Interface for safeBrowsing implementation
 */
interface SBManager {
    /**
     * used to enable safe browsing, the connection status is posted
     * to the given live data
     */
    fun enableSafeBrowsing(mutableLiveData: MutableLiveData<Bundle>)

    /**
     * disable safe browsing
     */
    fun disableSafeBrowsing()

    /**
     * used to check whether safe browsing is enabled or not and
     * store that state
     */
    fun isSafeBrowsingEnabled()

    /**
     * initialize the sdk
     */
    fun initialize()

    /**
     * use to check whether safe browsing is initialized or not
     *
     * @return boolean which decides whether safe browsing is initialized or not.
     */
    fun isInitialized(): Boolean

    /**
     * used to set the configuration value for safe browsing
     *
     * @param htiEnabled boolean which defines if harmful page block is enabled
     */
    fun updateSbConfiguration(htiEnabled: Boolean)
}
