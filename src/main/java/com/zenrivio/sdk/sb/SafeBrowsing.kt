/*
 * Declares safe browsing: set up with initialize, switched on or off, with read-only enabled and
 * initialized flags.
 */
package com.zenrivio.sdk.sb

import android.content.Context
import androidx.annotation.Keep
import com.zenrivio.sb.config.SBSDKBuilderConfig

@Keep
interface SafeBrowsing {
    /**
     * Results arrive through the given callback, as this method returns nothing.
     */
    fun enableSafeBrowsing(context: Context, safeBrowsingCallback: SafeBrowsingCallback)
    fun disableSafeBrowsing(context: Context)
    fun initialize(context: Context, sbConfig: SBSDKBuilderConfig)
    fun setSbConfiguration(htiEnabled: Boolean)
    val isSafeBrowsingEnabled: Boolean
    val isInitialized: Boolean

    companion object {
        const val NAME = "mfe.safe.browsing"
    }
}
