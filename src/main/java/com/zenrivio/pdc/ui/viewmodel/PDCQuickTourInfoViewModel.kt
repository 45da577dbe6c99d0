/*
 * Backs the personal data cleanup quick tour screen. It reads the setup and scan-running flags
 * from AppStateManager, takes the breach count from the scan service's cached result, builds
 * carousel pages from parallel resource arrays, and checks auto remediation from the cached user
 * profile. When the scan cache is empty, the breach count is 0 and a scan request is sent whose
 * callbacks ignore the reply. A real count can only come from a later call, and only if the cache
 * has been filled by then.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.app.Application
import android.content.Context
import android.content.res.TypedArray
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import javax.inject.Inject

class PDCQuickTourInfoViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager,
    mPDCManager: PDCManager
) :
    AndroidViewModel(application) {
    var mStateManager: AppStateManager = mStateManager
    val pdcManager: PDCManager = mPDCManager

    data class PDCCarouselViewData(
        val title: String,
        val desc1: String,
        val desc2: String,
        val btnText: String,
        val resource: Int
    )

    /**
     * The screen name is chosen from the setup flag at the moment of the call, so a request made
     * before and after setup carries different names.
     */
    private fun buildOtherParams(): PDCManager.PDCOtherParams {
        return PDCManager.PDCOtherParams().apply {
            addScreenName(
                if (isPersonalDataCleanupSetupDone()) {
                    "personal_data_cleanup_services_card"
                } else {
                    "setup_personal_data_cleanup_card"
                }
            )
        }
    }

    /**
     * Returns the cached result when present. Otherwise it starts an asynchronous request and
     * returns null at once, because the empty listener never passes the reply back.
     */
    private fun getPDCScanDetails(): PDCScanService.PDCGetScanResult? {
        val cachedScanResult: PDCScanService.PDCGetScanResult? =
            pdcManager.scanService.cachedGetScanResult
        if (cachedScanResult != null) {
            return cachedScanResult
        }

        // No cached result yet: request one and report nothing for now
        pdcManager.scanService.getScanResult(object :
            PDCScanService.PDCGetScanResultListener {
            override fun onFailed(error: PDCError) {

            }

            override fun onSuccess(getScanResult: PDCScanService.PDCGetScanResult) {

            }
        }, buildOtherParams())
        return null
    }

    /**
     * Counts the entries in details. For example, a cached result with 3 details gives 3, while a
     * missing result or null details gives 0.
     */
    fun getBreachCount(): Int {
        getPDCScanDetails()?.takeIf { scanResult ->
            scanResult.details != null
        }?.apply {
            return details?.size ?: 0
        }
        return 0
    }

    /**
     * Builds one page per title. The other arrays are read at the same index, so any shorter array
     * throws. A missing background entry falls back to ic_illo0006.
     */
    fun getPdcQuickTourInfoData(context: Context): List<PDCCarouselViewData> {
        val titleRes: Array<String> =
            context.resources.getStringArray(R.array.pdc_quick_tour_info_title_array)
        val desc1Res: Array<String> =
            context.resources.getStringArray(R.array.pdc_quick_tour_info_desc1_array)
        val desc2Res: Array<String> =
            context.resources.getStringArray(R.array.pdc_quick_tour_info_desc2_array)
        val btnTxtRes: Array<String> =
            context.resources.getStringArray(R.array.pdc_quick_tour_info_btn_text_array)
        val bgRes: TypedArray =
            context.resources.obtainTypedArray(R.array.pdc_quick_tour_info_bg)
        val dataList = mutableListOf<PDCCarouselViewData>()
        for (index in titleRes.indices) {
            dataList.add(
                PDCCarouselViewData(
                    title = titleRes[index],
                    desc1 = desc1Res[index],
                    desc2 = desc2Res[index],
                    btnText = btnTxtRes[index],
                    resource = bgRes.getResourceId(index, R.drawable.ic_illo0006)
                )
            )
        }
        // Releases the TypedArray once every page has read its resource id. It must not be read
        // after this call.
        bgRes.recycle()
        return dataList
    }

    fun isPersonalDataCleanupSetupDone(): Boolean {
        return mStateManager.isPersonalDataCleanupSetupDone
    }

    fun isPdcScanRunning(): Boolean {
        return mStateManager.isPersonalDataCleanupScanRunning
    }

    /**
     * Gives false when no profile is cached. A null subscriptionType is passed in as an empty
     * string.
     */
    fun pdcRemediationOn(): Boolean {
        return (pdcManager.userProfileService.cachedProfile
            ?.let { PDCSubscriptionType.pdfAutoRemediationOn(it.subscriptionType ?: "") }) ?: false
    }
}
