/*
 * Listens for protection-score broadcasts and republishes each successful score as two analytics
 * events. init registers one receiver for the sync-success and get-score actions. The receiver's
 * onReceive parses the JSON "data" extra with Gson into a ProtectionScoreModel. It then passes the
 * pScore as a string to postProtectionScoreAnalyticsToMoE and afterwards to
 * postProtectionScoreUserAttr. onCleared unregisters that same receiver, so init is expected to
 * run before the view model is cleared.
 */
package com.android.mcafee.pscoreui.fragment.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.pscoreui.utils.ProtectionScoreModel
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils

import java.util.HashMap

import javax.inject.Inject

class ProtectionScoreGainedViewModel @Inject constructor(
    private val application: Application,
    val mAppStateManager: AppStateManager,
    private var mFeatureManager: FeatureManager,
    val mProductSettings: ProductSettings
): AndroidViewModel(application) {

    fun getContext():Application{
        return application
    }

    fun init(){
        // Both actions share one filter, so a single receiver handles either broadcast in the same
        // way.
        val filter = IntentFilter("com.zenrivio.pscore.sync.success")
        filter.addAction("com.zenrivio.pscore.get.score")
        application.registerReceiver(mPScoreResponseReceiver, filter)
    }

    override fun onCleared() {
        super.onCleared()
        application.unregisterReceiver(mPScoreResponseReceiver)
    }

    private val mPScoreResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent, or one whose isSuccess extra is missing or false, is ignored, and a
            // missing data extra is skipped by the let below.
            if (intent?.getBooleanExtra("isSuccess", false) == true) {
                val data: String? = intent.getStringExtra("data")
                data?.let {
                    val pScoreModel = Gson().fromJson(data, ProtectionScoreModel::class.java)
                    postProtectionScoreAnalyticsToMoE(pScoreModel.pScore.toString())
                    postProtectionScoreUserAttr(pScoreModel.pScore.toString())
                }
            }
        }
    }

    fun postProtectionScoreAnalyticsToMoE(protectionScore:String) {
        val attributesMap: MutableMap<String, Any> = HashMap()
        // The score travels in hit_label_1 as text, while the category and action keys are sent as
        // empty strings.
        attributesMap["event"] = "pps_screen_event_protection_score_updated"
        attributesMap["hit_label_1"] = protectionScore
        attributesMap["hit_category_0"] = ""
        attributesMap["hit_action"] = ""
        // hit_label_25 holds a cohort value that AnalyticsUtils derives from the plan split
        // treatment together with the existing-user flag.
        attributesMap["hit_label_25"] = AnalyticsUtils.getAdvancePlusPlanCohortValue(mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,mAppStateManager.isExistingUser)
        SendAnalyticsEvent(attributesMap).publish()
    }

    fun postProtectionScoreUserAttr(protectionScore:String) {
        val attributesMap: MutableMap<String, Any> = HashMap()
        // Unlike the screen event above, this map carries only the userAttributeToMoE key with an
        // empty value and the score under Protection_Score.
        attributesMap["userAttributeToMoE"] = ""
        attributesMap["Protection_Score"] = protectionScore
        SendAnalyticsEvent(attributesMap).publish()
    }

}
