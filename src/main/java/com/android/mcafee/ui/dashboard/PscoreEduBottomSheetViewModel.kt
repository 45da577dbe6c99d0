/*
 * Gives the protection score bottom sheet its score stream and publishes its analytics events. The
 * score LiveData comes straight from the local state manager. The action event combines the screen
 * name and score with a cohort value, which is computed from the stored plan split treatment and
 * the existing-user flag.
 */
package com.android.mcafee.ui.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.android.mcafee.analytics.ProtectionScoreEventAnalytics
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenCardAnalytics
import javax.inject.Inject

class PscoreEduBottomSheetViewModel @Inject constructor(application: Application, var mStateManager: AppStateManager,
    private val mAppLocalStateManager: AppLocalStateManager) : AndroidViewModel(application) {

    fun getProtectionScore(): LiveData<Int> {
        return mAppLocalStateManager.protectionScore
    }

    fun sendCardAnalytics() {
        // Sent with interactive set to false, since it is called when the sheet's view is created
        // and not on a tap.
        ScreenCardAnalytics("bottom_sheet", "life_cycle", "engagement", "inapp_alert", "education",
            "guide_for_existing_user_protection_score", interactive = false, screenFlow = "dashboard").publish()
    }

    fun sendProtectionScoreActionEvent(screenName: String, protectionScore: Int) {
        McLog.d(TAG, "Protection score action event for screen:$screenName with score:$protectionScore")
        // For every call, result is fixed to success and reason is left empty.
        ProtectionScoreEventAnalytics(hitScreenName = screenName, result = "success", reason = "",
           protectionScore = protectionScore, advancePlusPlanCohortValue = AnalyticsUtils.getAdvancePlusPlanCohortValue(
               mStateManager.mcafeePlusAdvancePlanSplitTreatment, mStateManager.isExistingUser)).publish()
    }

    companion object {
        private val TAG: String = PscoreEduBottomSheetViewModel::class.java.simpleName
    }
}
