/*
 * Serves a feature-code event by asking PFManager for product features, either for the one plan
 * named in the event or for both the basic and advanced plans. In the two-plan case,
 * split-treatment flags in AppStateManager choose each plan's feature code. Each callback result
 * is posted to the action's live data as a Bundle with a "status" key. Successful responses are
 * also turned into plan details and collected in a map, which is written to app state as JSON once
 * the last eligible plan's response arrives. run must inject the fields before any flag helper or
 * callback reads them.
 */
package com.android.mcafee.activation.productfeature.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.productfeature.PFCallback
import com.android.mcafee.activation.productfeature.PFManager
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.purchase.PlanDataUtil
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.purchase.data.PFResponse
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.purchase.data.PlanDetails
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import java.util.Locale
import javax.inject.Inject

/**
 * Fetches product features by feature code and posts the result to the event's live data.
 */
class ActionProductFeatureWithFeatureCode(
    application: Application,
    eventLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventLiveData) {
    companion object {
        private const val TAG = "ActionProductFeatureWit"
        const val SUCCESS = "success"
        const val FAILED = "failed"
    }

    @Inject
    lateinit var pfManager: PFManager

    @Inject
    lateinit var purchase: Purchase

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * This is assigned only in the two-plan path of run, so the callback's isInitialized check
     * skips the JSON write for single-plan requests.
     */
    private lateinit var eligiblePlans: List<String>
    private lateinit var currentPlan: String
    /**
     * Accumulates plan details across every callback of this action instance, keyed by the
     * title-cased plan name.
     */
    private val purchaseDetailsByPlan = mutableMapOf<String, PlanDetails>()
    /**
     * This is read at construction; its "feature_code" and "plan_name" entries decide which path
     * run takes.
     */
    private val eventData : Map<String, Any?> = eventLiveData.data

    private val pfCallback = object : PFCallback {
        // A failure posts status "failed" with the error code and message and adds nothing to the
        // plan-details map.
        override fun onFailed(code: String, message: String) {
            McLog.d(TAG, "onSyncFailed()")
            liveData.postValue(
                bundleOf(
                    "status" to FAILED,
                    "error_code" to code,
                    "error_msg" to message
                )
            )
        }

        override fun onSuccess(pfResponse: PFResponse, plan : String) {
            McLog.d(TAG, "onSyncSuccess()")
            liveData.postValue(
                bundleOf(
                    "status" to SUCCESS,
                    "response" to pfResponse
                )
            )
            val features = pfResponse.features
            val packageInfo = pfResponse.packageInfo
            // If this returns null, the response is still posted above but contributes no plan
            // details.
            val planDetails = PlanDataUtil.getPurchaseDetail(plan, features, packageInfo, packageInfo?.pkgEntitledCount,
                pfResponse.productSettings)
            if (planDetails != null) {
                // Lowercases with the root locale, then capitalises the first character, so
                // "ADVANCED" and "advanced" both become the key "Advanced"; a later response for
                // the same plan replaces the earlier entry.
                purchaseDetailsByPlan[planDetails.plan.lowercase(Locale.ROOT).replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                    Locale.ROOT) else it.toString() }] = planDetails
            }
            // Plan details are stored once the last eligible plan has been fetched
            if (::eligiblePlans.isInitialized && eligiblePlans.last() == plan) {
                mAppStateManager.updatePlanDetails = Gson().toJson(purchaseDetailsByPlan)
            }
        }
    }

    private fun isHigherPlanDiscountedPriceEligible(): Boolean {
        // Both conditions must hold: the treatment is "on" and the user is not an existing user.
        return mAppStateManager.higherPlanDiscountedPriceSplitTreatment == "on" && !mAppStateManager.isExistingUser
    }

    private fun isMcafePlusAdvanceEligible(): Boolean {
        return mAppStateManager.mcafeePlusAdvancePlanSplitTreatment == "on" && !mAppStateManager.isExistingUser
    }

    fun isAnonymousFlow(): Boolean {
        return mAppStateManager.northStarSplitTreatment == "on"
    }

    override fun run() {
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this)

        // A missing or non-string value becomes an empty string, and an empty feature code is
        // still passed on in the single-plan path.
        val featureCode = eventData["feature_code"] as? String ?: ""
        val plan = eventData["plan_name"] as? String ?: ""
        if (plan.isNotEmpty()) {
            pfManager.getProductFeaturesWithCatalogueFeatureCode(featureCode, pfCallback, plan)
        } else {
            // The order matters, because the last entry is the plan whose response triggers the
            // JSON write.
            eligiblePlans = mutableListOf(Plan.BASIC.planName, Plan.ADVANCED.planName)
            for (plan in eligiblePlans) {
                currentPlan = plan
                // Advance-plus eligibility takes precedence over the anonymous flow, and inside
                // each branch discounted-price eligibility picks the discounted code. For example,
                // advance-plus "off", north-star "on", discounted "on" and a new user leads to
                // getNorthStarDiscPriceFeatureCode.
                val featureCode = if (isMcafePlusAdvanceEligible()) {
                    if (isHigherPlanDiscountedPriceEligible()) {
                        purchase.getAdvancePlusDiscPriceFeatureCode(currentPlan)
                    } else {
                        purchase.getAdvancePlusFeatureCode(currentPlan)
                    }
                } else if (isAnonymousFlow()) {
                    if (isHigherPlanDiscountedPriceEligible()) {
                        purchase.getNorthStarDiscPriceFeatureCode(currentPlan)
                    } else {
                        purchase.getNorthStarFeatureCode(currentPlan)
                    }
                } else {
                    purchase.getFeatureCode(currentPlan)
                }
                // Issues one request per plan, both reporting to the same pfCallback, so the live
                // data receives one Bundle per response.
                pfManager.getProductFeaturesWithCatalogueFeatureCode(featureCode, pfCallback, currentPlan)
            }
        }
    }
}
