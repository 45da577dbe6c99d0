/*
 * Builds the slides of the VPN learn-more carousel from parallel string and drawable resource
 * arrays, and answers feature and setup checks for that screen. The slide list is rebuilt from
 * resources on each call. The feature check goes through the field-injected feature manager, while
 * setup and flow state are read from the app state manager.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.vpn.ui.R
import javax.inject.Inject

class VpnInfoViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager
) : AndroidViewModel(application) {

    @Inject
    lateinit var mFeatureManager: FeatureManager

    var mStateManager: AppStateManager = mStateManager

    fun getVpnLearMoreInfoData(): List<CarouselViewData> {
        val tempList = mutableListOf<CarouselViewData>()

        // The five string arrays and the drawable array are read as parallel lists, so entry i of
        // each one describes slide i.
        val titleArr =
            getApplication<Application>().resources.getStringArray(R.array.vpn_info_title_array)!!
        val descArr1 =
            getApplication<Application>().resources.getStringArray(R.array.vpn_info_desc1_array)!!
        val descArr2 =
            getApplication<Application>().resources.getStringArray(R.array.vpn_info_desc2_array)!!
        val btnText =
            getApplication<Application>().resources.getStringArray(R.array.vpn_info_primary_btn_text_array)!!
        val secondaryBtnText =
            getApplication<Application>().resources.getStringArray(R.array.vpn_info_secondary_btn_text_array)!!
        val bgImageArr =
            getApplication<Application>().resources.obtainTypedArray(R.array.vpn_learn_more_info_bg)

        // The number of slides follows the title array; if any other string array is shorter,
        // indexing it throws ArrayIndexOutOfBoundsException.
        for (index in titleArr.indices) {
            tempList.add(
                CarouselViewData(
                    titleArr[index], descArr1[index], descArr2[index], btnText[index],
                    secondaryBtnText[index], bgImageArr.getResourceId(index, R.drawable.ic_privacy_educate_three)
                )
            )
        }
        // This releases the TypedArray once every resource id has been read, so getResourceId must
        // not be called on it after this line.
        bgImageArr.recycle()

        return tempList
    }

    fun isFeatureEnabled(feature: Feature): Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }

    fun isVpnSetup(): Boolean {
        return mStateManager.vpnSetupComplete
    }

    fun isAnonymousFlow(): Boolean {
        return mStateManager.northStarSplitTreatment == "on"
    }

    data class CarouselViewData(
        val title: String,
        val desc1: String,
        val desc2: String,
        val primaryBtnText: String,
        val secondaryBtnText: String,
        val resource: Int
    )
}
