/*
 * Backs the plan selection and plan comparison screens. It merges the purchase catalog, the
 * eligible plan names, store product details and any stored promotion into PlanDetailsData lists,
 * builds the styled rows for the comparison table and the feature carousels, and publishes billing
 * and analytics events. Most requests return a fresh LiveData at once; it is filled later, when
 * another part of the app handles the published event. Callers must store plan features with
 * savePlanDetails and store prices with setProductDetailsList before calling getPlan,
 * comparePlanData or the carousel getters, or the rows come out without prices or features. A
 * promotion is read from stored JSON at construction, but its product IDs are used only after
 * getPlanList has run the server-time validity check, which starts a countdown that clears the
 * promo maps and the stored JSON when it ends.
 */
package com.zenrivio.billingui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.android.mcafee.common.event.AcknowledgeGCOPurchaseEvent
import com.android.mcafee.common.event.EventGetEulaDetailsData
import com.android.mcafee.common.event.EventGetProductFeatureWithFeatureCode
import com.android.mcafee.common.event.EventISPSDKInitialize
import com.android.mcafee.common.event.SyncSubscriptionWithLiveDataEvent
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.purchase.data.Android
import com.android.mcafee.purchase.data.Feature
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.purchase.data.PlanDetails
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.time.TimeUtil
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.DeviceUtils
import com.android.mcafee.util.SubscriptionUtils
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.CarouselViewData
import com.zenrivio.billingui.ComparePlanData
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.SubmitParamData
import com.zenrivio.billingui.SubmitParamJsonConverter
import com.zenrivio.billingui.TrackingParams
import com.zenrivio.billingui.analytics.AnalyticsUtil
import com.zenrivio.billingui.analytics.MonetizationAnalyticsEvents
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.analytics.PurchaseEventId
import com.zenrivio.billingui.data.PromoData
import com.zenrivio.billingui.event.GetActivePurchaseEvent
import com.zenrivio.billingui.event.GetSubscriptionListEvent
import com.zenrivio.billingui.event.ISPSubmitEvent
import com.zenrivio.billingui.utils.SubscriptionPeriod
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billingui.R
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds per-screen state across several sources: planDetailsMap (per-plan features),
 * productDetailsList (store prices) and the promo maps. Every builder below reads that state when
 * it is called and keeps no result, so each call reflects whatever has been stored by then.
 */
