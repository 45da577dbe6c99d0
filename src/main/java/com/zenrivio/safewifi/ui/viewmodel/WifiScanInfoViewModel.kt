/*
 * Builds the pages of a Wi-Fi learn-more carousel from parallel string-array resources, with one
 * page per title entry. The second description array depends on whether the VPN feature is
 * visible. Each page's image comes from a typed array, with a fixed drawable as the fallback.
 */
package com.zenrivio.safewifi.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.safewifi.ui.R

import javax.inject.Inject

class WifiScanInfoViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    val mFeatureManager: FeatureManager
) : AndroidViewModel(application) {

    data class CarouselViewData(
        val title: String, val desc1: String, val desc2: String,
        val primaryBtnText: String, val secondaryBtnText: String, val resource: Int
    )

    /**
     * All arrays are read by the same index, so each array must have at least as many entries as
     * the title array or the loop throws ArrayIndexOutOfBoundsException; extra entries in the
     * other arrays are ignored.
     */
    fun getWifiLearMoreInfoData(): List<CarouselViewData> {
        val titleArray =
            getApplication<Application>().resources.getStringArray(R.array.wifi_info_title_array)
        val desc1Array =
            getApplication<Application>().resources.getStringArray(R.array.wifi_info_desc1_array)
        /**
         * With VPN visible the VPN wording is used; otherwise the no_vpn variant is used, and it
         * must follow the same page order as the titles.
         */
        val desc2Array = if (isVpnEnabled()) {
            getApplication<Application>().resources.getStringArray(R.array.wifi_info_desc2_array)
        } else {
            getApplication<Application>().resources.getStringArray(R.array.wifi_info_desc2_array_no_vpn)
        }
        val primaryBtnTextArray =
            getApplication<Application>().resources.getStringArray(R.array.wifi_info_primary_btn_text_array)
        val secondaryBtnTextArray =
            getApplication<Application>().resources.getStringArray(R.array.wifi_info_secondary_btn_text_array)
        val backgroundResource =
            getApplication<Application>().resources.obtainTypedArray(R.array.wifi_learn_more_info_bg)

        val list = mutableListOf<CarouselViewData>()
        for (i in titleArray.indices) {
            val defaultBg = R.drawable.illo0004
            // If index i holds no resource in the typed array, for example when it has fewer
            // entries than there are titles, the default drawable is used instead.
            val resourceId: Int = backgroundResource.getResourceId(i, defaultBg)

            list.add(
                CarouselViewData(
                    titleArray[i],
                    desc1Array[i],
                    desc2Array[i],
                    primaryBtnTextArray[i],
                    secondaryBtnTextArray[i],
                    resourceId
                )
            )
        }
        /**
         * Recycled only after the loop, because getResourceId must not be called on a recycled
         * TypedArray.
         */
        backgroundResource.recycle()
        return list
    }


    fun isVpnEnabled(): Boolean {
        return mFeatureManager.isFeatureVisible(Feature.VPN)
    }

}
