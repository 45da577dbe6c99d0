/*
 * Supplies quick tour carousel data, a Compose flag for showing a card, and an anonymous-flow
 * check for the learn more screen. getCreditMonitoringQuickTourInfoData pairs titles from one
 * string array with descriptions from an array chosen by is3BEnabled. setCardValue writes
 * shouldShowCard, which Compose readers observe.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.creditmonitoring.ui.R
import javax.inject.Inject

class CreditMonitoringLearnMoreViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    val featureManager: FeatureManager,

    ) : AndroidViewModel(application) {

    data class CreditMonitoringCarouselViewData(
        val title: String,
        val desc1: String,
        val btnText: String = "",
        val resource: Int = 0
    )

    var shouldShowCard: MutableState<Boolean> =  mutableStateOf(false)

    fun getCreditMonitoringQuickTourInfoData(context: Context): MutableList<CreditMonitoringCarouselViewData> {
        val resource = context.resources
        val titleLst = resource.getStringArray(R.array.cm_info_titles)
        val is3BEnabled = is3BEnabled()
        /**
         * Indexing follows the title array, so the chosen description array needs at least as many
         * entries. For example, 4 titles with 3 descriptions throws at i = 3.
         */
        val descLst =
            resource.getStringArray(if (is3BEnabled) R.array.cm_info_ultimate_descs else R.array.cm_info_descs)
        return titleLst.indices.map { i ->
            CreditMonitoringCarouselViewData(titleLst[i], descLst[i])
        }.toMutableList()
    }
    fun is3BEnabled(): Boolean {
        val threeBFeatures = listOf(Feature.THREE_B_SCORE, Feature.THREE_B_REPORT)
        return featureManager.isFeaturesVisible(threeBFeatures)
    }

    /**
     * True only when the treatment equals exactly "on". Any other value, including null, gives
     * false.
     */
    val isAnonymousFlow: Boolean
        get() = mStateManager.northStarSplitTreatment == "on"

    fun setCardValue(value: Boolean){
        shouldShowCard.value =value
    }
}