@Suppress("UNCHECKED_CAST")
class PlanDetailsViewModelOld @Inject constructor(
    application: Application,
    private val purchase: Purchase,
    private val mStateManager: AppStateManager,
    private val subscription: Subscription,
    private val userInfoProvider: UserInfoProvider,
    private val productSettings: ProductSettings,
    private var featureManager: FeatureManager,
    private var timeUtil: TimeUtil
) :
    AndroidViewModel(application) {
    /**
     * Exposed as eula. It is fed from bundleLiveData through EulaBundleHandler.
     */
    private val eulaLiveData: MediatorLiveData<Eula> = MediatorLiveData<Eula>()
    private val bundleLiveData: MutableLiveData<Bundle> = MutableLiveData<Bundle>()
    /**
     * Keyed by the title-cased plan name that savePlanDetails builds. All lookups use
     * Plan.BASIC.planName or Plan.ADVANCED.planName, so a plan is found only when its planName has
     * that same form.
     */
    private val planDetailsMap: MutableMap<String, PlanDetails> = mutableMapOf()
    /**
     * Maps a promo code to the names of the plans it covers. It is filled by preparePromoData and
     * replaced or removed by launchPromoValidityCheck.
     */
    private val promoPlanNames: MutableMap<String, List<String?>> = mutableMapOf()
    /**
     * Key is the promo code and plan name joined with no separator. For example, code "SAVE" and
     * plan name "basic" give "SAVEbasic". getPlan, getVPNPlanList and isSKUProvidedByPromo build
     * the key the same way.
     */
    private val promoProductIds: MutableMap<String, List<String>> = mutableMapOf()
    /**
     * Read once at construction. When true, comparePlanData scales the price text size; otherwise
     * no size span is applied.
     */
    private val isChromeBook: Boolean = DeviceUtils.isChromeBook(application)
    private var promoData: PromoData? = null
    /**
     * Written from the IO coroutine in launchPromoValidityCheck and from the Timer thread, and
     * read on other threads. It starts at 0, so isPromoOfferValid stays false until a validity
     * check has run.
     */
    @Volatile
    private var promoSecondsRemaining: Long = 0
    /**
     * Only one timer is kept. startPromoTimer cancels the previous timer before it creates a new
     * one.
     */
    private var promoTimer: Timer? = null
    /**
     * Set by preparePromoData to each promo's code in turn, so the last promo in the JSON wins. It
     * is passed to getPlan by comparePlanData, getScreenName and hasIntroductoryPlan.
     */
    var promoCode: String? = null

    /**
     * Set to an empty list in init. Until setProductDetailsList is called, every price lookup
     * returns null and plans are built without SKU details.
     */
    private lateinit var productDetailsList: List<ProductDetail>

    /**
     * Read on each access, so every resource lookup uses the application's resources and theme.
     */
    private val context: Context
        get() = getApplication()

    /**
     * The order matters. The handler is attached as a source before the EULA request is published.
     * bundleLiveData keeps the latest posted bundle, so the handler still receives it once
     * something observes eula, because a MediatorLiveData observes its sources only while it is
     * itself observed.
     */
    init {
        EventISPSDKInitialize().publish()
        eulaLiveData.addSource(bundleLiveData, EulaBundleHandler())
        EventGetEulaDetailsData(bundleLiveData).publish()
        preparePromoData()
        // Runs after preparePromoData, which does not read this list.
        productDetailsList = emptyList()
    }

    /**
     * Turns the EULA bundle into an Eula. A null bundle is ignored.
     */
    private inner class EulaBundleHandler : Observer<Bundle?> {
        override fun onChanged(data: Bundle?) {
            data?.let {
                val privacyUrl = it.getString("Privacy_URL")
                val licenceUrl = it.getString("Licence_URL")
                // The string templates turn a missing key into the text "null" rather than null.
                eulaLiveData.postValue(Eula("$privacyUrl", "$licenceUrl"))
            }
        }
    }

    // Delivers the requested plan's details once, then stops observing.
    private class GetPlanDetailsObserver(
        private val plan: String,
        private val featurePlanLiveData: MutableLiveData<PlanDetails>,
        private val featureListLiveData: MutableLiveData<Bundle>
    ) : Observer<Bundle> {
        /**
         * Removes itself before it reads the bundle, so any later bundle on the same LiveData is
         * ignored. If the bundle has no entry under the plan key, null is posted.
         */
        override fun onChanged(value: Bundle) {
            featureListLiveData.removeObserver(this)
            val planJson = value.getString(plan)
            featurePlanLiveData.postValue(planJson?.let { Gson().fromJson(it, PlanDetails::class.java) })
        }
    }

    /**
     * Emits only while observed, because the handler above runs only then.
     */
    val eula: LiveData<Eula>
        get() = eulaLiveData

    /**
     * These three URL getters read straight from userInfoProvider on every access.
     */
    val licenseAgreementURL: String
        get() = userInfoProvider.licenseAgreement

    val privacyNoticeURL: String
        get() = userInfoProvider.privacyNoticeURL

    val mcafeeSupportURL: String
        get() = userInfoProvider.mcafeeSupportURL

    /**
     * For each catalog entry, every eligible plan whose name matches the entry's plan
     * (case-insensitively) produces one PlanDetailsData. The plan uses the promo product IDs when
     * a promo is still counting down and the given code lists that plan; otherwise it uses the
     * catalog's product IDs. With no catalog, or no eligible plans, the result is empty.
     */
    fun getPlan(promoCode: String? = null): List<PlanDetailsData> {
        val planList = ArrayList<PlanDetailsData>()
        var androidPlans = listOf<Android>()
        val purchaseCatalog = purchase.getPurchaseCatalog()
        if (purchaseCatalog != null)
            androidPlans = purchaseCatalog.androidDetails ?: listOf()

        for (androidPlan in androidPlans) {
            var promoPlans: List<String?>? = null
            if (isPromoOfferValid)
                // A null promoCode, or a code that is not in promoPlanNames, leaves promoPlans
                // null, so the catalog IDs are used.
                promoPlans = promoCode?.let { promoPlanNames[it] }
            for (eligiblePlan in eligiblePurchasePlan) {
                if (eligiblePlan.equals(androidPlan.plan, ignoreCase = true)) {
                    if (promoPlans != null && promoPlans.contains(eligiblePlan)) {
                        // If no IDs are stored under that key, the plan is built with an empty ID
                        // list and ends up with no monthly or yearly price.
                        val planProductIds = promoProductIds[promoCode + eligiblePlan] ?: listOf()
                        planList.add(createPlanDetailData(eligiblePlan, planProductIds))
                    } else {
                        planList.add(createPlanDetailData(eligiblePlan, androidPlan.productIds))
                    }
                }
            }

        }
        // createPlanDetailData gives BASIC order 1 and every other plan Int.MAX_VALUE, so the
        // basic plan always sorts first.
        return planList.sortedBy { it.order }
    }

    /**
     * Collects every product ID to request from the store: the IDs of catalog entries whose plan
     * is eligible, plus, while a promo is valid, every promo ID for every code. The result is a
     * plain list, so an ID listed in both places appears twice. Unlike getPlan, the plan-name
     * match here is case-sensitive.
     */
    val availableProductToPurchase: List<String>
        get() {
            val planList = eligiblePurchasePlan
            var androidPlanList = listOf<Android>()
            val purchaseCatalog = purchase.getPurchaseCatalog()
            if (purchaseCatalog != null)
                androidPlanList = purchaseCatalog.androidDetails ?: listOf()

            val productList: MutableList<String> = ArrayList()
            for (androidPlan in androidPlanList) {
                // List.contains uses exact equality, so "Basic" and "basic" do not match here.
                if (planList.contains(androidPlan.plan)) {
                    productList.addAll(androidPlan.productIds)
                }
            }

            if (isPromoOfferValid)
                addPromoProductIds(productList)
            return productList
        }

    /**
     * Adds the IDs of all codes, not only the current promoCode.
     */
    private fun addPromoProductIds(productList: MutableList<String>) {
        for (key in promoProductIds.keys) {
            val subPromoProductIds = promoProductIds[key]
            if (subPromoProductIds != null) {
                productList.addAll(subPromoProductIds)
            }
        }
    }

    /**
     * Builds the comparison table as rows tagged with an order value and sorted at the end;
     * insertion order does not matter. Sections use order 2–3 for prices, 12–13 for devices, 22–24
     * for VPN, 32–33 for antivirus, 42–43 for safe browsing, 52–53 for Wi-Fi, 62–64 for identity,
     * 72–73 for support and 82 for the closing row. Each section starts with a type-3 row that has
     * no text, followed by its type-1 heading row.
     */
    val comparePlanData: List<ComparePlanData>
        get() {
            val list = ArrayList<ComparePlanData>()
            // Each price starts as an empty builder, so a plan missing from getPlan leaves an
            // empty cell rather than null.
            var basicMonthlyPlanPrice: SpannableStringBuilder? = SpannableStringBuilder()
            var basicAnnualPlanPrice: SpannableStringBuilder? = SpannableStringBuilder()
            var advanceMonthlyPlanPrice: SpannableStringBuilder? = SpannableStringBuilder()
            var advanceAnnualPlanPrice: SpannableStringBuilder? = SpannableStringBuilder()
            // On a ChromeBook the 14sp dimension is scaled by 0.9 and applied as an absolute size.
            // The value 0 makes applyAbsoluteTextSize leave the text at its default size.
            val comparisonTextSize = if (isChromeBook) {
                val defaultSize = context.resources.getDimension(R.dimen.textSize_14sp)
                ViewAdjustmentUtils.adjustedValue(defaultSize.toInt(), 0.9f)
            } else {
                0
            }
            val planList = getPlan(promoCode)
            for (p in planList) {
                if (p.plan == Plan.BASIC) {
                    val basicPlanPricePair = buildComparePriceSpans(p, comparisonTextSize)
                    basicMonthlyPlanPrice = basicPlanPricePair.first
                    basicAnnualPlanPrice = basicPlanPricePair.second
                } else if (p.plan == Plan.ADVANCED) {
                    val advancePlanPricePair = buildComparePriceSpans(p, comparisonTextSize)
                    advanceMonthlyPlanPrice = advancePlanPricePair.first
                    advanceAnnualPlanPrice = advancePlanPricePair.second
                }
            }
            //for monthly price
            list.add(
                ComparePlanData(
                    1,
                    getString(R.string.monthly_price),
                    basicMonthlyPlanPrice ?: "",
                    advanceMonthlyPlanPrice ?: "",
                    order = 2
                )
            )

            //for Annual price
            list.add(
                ComparePlanData(
                    1,
                    getString(R.string.annual_price),
                    basicAnnualPlanPrice ?: "",
                    advanceAnnualPlanPrice ?: "",
                    order = 3
                )
            )

            // These come from savePlanDetails. If either plan has not been saved, its feature list
            // is treated as empty.
            val basicPlanDetails = planDetailsMap[Plan.BASIC.planName]

            val advancePlanDetails = planDetailsMap[Plan.ADVANCED.planName]

            val advencePlanFeatures: List<Feature> = advancePlanDetails?.features ?: listOf()
            val basicPlanFeatures: List<Feature> = basicPlanDetails?.features ?: listOf()
            // Sections are driven by the basic plan's features. A feature that only the advanced
            // plan has gets no section. Identity rows are added only when the basic plan has email
            // monitoring.
            basicPlanFeatures.forEach {
                if (it.name == com.android.mcafee.features.Feature.EMAIL_MONITORING.name) {
                    addIdentityProtectionSection(list, advencePlanFeatures)
                } else if (it.name == com.android.mcafee.features.Feature.ANTIVIRUS.name) {
                    val basicFeature = getFeature(advencePlanFeatures, it.name)
                    list.add(
                        ComparePlanData(
                            3,
                            order = 32
                        )
                    )
                    list.add(
                        ComparePlanData(
                            1,
                            getString(R.string.antivirus_scan),
                            displayImage = true,
                            order = 33
                        )
                    )
                } else if (it.name == com.android.mcafee.features.Feature.VPN.name) {
                    var advanceFeature = getFeature(advencePlanFeatures, it.name)
                    list.add(
                        ComparePlanData(
                            3,
                            order = 22
                        )
                    )
                    list.add(
                        ComparePlanData(
                            1,
                            getString(R.string.secure_vpn),
                            displayImage = true,
                            order = 23
                        )
                    )
                    // The names are swapped relative to their content: advFeatureLimit holds the
                    // basic plan's own limit and basicFeatureLimit holds the advanced plan's. They
                    // are passed in the same basic-then-advanced order as the price rows.
                    var advFeatureLimit = it.limit
                    // By Kotlin precedence this reads (non-empty and "Unlimited" ignoring case) or
                    // "-1". So "-1" or "unlimited" becomes the upper-cased unlimited text, while
                    // "500" stays "500".
                    if (advFeatureLimit!!.isNotEmpty() && advFeatureLimit.equals(
                            "Unlimited",
                            true
                        ) || advFeatureLimit == "-1"
                    ) {
                        val limit = getString(R.string.unlimited_vpn_text)
                        advFeatureLimit = limit.uppercase(Locale.ROOT)
                    }
                    // If the advanced plan lacks VPN, this is "" and the advanced cell is left
                    // blank.
                    var basicFeatureLimit = advanceFeature?.limit ?: ""
                    if (basicFeatureLimit.isNotEmpty() && basicFeatureLimit.equals(
                            "Unlimited",
                            true
                        ) || basicFeatureLimit == "-1"
                    ) {
                        val limit = getString(R.string.unlimited_vpn_text)
                        basicFeatureLimit = limit.uppercase(Locale.ROOT)
                    }
                    list.add(
                        ComparePlanData(
                            2,
                            getString(R.string.monthly_data_limit),
                            advFeatureLimit,
                            basicFeatureLimit,
                            order = 24
                        )
                    )
                } else if (it.name == com.android.mcafee.features.Feature.SAFE_BROWSING.name) {
                    list.add(
                        ComparePlanData(
                            3,
                            order = 42
                        )
                    )
                    list.add(
                        ComparePlanData(
                            1,
                            getString(R.string.safe_browsing),
                            displayImage = true,
                            order = 43
                        )
                    )
                } else if (it.name == com.android.mcafee.features.Feature.WIFI_SCAN.name) {
                    list.add(
                        ComparePlanData(
                            3,
                            order = 52
                        )
                    )
                    list.add(
                        ComparePlanData(
                            1,
                            getString(R.string.safe_web),
                            displayImage = true,
                            order = 53
                        )
                    )
                }
            }
            // The device row is shown only when both plans report a positive license count; a
            // missing plan counts as 0.
            if ((basicPlanDetails?.deviceLicenseCount ?: 0) > 0 && (advancePlanDetails?.deviceLicenseCount ?: 0) > 0) {
                list.add(
                    ComparePlanData(
                        3,
                        order = 12
                    )
                )
                list.add(
                    ComparePlanData(
                        1,
                        getString(R.string.device_protected),
                        basicPlanDetails?.deviceLicenseCount.toString(),
                        advancePlanDetails?.deviceLicenseCount.toString(),
                        order = 13
                    )
                )
            }
            // The support rows and the closing row are always added, even with no plan details at
            // all.
            list.add(
                ComparePlanData(
                    3,
                    order = 72
                )
            )
            list.add(
                ComparePlanData(
                    4,
                    getString(R.string.online_support),
                    displayImage = true,
                    order = 73
                )
            )
            list.add(
                ComparePlanData(
                    5,
                    order = 82
                )
            )
            // sortedBy is stable, so rows that share order 64 keep the order in which they were
            // added.
            return list.sortedBy { it.order }
        }

    /**
     * Returns the first feature whose name matches exactly, or null.
     */
    private fun getFeature(planFeatures: List<Feature>, featureName: String?): Feature? {
        return planFeatures.find {
            it.name == featureName
        }
    }

    /**
     * Adds the identity section. The email row always shows available in both columns. Each other
     * monitoring feature the advanced plan has adds a row marked not available for basic and
     * available for advanced. All rows use order 64, so their final order is the order of the
     * checks below.
     */
    private fun addIdentityProtectionSection(
        itemList: MutableList<ComparePlanData>,
        advancePlanFeatures: List<Feature>
    ) {
        itemList.add(
            ComparePlanData(
                3,
                order = 62
            )
        )
        itemList.add(
            ComparePlanData(
                1,
                getString(R.string.identity_protection),
                order = 63,
                displayImage = true
            )
        )
        // Add Email Monitoring feature by default
        itemList.add(
            ComparePlanData(
                2,
                getString(R.string.email_monitoring_label),
                getString(R.string.identity_feature_available),
                getString(R.string.identity_feature_available),
                order = 64
            )
        )

        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.PHONE_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.phone_monitoring_label),
                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }


        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.CREDITCARD_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.credit_card_monitoring_label),
                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }

        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.BANKACCOUNT_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.bank_account_monitoring_label),
                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }

        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.USER_NAME_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.user_name_monitoring_label),
                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }

        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.DL_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.driver_license_monitoring_label),
                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }

        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.PASSPORT_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.passport_monitoring_label),

                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }

        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.NATIONL_ID_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.national_id_monitoring_label),
                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }

        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.TAXID_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.tax_id_monitoring_label),
                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }

        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.HEALTHID_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.health_id_monitoring_label),
                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }

        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.SSN_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.ssn_monitoring_label),
                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }

        getFeature(
            advancePlanFeatures,
            com.android.mcafee.features.Feature.BIRTHDAY_MONITORING.name
        )?.let {
            itemList.add(
                ComparePlanData(
                    2,
                    getString(R.string.dob_monitoring_label),
                    getString(R.string.identity_feature_not_available),
                    getString(R.string.identity_feature_available),
                    order = 64
                )
            )
        }
    }

    /**
     * Returns the monthly and annual price cells for one plan. An introductory price shows the
     * original price above the introductory one; any other price is shown whole in the primary
     * text colour. A missing SKU detail gives an empty cell, and the ChromeBook size is applied
     * either way.
     */
    private fun buildComparePriceSpans(
        plan: PlanDetailsData?,
        textSizeInPixel: Int
    ): Pair<SpannableStringBuilder, SpannableStringBuilder> {
        val carouselTextColorPrimary = context.resources.getColor(
            R.color.primaryTextColor, context.theme
        )
        val monthlyPlanPrice: SpannableStringBuilder
        val annualPlanPrice: SpannableStringBuilder
        // Utils decides whether the detail counts as introductory; the yearly price is checked the
        // same way below.
        if (Utils.isPriceIntroductory(plan?.skuMonthlyDetail)) {
            val originalPrice = plan?.skuMonthlyDetail?.originalPrice ?: ""
            val introductoryPrice = plan?.skuMonthlyDetail?.introductoryPrice ?: ""
            monthlyPlanPrice = buildIntroductoryPriceSpan(originalPrice, introductoryPrice)
            applyAbsoluteTextSize(monthlyPlanPrice, textSizeInPixel)
        } else {
            val length = plan?.skuMonthlyDetail?.price?.length ?: 0
            val price = plan?.skuMonthlyDetail?.price ?: ""
            val s = Utils.spanWithNormalText(
                carouselTextColorPrimary,
                0,
                length,
                price,
                context
            )
            monthlyPlanPrice = SpannableStringBuilder(s)
            applyAbsoluteTextSize(monthlyPlanPrice, textSizeInPixel)
        }
        if (Utils.isPriceIntroductory(plan?.skuYearlyDetail)) {
            val originalPrice = plan?.skuYearlyDetail?.originalPrice ?: ""
            val introductoryPrice = plan?.skuYearlyDetail?.introductoryPrice ?: ""
            annualPlanPrice = buildIntroductoryPriceSpan(originalPrice, introductoryPrice)
            applyAbsoluteTextSize(annualPlanPrice, textSizeInPixel)
        } else {
            val length = plan?.skuYearlyDetail?.price?.length ?: 0
            val price = plan?.skuYearlyDetail?.price ?: ""
            val s = Utils.spanWithNormalText(
                carouselTextColorPrimary,
                0,
                length,
                price,
                context
            )
            annualPlanPrice = SpannableStringBuilder(s)
            applyAbsoluteTextSize(annualPlanPrice, textSizeInPixel)
        }
        return monthlyPlanPrice to annualPlanPrice
    }

    /**
     * True only when the promo IDs stored for this code and plan include productId. A null code
     * becomes the text "null" in the key, which matches nothing preparePromoData stores.
     */
    fun isSKUProvidedByPromo(plan: Plan, promoCode: String?, productId: String): Boolean {
        val skuList = promoProductIds[promoCode + plan.planName]

        if (skuList != null) {
            return skuList.contains(productId)
        }

        return false
    }

    //------------Promotion---------

    fun shouldSelectBasic(): Boolean {
        promoData?.promos?.let {promo ->
            if (promo.isNotEmpty()) {
                val plans = promo[0].plans.filter {
                    it.productIds.isNotEmpty()
                }.map {
                    it.planName?.lowercase(Locale.ROOT)
                }
                if (plans.size == 1 && plans.contains(Plan.BASIC.planName.lowercase(Locale.ROOT)))
                    return true
            }
        }
        return false
    }

    /**
     * Runs on the IO dispatcher because it fetches the current time from the server. getPlanList
     * joins this job before it builds the product list, so the promo state is settled first.
     */
    private fun launchPromoValidityCheck(): Job = viewModelScope.launch(Dispatchers.IO) {
        val cTime = timeUtil.currentTimeFromServer
        promoData?.promos?.let {
            it.forEach { p ->
                var expTime: Long = try {
                    p.validity?.toLong() ?: 0L
                } catch (ignored: java.lang.Exception) {
                    0L
                }
                // The time difference is clamped at zero and divided by 1000. For example, an
                // expiry 90,500 ahead of the server time gives 90. Each promo overwrites this
                // value and restarts the timer, so the last promo in the list decides it.
                promoSecondsRemaining = maxOf(expTime - cTime, 0L) / 1000
                startPromoTimer()
                // A live promo's plan-name list is rebuilt from all of its plans, deduplicated,
                // with null names turned into "". This time plans without product IDs are
                // included, unlike in preparePromoData.
                if (expTime > cTime) {
                    p.code?.let {code ->
                        promoPlanNames[code] = p.plans.map { plan ->
                            plan.planName ?: ""
                        }.toSet().toList()
                    }
                } else {
                    // An expired promo loses its plan names and its basic and advanced product
                    // IDs. Stored entries under any other plan name are left in place.
                    p.code?.let { code ->
                        promoPlanNames.remove(code)
                        promoProductIds.remove(code + Plan.BASIC.planName)
                        promoProductIds.remove(code + Plan.ADVANCED.planName)
                    }
                }
            }
        }
    }

    /**
     * This is the gate that getPlan, availableProductToPurchase, getVPNPlanList and
     * sendPurchaseStartEvent use to decide whether promo IDs count.
     */
    private val isPromoOfferValid: Boolean
        get() {
            return promoSecondsRemaining > 0
        }

    /**
     * Calls getPlan, which also reads product details.
     */
    private fun hasIntroductoryPlan(): Boolean{
        return getPlan(promoCode).any {
            Utils.isPriceIntroductory(it.skuMonthlyDetail) ||
                    Utils.isPriceIntroductory(it.skuYearlyDetail)
        }
    }

    /**
     * The timer runs on its own thread: first tick after 2000 ms, then every 2000 ms. Each tick
     * subtracts 2000 while the counter is positive. Once it is not positive, the timer cancels
     * itself, clears both promo maps and empties the stored promo JSON. promoData itself is kept.
     */
    private fun startPromoTimer() {
        try {
            promoTimer?.cancel()
            promoTimer = Timer()
            promoTimer?.scheduleAtFixedRate(object: TimerTask() {
                override fun run() {
                    if (promoSecondsRemaining > 0) {
                        promoSecondsRemaining -= 2000
                    } else {
                        promoTimer?.cancel()
                        promoProductIds.clear()
                        promoPlanNames.clear()
                        // Storing "" does not parse again, because storePromoJSON only prepares
                        // non-empty JSON.
                        storePromoJSON("")
                    }
                }
            }, 2000, 2000)
        } catch (e: Exception) {
            McLog.e("PROMO_TIMER", e.message)
        }
    }

    /**
     * Forgets the product and purchase token of an earlier purchase, so that the next purchase is
     * not started as an upgrade from it.
     */
    fun clearOldProductData() {
        mStateManager.oldProductId = ""
        mStateManager.oldProductPurchaseToken = ""
    }

    /**
     * Returns "" when nothing has been stored.
     */
    private fun getPromoJSON(): String = mStateManager.getString("PROMO_JSON", "")

    /**
     * Always stores the JSON, but parses it only when it is non-empty and no promo has been loaded
     * yet. A second JSON stored while promoData is set is not read into this view model.
     */
    fun storePromoJSON(promoJSON: String) {
        mStateManager.setString("PROMO_JSON", promoJSON)
        if (promoJSON.isNotEmpty() && promoData == null) preparePromoData()
    }

    /**
     * Parses the stored JSON and fills both promo maps for every code that has at least one plan
     * with product IDs. A parse failure is swallowed, so the view model starts with no promo.
     */
    private fun preparePromoData() {
        try {
            promoData = Gson().fromJson(getPromoJSON(), PromoData::class.java)
        } catch (ignored: Exception) {}
        promoData?.let { promo ->
            promo.promos.forEach {
                val code = it.code
                promoCode = code
                for (plan in it.plans) {
                    val planName = plan.planName
                    if (code != null && plan.productIds.isNotEmpty()) {
                        // The same filtered plan-name list is reassigned once for each plan that
                        // has IDs; the last assignment holds the same value.
                        promoPlanNames[code] = it.plans.filter { p ->
                            p.productIds.isNotEmpty()
                        }.map { p ->
                            p.planName
                        }
                        // The plan name may be null, in which case the key ends in "null".
                        promoProductIds[code + planName] = plan.productIds
                    }
                }
            }
        }
    }

    //-----------Promotion-----------

    private fun getProductDetails(productName: List<String>?, period: String): ProductDetail? {
        // Needs an exact period match and the SKU to be in the list. If several details qualify,
        // the first in productDetailsList wins. A null list matches nothing.
        return productDetailsList.firstOrNull {
            it.subscriptionPeriod == period && (productName ?: listOf()).contains(
                it.sku
            )
        }
    }

    /**
     * A substring test: the first detail whose sku occurs anywhere in productName is returned. For
     * example, productName "abc_yearly" matches a detail with sku "abc".
     */
    fun getProductDetails(productName: String): ProductDetail? {
        return productDetailsList.firstOrNull {
            productName.contains(it.sku)
        }
    }

    /**
     * Replaces the list used by every later price lookup. Nothing already built is updated.
     */
    fun setProductDetailsList(productDetailsList: ArrayList<ProductDetail>) {
        this.productDetailsList = productDetailsList
    }

    /**
     * Any plan other than ADVANCED reads the basic details. Returns "" when those details or their
     * package info have not been saved.
     */
    fun getPackageName(plan: Plan) : String {
        val holdPlanDetail = if(plan == Plan.ADVANCED) {
            planDetailsMap[Plan.ADVANCED.planName]
        } else {
            planDetailsMap[Plan.BASIC.planName]
        }
        return holdPlanDetail?.packageInfo?.packageName ?: ""
    }

    /**
     * The price details are looked up by subscription period among the given IDs. An unknown plan
     * name falls back to BASIC. isIntroductoryPrice reflects only the yearly detail.
     */
    private fun createPlanDetailData(planStr: String, productIds: List<String>): PlanDetailsData {
        val montlySKUDetail = getProductDetails(productIds, SubscriptionPeriod.P1M.toString())
        val yearlySKUDetail = getProductDetails(productIds, SubscriptionPeriod.P1Y.toString())
        val plan = Plan.values().find {
            it.name.equals(planStr, true)
        } ?: Plan.BASIC
        val packageName = getPackageName(plan)

        // This order makes BASIC sort before every other plan in the sorted lists.
        val maxRank: Int = if (plan == Plan.BASIC) {
            1
        } else {
            Int.MAX_VALUE
        }
        return PlanDetailsData(
            plan = plan,
            featureData = getStayProtectedData(plan),
            skuMonthlyDetail = montlySKUDetail,
            skuYearlyDetail = yearlySKUDetail,
            isIntroductoryPrice = Utils.isPriceIntroductory(yearlySKUDetail),
            order = maxRank,
            packageName = packageName
        )
    }

    /**
     * Builds the plan's carousel lines from its saved features: device count (order 1), VPN (2)
     * and email monitoring (3). The additional-features line (10) is always added, even with no
     * saved details.
     */
    private fun getStayProtectedData(plan: Plan): List<CarouselViewData> {
        val advanceFeature = if (plan == Plan.ADVANCED) planDetailsMap[Plan.ADVANCED.planName]?.features
            ?: arrayListOf() else planDetailsMap[Plan.BASIC.planName]?.features ?: arrayListOf()
        val list = ArrayList<CarouselViewData>()
        advanceFeature.forEach { feature ->
            if (feature.name == com.android.mcafee.features.Feature.VPN.name) {
                var text = context.resources.getString(R.string.vpn_data) ?: ""
                var data = feature.limit
                // For a basic plan a limit such as "500" becomes "500/" plus the month word. For
                // an advanced plan, unlimited or "-1" becomes the unlimited text plus the data
                // word.
                if (plan == Plan.BASIC) {
                    data += ("/" + getString(R.string.month))
                } else if (plan == Plan.ADVANCED) {
                    if (data.isNotEmpty() && data.equals("Unlimited", true) || data == "-1") {
                        data = getString(R.string.unlimited_vpn_text) + " " +getString(R.string.data)
                    }
                }
                list.add(CarouselViewData(buildPlanPriceSpan(text, " - $data"), order = 2))
            } else if (feature.name == com.android.mcafee.features.Feature.EMAIL_MONITORING.name) {
                var text = context.resources.getString(R.string.dwm_feature) ?: ""
                val data: String
                if (plan == Plan.ADVANCED) {
                    data = " - ${getString(R.string.email_monitoring_more)}"
                } else {
                    data = " - ${getString(R.string.email_monitoring)}"
                }
                list.add(CarouselViewData(buildPlanPriceSpan(text, data), order = 3))
            }
        }
        val deviceLicenseCount =
            planDetailsMap?.get(if (plan == Plan.ADVANCED) Plan.ADVANCED.planName else Plan.BASIC.planName)?.deviceLicenseCount
                ?: 0
        // The heading is pluralised by the subscription's current license count; the bold part
        // uses the plan's own count.
        if (deviceLicenseCount > 0) {
            //Device License
            var text = context.resources.getQuantityString(
                R.plurals.licence_device_count,
                subscription.getDeviceLicenseCount(),
                subscription.getDeviceLicenseCount()
            )
            var data = context.resources.getQuantityString(
                R.plurals.device_count, deviceLicenseCount, deviceLicenseCount
            )
            list.add(
                CarouselViewData(
                    buildPlanPriceSpan(text, " $data"),
                    order = 1
                )
            )
        }
        list.add(
            CarouselViewData(
                getString(R.string.additional_features), order = 10
            )
        )
        return list.sortedBy { it.order }
    }

    /**
     * The feature text is drawn in normal weight and the limit in bold, both in white. A null
     * limit yields only the feature text.
     */
    private fun buildPlanPriceSpan(
        feature: String,
        limit: String?
    ): SpannableStringBuilder {
        var carouselTextColorPrimary = R.color.white
        val context = context
        carouselTextColorPrimary = context.resources.getColor(carouselTextColorPrimary, context.theme)
        val stringBuilders = SpannableStringBuilder()
        val string1 = Utils.spanWithNormalText(
                carouselTextColorPrimary,
                0,
                feature.length,
                feature,
                context
            )
        val string2 = limit?.let {
            Utils.spanWithBoldText(
            carouselTextColorPrimary,
            0,
            it.length,
            it,
            context
        ) }
        stringBuilders.append(string1)
        if (string2 != null) {
            stringBuilders.append(string2)
        }
        return stringBuilders
    }

    /**
     * The original price goes on the first line and the introductory price on the second, in the
     * primary colour.
     */
    private fun buildIntroductoryPriceSpan(
        originalPrice: String,
        introductoryPrice: String
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        var carouselSubTextColor = context.resources.getColor(
            R.color.secondaryTextColorLight,
            context.theme
        )
        // The strike span is requested from index 1 rather than 0.
        val spannedOriginalPrice = Utils.spanWithStrikeText(
            carouselSubTextColor,
            1,
            originalPrice.length,
            originalPrice,
            context
        )
        var carouselTextColorPrimary = context.resources.getColor(
            R.color.primaryTextColor,
            context.theme
        )
        val spannedIntroductoryPrice = Utils.spanWithNormalText(
            carouselTextColorPrimary,
            0,
            introductoryPrice.length,
            introductoryPrice, context
        )
        spannableStringBuilder.append(spannedOriginalPrice).append("\n")
            .append(spannedIntroductoryPrice)
        return spannableStringBuilder
    }

    /**
     * Recomputed on every access from the subscription and the current-plan product setting; many
     * methods here call it more than once.
     */
    val eligiblePurchasePlan: List<String>
        get() = SubscriptionUtils.getEligibleSubscriptionPlans(
            subscription,
            productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
        )

    private fun acknowledgeGcoPurchaseNow() {
        AcknowledgeGCOPurchaseEvent("subs").publish()
    }

    /**
     * Delays the acknowledgement by 10 seconds on the calling thread's Looper. If that thread has
     * no Looper, nothing is scheduled.
     */
    fun acknowledgeGCOPurchase() {
        val handler = Looper.myLooper()?.let {
            Handler(it)
        }
        handler?.postDelayed({
            acknowledgeGcoPurchaseNow()
        }, 10000)
    }

    /**
     * A fixed three-item list that does not depend on any plan data.
     */
    fun getEveryDayBenefitsData(): List<CarouselViewData> {
        val list: ArrayList<CarouselViewData> = ArrayList<CarouselViewData>()
        list.add(
            CarouselViewData(
                getString(R.string.real_time_protection),
                getString(R.string.real_time_protection_desc),
                R.drawable.ic_real_time,
                order = 1
            )
        )
        list.add(
            CarouselViewData(
                getString(R.string.all_protection),
                getString(R.string.all_protection_desc),
                R.drawable.ic_protection,
                order = 2
            )
        )
        list.add(
            CarouselViewData(
                getString(R.string.support),
                getString(R.string.support_desc),
                R.drawable.ic_question_circle,
                order = 3
            )
        )
        return list.sortedBy { it.order }
    }

    /**
     * Builds the included-feature cards for one plan (advanced by default) from its saved
     * features: antivirus 1, VPN 2, safe browsing 3 and identity 4. Any other plan value reads the
     * basic details.
     */
    fun getIncludedFeatureData(plan : Plan = Plan.ADVANCED): List<CarouselViewData> {
        val advanceFeature = planDetailsMap[if (plan == Plan.ADVANCED) Plan.ADVANCED.planName else Plan.BASIC.planName]?.features?: listOf()
        // Shared across the loop. If the feature list held email monitoring twice, the text would
        // build up in one card description.
        val stringBuilder = SpannableStringBuilder("")
        val list = ArrayList<CarouselViewData>()
        advanceFeature.forEach { feature ->
            if (feature.name == com.android.mcafee.features.Feature.ANTIVIRUS.name) {
                list.add(
                    CarouselViewData(
                        getString(R.string.antivirus),
                        getString(R.string.antivirus_desc),
                        R.drawable.ic_antivirus,
                        order = 1
                    )
                )
            } else if (feature.name == com.android.mcafee.features.Feature.VPN.name) {
                var vpnFeatureLimit = feature.limit
                // An unlimited limit (or "-1") is replaced with the unlimited text before it is
                // formatted into the secure-VPN string.
                if (vpnFeatureLimit.isNotEmpty() && vpnFeatureLimit.equals("Unlimited", ignoreCase = true) || vpnFeatureLimit == "-1") {
                    vpnFeatureLimit = getString(R.string.unlimited_vpn_text)
                }
                list.add(
                    CarouselViewData(
                        context.resources.getString(R.string.secure_vpn_billing, vpnFeatureLimit) ?: "",
                        getString(R.string.vpn_desc),
                        R.drawable.ic_vpn,
                        order = 2
                    )
                )
            } else if (feature.name == com.android.mcafee.features.Feature.SAFE_BROWSING.name) {
                list.add(
                    CarouselViewData(
                        getString(R.string.safe_browsing),
                        getString(R.string.safe_browsing_description),
                        R.drawable.ic_sb,
                        order = 3
                    )
                )

            } else if (feature.name == com.android.mcafee.features.Feature.EMAIL_MONITORING.name) {
                // For an advanced plan the description is the intro text plus the email line,
                // followed by one line for each other monitoring feature present, in the fixed
                // order below. A basic plan gets a single sentence formatted with the email
                // feature's limit.
                if (plan == Plan.ADVANCED) {
                    stringBuilder.append(getString(R.string.identity_protection_desc))
                            .append(getString(R.string.identity_protection_email_feature))
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.PHONE_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_phone_feature))
                    }
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.SSN_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_ssn_feature))
                    }
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.TAXID_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_tax_id_feature))
                    }
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.PASSPORT_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_passport_feature))
                    }
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.DL_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_dl_feature))
                    }
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.CREDITCARD_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_credit_card_feature))
                    }
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.BANKACCOUNT_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_bank_account_feature))
                    }
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.NATIONL_ID_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_national_id_feature))
                    }
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.BIRTHDAY_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_dob_feature))
                    }
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.HEALTHID_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_health_id_feature))
                    }
                    if (advanceFeature.any { planFeature -> planFeature.name == com.android.mcafee.features.Feature.USER_NAME_MONITORING.name }) {
                        stringBuilder.append(getString(R.string.identity_protection_user_name_feature))
                    }
                } else {
                    stringBuilder.append(
                            context.resources.getString(
                                R.string.identity_protection_ms_desc,
                                feature.limit
                            ))
                }
                list.add(
                    CarouselViewData(
                        getString(R.string.identity_protection),
                        stringBuilder.toString(),
                        R.drawable.ic_dwm,
                        order = 4
                    )
                )

            }
        }
        return list.sortedBy { it.order }
    }

    /**
     * A size of zero or less leaves the span untouched, which is the non-ChromeBook case.
     */
    private fun applyAbsoluteTextSize(s: SpannableStringBuilder, textSizeInPixel: Int) {
        if (textSizeInPixel <= 0) return
        AbsoluteSizeSpan(textSizeInPixel).let {
            s.setSpan(it, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Saves the details only when the given plan name and the details' own plan match, ignoring
     * case. The key is lower-cased, then title-cased; for example "ADVANCED" becomes "Advanced".
     * The map is logged whether or not anything was saved.
     */
    fun savePlanDetails(plan: String, planDetails: PlanDetails?) {
        planDetails?.let {
            if (plan.lowercase(Locale.ROOT) == it.plan.lowercase(Locale.ROOT)) {
                var planKey = it.plan.lowercase(Locale.ROOT).replaceFirstChar { firstChar ->
                    if (firstChar.isLowerCase()) firstChar.titlecase(Locale.ROOT) else firstChar.toString()
                }
                planDetailsMap[planKey] = it
            }
            McLog.d("PlanDetailsModel-savePlanDetails", Gson().toJson(planDetailsMap.toString()))
        }

    }
    /**
     * A cache hit posts the saved details at once. Otherwise the plan's feature code is requested
     * through an event, and a one-shot observer posts the parsed reply. The result is not stored
     * here; savePlanDetails must be called for it to be cached. The cache key is the plan string
     * exactly as given.
     */
    fun getPlanDetails(plan: String): LiveData<PlanDetails?> {
        val featurePlanLiveData: MutableLiveData<PlanDetails?> = MutableLiveData()
        val featureListLiveData: MutableLiveData<Bundle> = MutableLiveData()
        val featureCode = purchase.getFeatureCode(plan)
        if (planDetailsMap.containsKey(plan)) {
            McLog.d("PlanDetailsModel-getPlanDetails()", Gson().toJson(planDetailsMap.toString()))
            featurePlanLiveData.postValue(planDetailsMap[plan])
        } else {
            EventGetProductFeatureWithFeatureCode(featureCode, featureListLiveData, plan).publish()
            // The observer is added after the event is published. LiveData keeps its latest value,
            // so a reply that arrives first is still delivered. observeForever needs the main
            // thread.
            featureListLiveData.observeForever(
                PlanDetailsViewModelOldPlanDetailsObserver(
                    plan,
                    featurePlanLiveData,
                    featureListLiveData
                )
            )
        }
        return featurePlanLiveData
    }

    /**
     * Runs on viewModelScope. When a promo is loaded it first waits for the validity check, so
     * isPromoOfferValid and the promo maps are current before the product ID list is computed and
     * sent with the request.
     */
    fun getPlanList(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        viewModelScope.launch {
            if (promoData != null) launchPromoValidityCheck().join()
            availableProductToPurchase.also {
                GetSubscriptionListEvent("", it, "subs", liveData).publish()
            }
        }
        return liveData
    }

    /**
     * The returned LiveData is filled by whoever handles the published event.
     */
    fun getActivePurchase(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        GetActivePurchaseEvent("subs", liveData).publish()
        return liveData
    }

    fun getString(resource: Int): String {
        return context.resources.getString(resource)
    }

    fun shouldPurchase(): Boolean {
        val planList = eligiblePurchasePlan
        return planList.isNotEmpty()
    }

    /**
     * Returns the index of the first plan matching planName, ignoring case, or 0 when there is
     * none, so an unknown name selects the first plan.
     */
    fun getPlanData(data: List<PlanDetailsData>, planName: String): Int {
        val index = data.indexOfFirst {
            it.plan.planName.equals(planName, true)
        }
        return if (index < 0) 0 else index
    }

    /**
     * The introductory flag comes from the first plan in getPlan's sorted list, which is the basic
     * plan when one is eligible, whatever plan is selected. With no plans both names are "".
     */
    fun getScreenName(selectedPlan: Plan): Pair<String, String> {
        val planDetail = getPlan(promoCode).firstOrNull()
        return planDetail?.let {
            if (selectedPlan == Plan.BASIC) {
                if (it.isIntroductoryPrice) {
                    Pair("plan_comparison_mobile_security_promotional_price", "plan_comparison_mobile_security_promotional_price_selected")
                } else {
                    Pair("plan_comparison_mobile_security", "plan_comparison_mobile_security_selected")
                }
            } else {
                if (it.isIntroductoryPrice) {
                    Pair("plan_comparison_total_protection_promotional_price", "plan_comparison_total_protection_promotional_price_selected")
                } else {
                    Pair("plan_comparison_total_protection", "plan_comparison_total_protection_selected")
                }
            }
        } ?: Pair("", "")
    }

    /**
     * Packs the purchase and tracking data into the JSON string for the ISP submit. The price
     * drops its first character; for example "$4.99" becomes "4.99". Null purchase fields become
     * "", and the store name is a fixed string.
     */
    fun getSubmitParams(productDetail: ProductDetail, purchase: com.zenrivio.sdk.billing.models.Purchase): String {
        val currencyCode = checkNullAndEmpty(productDetail.priceCurrencyCode)
        val firstChar = checkNullAndEmpty(productDetail.price).substring(1)
        val appFlySTrackId = com.android.mcafee.common.utils.Utils.getAppsFlyerId()
        val params = TrackingParams(currencyCode, firstChar, appFlySTrackId, "")
        val sku = checkNullAndEmpty(purchase.sku)
        val orderID = checkNullAndEmpty(purchase.orderId)
        val purchaseToken = checkNullAndEmpty(purchase.purchaseToken)
        val packageName = checkNullAndEmpty(purchase.packageName)
        val submitParamData =
            SubmitParamData(sku, orderID, purchaseToken, "GoogleStore", packageName, params)
        return SubmitParamJsonConverter.toJSonString(submitParamData)
    }

    private fun checkNullAndEmpty(value: String?): String {
        return value ?: ""
    }

    /**
     * The "my_account" trigger is reported as "setting", and any other trigger as "purchase".
     * Negative days-left is clamped to 0. The bandwidth value is "unlimited" for ADVANCED and
     * "500" otherwise.
     */
    fun sendPurchaseSelectionEvent(trigger: String, billingCycle: String, tier: Plan, price: String) {
        val eventID: String = PurchaseEventId.PPS_PURCHASE_SUBSCRIPTION_SELECTION.eventId
        val purchaseType = if (trigger == "my_account") "setting" else "purchase"
        val daysLeft = AnalyticsUtil.getNumberOfDaysLeft(subscription)
        val screenResult = "success"
        val subscriptionTier = AnalyticsUtil.getSubscriptionTier(tier)
        val isSilent = "in_app"
        val feature = if (tier == Plan.ADVANCED) "unlimited" else "500"
        val timeLeft = if (daysLeft < 0) 0 else daysLeft
        // The lookup key is the current promo code by itself, or the tier's string when there is
        // no code. The code is reported only if that key has IDs; otherwise "" is sent.
        val promoCodeValue = if (promoProductIds[promoCode ?: ("" + tier)] != null) (promoCode ?: "") else ""
        val screenName = getScreenName(tier).first
        MonetizationAnalyticsEvents(
            hitEventId = eventID,
            category = purchaseType,
            trigger = trigger,
            result = screenResult,
            resultReason = screenResult,
            subscriptionTier = subscriptionTier,
            billingCycle = billingCycle,
            price = price,
            daysLeft = timeLeft,
            promoCode = promoCodeValue,
            screenName = screenName,
            purchasereason = isSilent,
            bandwidthallocation = feature
        ).publish()
    }

    fun sendPurchaseCancel(trigger: String, billingCycle: String, tier: Plan, price: String, promoCode: String) {
        val daysLeft = AnalyticsUtil.getNumberOfDaysLeft(subscription)
        val feature = if (tier == Plan.ADVANCED) "unlimited" else "500"
        val eventId = PurchaseEventId.PPS_PURCHASE_CANCEL.eventId
        val purchaseType = if (trigger == "my_account") "setting" else "purchase"
        val subscriptionTier = AnalyticsUtil.getSubscriptionTier(tier)
        val screenResult = "success"
        val timeLeft = if (daysLeft < 0) 0 else daysLeft
        val isSilent = "in_app"
        val currentPromoCode = this.promoCode
        // Same lookup as the selection event, but when it misses, the caller's promoCode is
        // reported instead of "".
        val promoCodeValue = if (promoProductIds[currentPromoCode ?: ("" + tier)] != null) (currentPromoCode ?: "") else promoCode
        val screenName = "plan_details"
        MonetizationAnalyticsEvents(
            hitEventId = eventId,
            category = purchaseType,
            trigger = trigger,
            result = screenResult,
            resultReason = screenResult,
            subscriptionTier = subscriptionTier,
            billingCycle = billingCycle,
            price = price,
            daysLeft = timeLeft,
            promoCode = promoCodeValue,
            screenName = screenName,
            purchasereason = isSilent,
            bandwidthallocation = feature
        ).publish()
    }

    /**
     * Unlike the other purchase events, result, resultReason and promoCode come straight from the
     * caller.
     */
    fun sendPurchaseRestoreEvent(trigger: String, result: String, billingCycle: String, tier: Plan, price: String = "", resultReason: String = "", promoCode: String) {
        val daysLeft = AnalyticsUtil.getNumberOfDaysLeft(subscription)
        val feature = if (tier == Plan.ADVANCED) "unlimited" else "500"
        val eventId = PurchaseEventId.PPS_PURCHASE_RESTORE.eventId
        val purchaseType = if (trigger == "my_account") "setting" else "purchase"
        val subscriptionTier = AnalyticsUtil.getSubscriptionTier(tier)
        val timeLeft = if (daysLeft < 0) 0 else daysLeft
        val isSilent = "in_app"
        val screenName = "plan_details"
        MonetizationAnalyticsEvents(
            hitEventId = eventId,
            category = purchaseType,
            trigger = trigger,
            result = result,
            resultReason = resultReason,
            subscriptionTier = subscriptionTier,
            billingCycle = billingCycle,
            price = price,
            daysLeft = timeLeft,
            promoCode = promoCode,
            screenName = screenName,
            purchasereason = isSilent,
            bandwidthallocation = feature
        ).publish()
    }

    /**
     * Picks one of four screen names from the plan (advanced or not) and its introductory flag.
     */
    fun sendScreenAnalytics(planDetail: PlanDetailsData, mTrigger: String) {
        planDetail.let {
            if (it.plan == Plan.ADVANCED){
                if(it.isIntroductoryPrice) {
                    MonetizationScreenAnalytics(
                        trigger = mTrigger,
                        screenName = "total_protection_plan_promotional_price",
                        screenType = "details",
                        screenDetails = "total_protection_plan_detail_promotional_price",
                        screenCategory = "screen"
                    ).publish()
                } else {
                    MonetizationScreenAnalytics(
                        trigger = mTrigger,
                        screenName = "total_protection_plan",
                        screenType = "details",
                        screenDetails = "total_protection_plan_detail",
                        screenCategory = "screen"
                    ).publish()
                }
            } else {
                if(it.isIntroductoryPrice) {
                    MonetizationScreenAnalytics(
                        trigger = mTrigger,
                        screenName = "mobile_security_plan_promotional_price",
                        screenType = "details",
                        screenDetails = "mobile_security_plan_detail_promotional_price",
                        screenCategory = "screen"
                    ).publish()
                } else {
                    MonetizationScreenAnalytics(
                        trigger = mTrigger,
                        screenName = "mobile_security_plan",
                        screenType = "details",
                        screenDetails = "mobile_security_plan_detail",
                        screenCategory = "screen"
                    ).publish()
                }
            }
        }
    }

    fun sendComparePlanScreenAnalytics(selectedPlan: Plan, mTrigger: String) {
        val screenName = getScreenName(selectedPlan)
        val eventScreenName = screenName.first
        val eventScreenSubName = screenName.second
        MonetizationScreenAnalytics(
            trigger = mTrigger,
            screenName = eventScreenName,
            screenType = "details",
            screenDetails = eventScreenSubName,
            screenCategory = "screen"
        ).publish()
    }

    /**
     * The bandwidth value comes from the VPN feature limit: -1 gives "unlimited", anything else
     * "500". Nothing is sent when AnalyticsUtil has no screen name for this trigger.
     */
    fun sendPurchaseStartEvent(trigger: String) {
        val daysLeft = AnalyticsUtil.getNumberOfDaysLeft(subscription)
        val screenName = AnalyticsUtil.getScreenName(trigger)
        val vpnLimit = featureManager.getLimit(com.android.mcafee.features.Feature.VPN)
        val feature = if (vpnLimit != null && vpnLimit.toInt() == -1) "unlimited" else "500"
        if (screenName.isEmpty()) {
            return
        }
        val eventId = PurchaseEventId.PPS_PURCHASE_INITIATED.eventId
        val purchaseType = if (trigger == "my_account") "setting" else "purchase"
        val timeLeft = if (daysLeft < 0) 0 else daysLeft
        // A valid promo reports its code (or "" when there is none). Otherwise "introductory" is
        // sent if any plan has an introductory price, else "".
        val appId = if(isPromoOfferValid) (promoCode ?: "") else if(hasIntroductoryPlan()) "introductory" else ""
        MonetizationAnalyticsEvents(
            hitEventId = eventId,
            category = purchaseType,
            trigger = trigger,
            result = "success",
            resultReason = "success",
            subscriptionTier = "",
            billingCycle = "",
            price = "",
            daysLeft = timeLeft,
            promoCode = appId,
            screenName = screenName,
            purchasereason = "in_app",
            bandwidthallocation = feature
        ).publish()
    }

    fun sendRestorePurchaseSeePlanDetailsScreenEvents(trigger: String) {
        MonetizationScreenAnalytics(
            trigger = trigger,
            screenName = "see_plan_details",
            screenType = "popup_dialog",
            screenDetails = "see_plan_details",
            screenCategory = "purchase"
        ).publish()
    }

    fun sendRestoreLoadingScreenEvent(trigger: String) {
        MonetizationScreenAnalytics(
            trigger = trigger,
            screenName = "restore_purchase_loading",
            screenType = "details",
            screenDetails = "restore_purchase_loading",
            screenCategory = "purchase"
        ).publish()
    }

    fun sendRestorePurchaseAlreadyPurchasedPlanPopupScreenEvents(trigger: String) {
        MonetizationScreenAnalytics(
            trigger = trigger,
            screenName = "restored_purchase_popup",
            screenType = "popup_dialog",
            screenDetails = "restored_purchase_popup",
            screenCategory = "card"
        ).publish()
    }

    /**
     * The bundle handed back through this LiveData may be null.
     */
    fun syncSubscription(): MutableLiveData<Bundle?> {
        val liveData = MutableLiveData<Bundle?>()
        SyncSubscriptionWithLiveDataEvent(liveData).publish()
        return liveData
    }

    fun submitToISP(params: String, trigger: PaymentTrigger): MutableLiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        ISPSubmitEvent(params, trigger, liveData).publish()
        return  liveData
    }

    /**
     * Built only by EulaBundleHandler.
     */
    data class Eula(
        val privacyUrl: String,
        val licenseUrl: String
    )

    /**
     * Returns the details for one requested plan. For each catalog entry it adds that plan with
     * promo IDs while the promo covers it, otherwise with the entry's own IDs when the entry's
     * plan matches. The promo branch does not compare against the catalog entry, so it adds one
     * item for every catalog entry.
     */
    fun getVPNPlanList(plan: Plan): List<PlanDetailsData> {
        val vpnPlanList: ArrayList<PlanDetailsData> = arrayListOf()
        var androidPlans: List<Android> = listOf()
        val purchaseCatalog = purchase.getPurchaseCatalog()
        if (purchaseCatalog != null) androidPlans =
            purchaseCatalog.androidDetails ?: listOf()
        androidPlans.forEach { androidPlan ->
            var promoPlans: List<String?>? = null
            if (isPromoOfferValid)
                promoPlans = promoCode?.let { promoPlanNames[it] }
            eligiblePurchasePlan.forEach { eligiblePlan ->
                if (eligiblePlan.equals(plan.planName, ignoreCase = true)) {
                    if (promoPlans != null && promoPlans.contains(eligiblePlan)) {
                        val planProductIds = promoProductIds[promoCode + eligiblePlan] ?: listOf()
                        vpnPlanList.add(createPlanDetailData(eligiblePlan, planProductIds))
                    } else if (eligiblePlan.equals(
                            androidPlan.plan,
                            ignoreCase = true
                        )
                    ) {
                        vpnPlanList.add(
                            createPlanDetailData(
                                androidPlan.plan,
                                androidPlan.productIds
                            )
                        )
                    }
                }
            }
        }
        return vpnPlanList.sortedBy { it.order }
    }

    /**
     * Stops the promo Timer thread so it does not keep running and clearing state after the screen
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        promoTimer?.cancel()
    }

    companion object
}
