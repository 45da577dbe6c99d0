/*
 * Backs a four-page educational carousel in a bottom sheet. It builds the localized page content,
 * holds the selected page as Compose state, and publishes screen and click analytics keyed by page
 * index. The index passed to setSelectedIndex and to both analytics methods is the position in the
 * list from getCarouselData, so indices 0 to 3 map to the names ftm_edu_modal0 to ftm_edu_modal3.
 * The state manager is held but not read by this class.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.google.gson.annotations.SerializedName
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.R
import javax.inject.Inject

class CarouselViewBottomSheetViewModel @Inject constructor(context: Application, mStateManager: AppStateManager) : AndroidViewModel(context)  {

    var mStateManager = mStateManager
    /**
     * Constant link exposed to the UI; unlike the other link values in this package, it does not
     * come from the state manager.
     */
    val yodleeURL: String = "https://www.yodlee.com/company/secure-data"

    /**
     * Starts at -1, meaning no page is selected yet; -1 falls into the else branch of both
     * analytics mappings.
     */
    private var selectedIndexState = mutableStateOf(-1)
    /**
     * Public alias of the same MutableState object, not a copy, so Compose readers of
     * selectedIndexValue recompose when setSelectedIndex writes to it.
     */
    var selectedIndexValue = selectedIndexState

    fun setSelectedIndex(index:Int){
        selectedIndexValue.value = index
    }

    /**
     * Resolves strings through the given context on every call, so each call builds a fresh list
     * in the current locale. The list order fixes the page indices, and only the last entry (index
     * 3) sets showHyperLink.
     */
    fun getCarouselData(context: Context): List<Data> {
        return listOf(
            Data(context.resources.getString(R.string.ftm_edu_bottom_sheet_title1), context.resources.getString(R.string.ftm_edu_bottom_sheet_desc1), R.drawable.ic_illo0335),
            Data(context.resources.getString(R.string.ftm_edu_bottom_sheet_title2), context.resources.getString(R.string.ftm_edu_bottom_sheet_desc2), R.drawable.ic_illo0356),
            Data(context.resources.getString(R.string.ftm_edu_bottom_sheet_title3), context.resources.getString(R.string.ftm_edu_bottom_sheet_desc3), R.drawable.ic_illo0315_1),
            Data(context.resources.getString(R.string.ftm_bottom_sheet_title4), context.resources.getString(R.string.ftm_bottom_sheet_desc4), R.drawable.ic_illo0326, showHyperLink = true)
        )
    }

    /**
     * Model for one carousel page. The SerializedName keys let Gson map it by these names, and
     * icon is a drawable resource id with no default, so it must always be passed.
     */
    data class Data(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("icon")
        val icon: Int,

        @SerializedName("showHyperLink")
        val showHyperLink: Boolean = false
    )

    fun sendFTMEducationModalScreenAnalytics(index:Int) {
        /**
         * Indices 0 to 3 select the matching modal name; for example, 2 gives ftm_edu_modal2. Any
         * other value, including the initial -1, gives an empty screen name, and that empty name
         * is still published.
         */
        val screenPage = when (index) {
            0 -> {
                "ftm_edu_modal0"
            }
            1 -> {
                "ftm_edu_modal1"
            }
            2 -> {
                "ftm_edu_modal2"
            }
            3 -> {"ftm_edu_modal3"
            }
            else -> {""}
        }
        TransactionMonitoringScreenAnalytics(screenType = "education",screenName = screenPage).publish()
    }
    fun sendFTMEnrollmentClickActionAnalytics(index:Int) {
        // Uses the same index-to-name mapping as the screen analytics above, so both must change
        // together if pages are added.
        val pageName = when (index) {
            0 -> {
                "ftm_edu_modal0"
            }
            1 -> {
                "ftm_edu_modal1"
            }
            2 -> {
                "ftm_edu_modal2"
            }
            3 -> {"ftm_edu_modal3"
            }
            else -> {""}
        }
        if(pageName != "na"){
            TransactionMonitoringActionAnalytics(category="onboarding", category1="id_protection", hitScreenName=  pageName,
                actionLabel = "next", eventId = "pps_ftm_enrollment_click", result = "success").publish()
        }

    }
}
