/*
 * Builds the rows of a plan comparison table for the advanced plan, each row saying whether a
 * feature is in the free mode and in the paid mode. getPlanDetails picks a feature code from the
 * split treatments and purchase catalog. If advancedPlanDetails is already cached, it builds the
 * rows at once. Otherwise it publishes an event carrying a fresh MutableLiveData and observes that
 * LiveData forever, without a lifecycle owner. A success Bundle fills advancedPlanDetails and runs
 * generatePlanComparisonData, which publishes a sorted list through Compose state, while any other
 * status publishes an error state; a LiveData flag tracks loading, and retryCount limits retries.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.common.event.EventGetProductFeatureWithFeatureCode
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.PlanDataUtil
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.purchase.data.PFResponse
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.purchase.data.PlanDetails
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.framework.R
import javax.inject.Inject

/**
 * Row content depends on AppStateManager split treatments and Purchase catalog checks, which are
 * read again on each call rather than stored.
 */
class NorthStarPlanComparisonViewModel @Inject constructor(
    application: Application,
    private val purchase: Purchase,
    private val featureManager: FeatureManager,
    private val appStateManager: AppStateManager
): AndroidViewModel(application) {

    /**
     * Injected after construction. It is read only in the advance-plus branch of
     * generatePlanComparisonData, so it must be set before rows are built in that mode, or the
     * lateinit access throws.
     */
    @Inject lateinit var mProductSettings: ProductSettings

    /**
     * Replaced on every getPlanDetails call, so it always points at the newest request; the
     * observer compares itself against it to drop answers from older requests.
     */
    private var planDetailsMutableLiveData: MutableLiveData<Bundle>? = null
    /**
     * Kept so onCleared can detach the forever-observer if the ViewModel is cleared before a
     * response arrives.
     */
    private var planDetailsObserver: Observer<Bundle>? = null
    /**
     * Counts calls to retryFetchingPlanDetails since the last successful build;
     * generatePlanComparisonData resets it to 0.
     */
    private var retryCount = 0

    /**
     * Cache of the fetched plan. While non-null, getPlanDetails skips the event and rebuilds rows
     * from it, so clearing it forces a new fetch.
     */
    var advancedPlanDetails: PlanDetails? = null
    private fun getString(resId: Int): String {
        return getApplication<Application>().resources.getString(resId)
    }

    private fun getString(resId: Int, argument: String?): String {
        return getApplication<Application>().resources.getString(resId, argument)
    }

    /**
     * Starts as LoadingPlanDetails and moves to PlanDetailsFetchedSuccessfully or
     * ErrorFetchingPlanDetails; a cached-plan call goes straight to success.
     */
    private val planComparisonStateHolder: MutableState<PlanComparisonState> = mutableStateOf(PlanComparisonState.LoadingPlanDetails)
    val planComparisonFeatureListState: State<PlanComparisonState> = planComparisonStateHolder

    /**
     * Holds no value until the first fetch; it is set true when the event is published and false
     * on success or error.
     */
    private val planComparisonLoadingHolder: MutableLiveData<Boolean> = MutableLiveData()
    val planComparisonFeatureLoadingState: LiveData<Boolean> = planComparisonLoadingHolder
    /**
     * Candidates used outside the advance-plus mode; a candidate gets a row only if the fetched
     * plan lists it.
     */
    private val basicFeatureList = listOf(Feature.ANTIVIRUS, Feature.WIFI_SCAN, Feature.EMAIL_MONITORING,
        Feature.VPN, Feature.SAFE_BROWSING, Feature.PROTECTION_SCORE)

    private val advancePlusFeatureList = listOf(
        Feature.ANTIVIRUS, Feature.WIFI_SCAN, Feature.EMAIL_MONITORING,
        Feature.ONE_B_REPORT, Feature.ID_RESTORATION, Feature.VPN, Feature.SAFE_BROWSING,
        Feature.PROTECTION_SCORE, Feature.FinancialTransactionMonitoring, Feature.PERSONAL_DATA_CLEANUP
    )

    /**
     * Builds rows only for listed features found in advancedPlanDetails, then adds one
     * mode-specific row and the device row, and sorts by order. Example: outside advance-plus,
     * with a plan holding ANTIVIRUS and VPN, rows get orders 1, 8, 15 and 16.
     */
    private fun generatePlanComparisonData() {
        val data: ArrayList<PlanComparisonFeatureData> = arrayListOf()
        val featureList =
            if (isMcafeePlusAdvancePlanAvailable()) advancePlusFeatureList else basicFeatureList
        // Because of this check, every row added inside the when has its paid-column value true.
        featureList.forEach { feature ->
            if (hasPlanFeature(advancedPlanDetails, feature.name)) {
                // The order values decide the row position after sorting
                when (feature) {
                    Feature.ANTIVIRUS -> {
                        // The advance-plus mode and the basic mode use different titles for the
                        // same antivirus row.
                        val title = if (isMcafeePlusAdvancePlanAvailable()) {
                            getString(R.string.plan_comparison_feature_antivirus)
                        } else {
                            getString(R.string.anitivirus_Scan)
                        }
                        data.add(
                            PlanComparisonFeatureData(
                                title,
                                isFeatureEnabled(feature),
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                1
                            )
                        )
                    }
                    Feature.WIFI_SCAN -> {
                        data.add(
                            PlanComparisonFeatureData(
                                getString(R.string.plan_comparison_feature_wifi_scan),
                                isFeatureEnabled(feature),
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                2
                            )
                        )
                    }
                    Feature.ONE_B_REPORT -> {
                        data.add(
                            PlanComparisonFeatureData(
                                getString(R.string.plan_comparison_feature_credit_monitoring),
                                isFeatureEnabled(feature),
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                5
                            )
                        )
                    }
                    // Adds two rows. The identity scan row always shows true in the free column.
                    Feature.EMAIL_MONITORING -> {
                        data.add(
                            PlanComparisonFeatureData(
                                getString(R.string.plan_comparison_feature_identity_scan),
                                true,
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                3
                            )
                        )
                        // Identity monitoring sorts at 11 in advance-plus mode, after protection
                        // score at 10, but at 4 in basic mode, right after identity scan at 3.
                        if (isMcafeePlusAdvancePlanAvailable()) {
                            data.add(
                                PlanComparisonFeatureData(
                                    getString(R.string.plan_comparison_feature_identity_monitoring),
                                    isFeatureEnabled(feature),
                                    hasPlanFeature(advancedPlanDetails, feature.name),
                                    11
                                )
                            )
                        } else {
                            data.add(
                                PlanComparisonFeatureData(
                                    getString(R.string.plan_comparison_feature_identity_monitoring),
                                    isFeatureEnabled(feature),
                                    hasPlanFeature(advancedPlanDetails, feature.name),
                                    4
                                )
                            )
                        }
                    }
                    Feature.ID_RESTORATION -> {
                        data.add(
                            PlanComparisonFeatureData(
                                getString(R.string.plan_comparison_feature_id_restoration),
                                isFeatureEnabled(feature),
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                7
                            )
                        )
                        // If the amount is null or empty, the static label is used; otherwise the
                        // amount string is put into the dynamic label.
                        val theftCoverage = advancedPlanDetails?.idpsTheftCoverageAmount
                        val coverageLabel =
                            if (theftCoverage.isNullOrEmpty()) {
                                getString(R.string.plan_comparison_feature_identity_theft_coverage)
                            } else {
                                getString(
                                    R.string.plan_comparison_feature_identity_theft_coverage_dynamic,
                                    advancedPlanDetails?.idpsTheftCoverageAmount
                                )
                            }
                        data.add(
                            PlanComparisonFeatureData(
                                coverageLabel,
                                isFeatureEnabled(feature),
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                12
                            )
                        )
                    }
                    Feature.VPN -> {
                        data.add(
                            PlanComparisonFeatureData(
                                getString(R.string.plan_comparison_feature_secure_vpn),
                                isFeatureEnabled(feature),
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                8
                            )
                        )
                    }
                    Feature.SAFE_BROWSING -> {
                        data.add(
                            PlanComparisonFeatureData(
                                getString(R.string.plan_comparison_feature_safe_browsing),
                                isFeatureEnabled(feature),
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                9
                            )
                        )
                    }
                    Feature.PROTECTION_SCORE -> {
                        data.add(
                            PlanComparisonFeatureData(
                                getString(R.string.plan_comparison_feature_protection_score),
                                isFeatureEnabled(feature),
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                10
                            )
                        )
                    }
                    Feature.FinancialTransactionMonitoring -> {
                        data.add(
                            PlanComparisonFeatureData(
                                getString(R.string.plan_comparison_feature_transaction_monitoring),
                                isFeatureEnabled(feature),
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                13
                            )
                        )
                    }
                    Feature.PERSONAL_DATA_CLEANUP -> {
                        data.add(
                            PlanComparisonFeatureData(
                                getString(R.string.plan_comparison_feature_personal_data_cleanup),
                                isFeatureEnabled(feature),
                                hasPlanFeature(advancedPlanDetails, feature.name),
                                14
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

        // Only the advance-plus mode gets the security freeze row, and only the basic mode gets
        // the customer support row.
        if (isMcafeePlusAdvancePlanAvailable()) {
            // The free column comes from product settings and the paid column from the plan. Both
            // compare with the exact text "enabled", so null or any other value gives false.
            val accountFreeze = mProductSettings.getStringProductSetting(ProductConfig.ACCOUNT_FREEZE) == "enabled"
            data.add(
                PlanComparisonFeatureData(
                    getString(R.string.plan_comparison_feature_security_freeze),
                    accountFreeze,
                    advancedPlanDetails?.accountFreeze == "enabled",
                    6
                )
            )
        } else {
            // Fixed values: never free, always paid, order 15, so it sorts after every feature row
            // but before the device row.
            data.add(
                PlanComparisonFeatureData(
                    getString(R.string.plan_comparison_feature_customer_support),
                    false,
                    true,
                    15
                )
            )
        }
        // A missing plan counts as 0 devices. The paid column is true only for counts above 1, for
        // example 1 gives false and 5 gives true.
        val deviceCount = advancedPlanDetails?.deviceLicenseCount ?: 0
        val showProtectMoreDevices = deviceCount > 1
        // Order 16 is the highest used, so after sorting this row is last, matching its
        // isLastFeature flag.
        data.add(
            PlanComparisonFeatureData(
                getString(R.string.plan_comparison_feature_protect_more_devices),
                false,
                showProtectMoreDevices,
                16,
                isLastFeature = true
            )
        )

        // Insertion order follows the feature lists, so this sort alone sets the display order.
        // Order values are distinct within each mode, so no ties occur.
        val orderedData = data.sortedBy { it.order }.toMutableList()
        // A successful build ends the retry sequence, so isRetryLimitExceeded turns false again.
        retryCount = 0
        planComparisonLoadingHolder.value = false
        planComparisonStateHolder.value = PlanComparisonState.PlanDetailsFetchedSuccessfully(orderedData)

    }

    /**
     * The discounted codes apply only when the treatment is exactly "on" and the user is not an
     * existing user.
     */
    private fun isDiscountedPriceTreatmentEnabled(): Boolean =
        appStateManager.higherPlanDiscountedPriceSplitTreatment == "on" && !appStateManager.isExistingUser

    private fun isFeatureEnabled(feature: Feature): Boolean {
        // Only the first element of the pair returned by isFeatureEnabledExt is used.
        return featureManager.isFeatureEnabledExt(feature).first
    }

    private fun hasPlanFeature(advancedPlanDetails: PlanDetails?, featureName: String): Boolean {
        // Matches the Feature enum name against the plan's feature names. A null plan or null
        // feature list gives false.
        return advancedPlanDetails?.features?.find { it.name == featureName } != null
    }

    private fun isAnonymousFlow() = appStateManager.northStarSplitTreatment.equals("on")

    /**
     * Entry point for the screen and for retries. It is not guarded against overlapping calls; a
     * newer call makes earlier observers ignore their responses.
     */
    fun getPlanDetails() {
        val planName = Plan.ADVANCED.planName
        // The local copy lets the observer check later whether it still belongs to the newest
        // request.
        planDetailsMutableLiveData = MutableLiveData<Bundle>()
        val requestLiveData = planDetailsMutableLiveData!!
        // Priority is advance-plus, then anonymous flow, then default; each of the first two picks
        // a discounted variant when the discount treatment applies. The code is computed even when
        // the cached path below does not use it.
        val featureCode = when {
            isMcafeePlusAdvancePlanAvailable() -> {
                if (isDiscountedPriceTreatmentEnabled()) {
                    purchase.getAdvancePlusDiscPriceFeatureCode(planName)
                } else {
                    purchase.getAdvancePlusFeatureCode(planName)
                }
            }
            isAnonymousFlow() -> {
                if (isDiscountedPriceTreatmentEnabled()) {
                    purchase.getNorthStarDiscPriceFeatureCode(planName)
                } else {
                    purchase.getNorthStarFeatureCode(planName)
                }
            }
            else -> purchase.getFeatureCode(planName)
        }

        if (advancedPlanDetails != null) {
            generatePlanComparisonData()
        } else {
            // Resets to loading first, so a retry after an error shows progress again.
            planComparisonStateHolder.value = PlanComparisonState.LoadingPlanDetails
            planComparisonLoadingHolder.value = true
            Command.publish(
                EventGetProductFeatureWithFeatureCode(
                    featureCode,
                    planDetailsMutableLiveData!!, planName
                )
            )
            // A one-shot observer that expects a Bundle with a "status" string and, on success, a
            // PFResponse under "response".
            planDetailsObserver = object :
                Observer<Bundle> {
                override fun onChanged(value: Bundle) {
                    // Answers from a superseded request only detach their observer and change no
                    // state.
                    if (requestLiveData !== planDetailsMutableLiveData) {
                        requestLiveData.removeObserver(this)
                        return
                    }
                    // A missing status reads as an empty string and takes the error branch.
                    val status = value.getString("status", "")
                    if (status == "success") {
                        val response = value.getParcelable<PFResponse>("response")
                        // The plan is cached before building rows, so later calls reuse it without
                        // fetching.
                        advancedPlanDetails = PlanDataUtil.getPurchaseDetail(
                            planName,
                            response?.features,
                            response?.packageInfo,
                            response?.packageInfo?.pkgEntitledCount,
                            response?.productSettings
                        )
                        generatePlanComparisonData()
                    } else {
                        // retryCount is left unchanged here, so the UI can check
                        // isRetryLimitExceeded before calling retryFetchingPlanDetails.
                        planComparisonLoadingHolder.value = false
                        planComparisonStateHolder.value  = PlanComparisonState.ErrorFetchingPlanDetails
                    }
                    // Detaching after the first value keeps a later value on the same LiveData
                    // from rebuilding rows again.
                    requestLiveData.removeObserver(this)
                }
            }
            // A ViewModel has no LifecycleOwner, so observeForever is used. The observer is
            // removed in onChanged or onCleared.
            planDetailsMutableLiveData!!.observeForever(planDetailsObserver!!)
        }
    }

    fun isMcafeePlusAdvancePlanAvailable(): Boolean {
        // All three must hold: treatment exactly "on", an available advance-plus catalog, and a
        // user who is not an existing user.
        return appStateManager.mcafeePlusAdvancePlanSplitTreatment == "on" &&
                purchase.isAdvancePlusPurchaseCatalogAvailable() &&
                !appStateManager.isExistingUser
    }

    fun isRetryLimitExceeded(): Boolean {
        // Example: after the first failure count is 0, after one retry 1, and after a second retry
        // 2, so it returns true.
        return retryCount >= 2
    }

    fun retryFetchingPlanDetails() {
        // The count rises before the request. If a plan is already cached, getPlanDetails rebuilds
        // at once and the count goes back to 0.
        retryCount ++
        getPlanDetails()
    }

    /**
     * Removes the forever-observer if no response has arrived yet. Forever-observers count as
     * active, so hasActiveObservers is true while it is attached.
     */
    override fun onCleared() {
        super.onCleared()
        planDetailsMutableLiveData?.let { mutableLiveData ->
            planDetailsObserver?.let { observer ->
                if (mutableLiveData.hasActiveObservers()) {
                    mutableLiveData.removeObserver(observer)
                }
            }
        }
    }

    companion object
}
