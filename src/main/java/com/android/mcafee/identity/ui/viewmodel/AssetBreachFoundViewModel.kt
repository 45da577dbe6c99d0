/*
 * Maps an asset type name to the analytics screen-details label for the breach-found screen.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import com.zenrivio.dws.einstein.data.AssetType
import javax.inject.Inject

class AssetBreachFoundViewModel @Inject constructor(application: Application) :
    ViewModel() {
    fun getScreenDetails(assetName: String): String {
        // Only tax ID, SSN, passport and driver licence names get a label; any other name returns
        // this empty default.
        var screenDetails = ""
        if (assetName == AssetType.TAX_ID.value) {
            screenDetails = "your_info_was_stolen_tax_id"
        } else if (assetName == AssetType.SSN.value) {
            screenDetails = "your_info_was_stolen_SSN"
        } else if (assetName == AssetType.PASSPORT.value) {
            screenDetails = "your_info_was_stolen_passport"
        } else if (assetName == AssetType.DRIVER_LICENSE.value) {
            screenDetails = "your_info_was_stolen_dl"
        }
        return screenDetails
    }
}
