/*
 * Supplies the creation time of the cached scan result from an injected PDCManager.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.sdk.pdc.PDCManager
import javax.inject.Inject

class NoDataBrokerSitesViewModel @Inject constructor(application: Application,
                                                     var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    @Inject
    lateinit var mPDCManager: PDCManager

    /**
     * Returns null when no scan is cached or the cached scan has no time record, and mPDCManager
     * must already be injected.
     */
    fun getLastScanTime() : String? {
        return mPDCManager.scanService.cachedScanResult?.scanTimeRecord?.createdAt
    }
}
