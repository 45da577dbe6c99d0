/*
 * Supplies the rows of the credit monitoring settings screen. It asks FeatureManager whether the
 * three-bureau score and report features are visible. Based on the answer, it lists either all
 * three credit bureaus or TransUnion alone, each paired with a display name read from the
 * application's resources.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.data.CMSettingsModel
import com.zenrivio.creditmonitoring.ui.R
import javax.inject.Inject

class CreditMonitoringSettingsViewModel @Inject constructor(application: Application,
                                                            val productSettings: ProductSettings,
                                                            val appStateManager: AppStateManager,
                                                            val featureManager: FeatureManager,
                                                            var commonPhoneUtils: CommonPhoneUtils) :
    AndroidViewModel(application) {

    /**
     * Builds a new list on each call. With 3B enabled the order is TransUnion, Experian, Equifax;
     * otherwise the list holds the single TransUnion row.
     */
    fun getCreditMonitoringSettingsData(): ArrayList<CMSettingsModel> {
        val items = ArrayList<CMSettingsModel>()

        if (is3BEnabled()) {
            items.add(CMSettingsModel(Bureau.TRANSUNION, getString(R.string.trans_union)))
            items.add(CMSettingsModel(Bureau.EXPERIAN, getString(R.string.experian)))
            items.add(CMSettingsModel(Bureau.EQUIFAX, getString(R.string.equifax)))
        } else {
            items.add(CMSettingsModel(Bureau.TRANSUNION, getString(R.string.trans_union)))
        }

        return items
    }

    fun is3BEnabled(): Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.THREE_B_SCORE, Feature.THREE_B_REPORT))
    }

    /**
     * Resolves strings through the Application context, so the ViewModel needs no Activity or view
     * to build its rows.
     */
    fun getString(resId: Int) : String{
        return getApplication<Application>().getString(resId)
    }
}
