/*
 * Supplies the data behind the plan details, plan comparison and purchase screens. It builds
 * carousel items and comparison rows from plan details saved in mPlanDetailsMap, and builds
 * PlanDetailsData from a purchase catalog, chosen by split treatments and user state, matched
 * against store ProductDetail objects. Requests to the rest of the app go out as published events
 * that carry a fresh LiveData, and callers observe whatever the handler posts there. Promo state
 * is parsed from stored JSON into two maps at construction; getPlanList then checks it against the
 * time from TimeUtil and starts a countdown that clears the maps when it ends, and promo products
 * count only while that countdown is positive. Plan details must be saved with savePlanDetails,
 * and product details set with setProductDetailsList, before the builders can show features,
 * counts and prices.
 */
package com.zenrivio.billingui.viewmodel

import android.app.Activity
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
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.purchase.PlanDataUtil
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.purchase.data.Feature as PlanFeature
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.purchase.data.PlanDetails
import com.android.mcafee.purchase.data.PurchaseCatalog
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionType
import com.android.mcafee.time.TimeUtil
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.DeviceUtils
import com.android.mcafee.util.SubscriptionUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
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
import com.zenrivio.billingui.analytics.SubscriptionActionAnalytics
import com.zenrivio.billingui.analytics.SubscriptionAnalyticsToMoE
import com.zenrivio.billingui.data.PromoData
import com.zenrivio.billingui.event.GetActivePurchaseEvent
import com.zenrivio.billingui.event.GetSubscriptionListEvent
import com.zenrivio.billingui.event.ISPSubmitEvent
import com.zenrivio.billingui.event.StartPurchaseEvent
import com.zenrivio.billingui.utils.SubscriptionPeriod
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billingui.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Application passed to AndroidViewModel lets every resource lookup here use the application
 * context without holding an Activity. Purchase supplies catalogs and feature codes.
 * AppStateManager supplies split treatments, the existing-user flag and stored strings.
 * Subscription supplies the current subscription data. FeatureManager supplies authentication
 * state and feature limits.
 */
class PlanDetailsViewModel @Inject constructor(
    application: Application,
    private val purchase: Purchase,
    private val mStateManager: AppStateManager,
    private val subscription: Subscription,
    private val userInfoProvider: UserInfoProvider,
    private val productSettings: ProductSettings,
    private var featureManager: FeatureManager,
    private var timeUtil: TimeUtil
) : AndroidViewModel(application) {

    /**
     * Pair of URLs read from the bundle that the EULA event delivers; either field can hold the
     * text "null" when its bundle key is missing, because the bundle value is converted with
     * toString.
     */
    data class Eula(val privacyUrl: String, val licenseUrl: String)

    /**
     * Exposed through getEula; it mirrors bundleLiveData through the source added in init, and, as
     * with any MediatorLiveData, that source only runs while getEula has an active observer.
     */
    private val eulaLiveData = MediatorLiveData<Eula>()
    /**
     * Handed to EventGetEulaDetailsData so the event handler has somewhere to deliver the raw
     * bundle that init maps into an Eula.
     */
    private val bundleLiveData = MutableLiveData<Bundle>()
    /**
     * Holds the timer from the most recent startPromoExpiryTimer call; onCleared cancels it.
     */
    private var promoTimer: Timer? = null
    /**
     * Maps a promo code to the plan names that promo covers; getPlan and getVPNPlanList consult it
     * to decide whether a plan takes promo products. Filled by preparePromoData, rewritten or
     * trimmed by launchPromoValidityCheck, and emptied when the expiry countdown runs out.
     */
    private val promoPlansMap = linkedMapOf<String, List<String>>()
    /**
     * Keyed by promo code followed directly by plan name, so code "P1" and plan "Basic" give the
     * key "P1Basic"; each value is that plan's promo product ids. While the promo is valid,
     * addPromoProductIds adds every value to the purchasable list.
     */
    private val promoProductsMap = linkedMapOf<String, List<String>>()
    /**
     * Written by the IO coroutine in launchPromoValidityCheck and by the timer thread, and read on
     * the main thread by isPromoOfferValid, hence volatile. It stays 0 until the validity check
     * has run, so no promo counts as valid before getPlanList.
     */
    @Volatile
    private var promoSecondsRemaining = 0L

    /**
     * Parsed promo JSON, or null when nothing is stored or parsing fails; storePromoJSON only
     * reparses while this is still null.
     */
    var promoData: PromoData? = null
    /**
     * Used as the first part of every promo map key, and as the promo value reported in analytics
     * while a promo is valid.
     */
    var promoCode: String? = null
    /**
     * Plan details keyed by title-cased plan name, as written by savePlanDetails. The carousel,
     * comparison and plan-building methods read it, so they produce empty feature lists and zero
     * counts until details for a plan are saved.
     */
    var mPlanDetailsMap: MutableMap<String, PlanDetails> = linkedMapOf()
    /**
     * Computed once at construction; getComparePlanData uses it to set an explicit, smaller price
     * text size, and otherwise leaves sizes unset.
     */
    private val isChromeBook: Boolean =
        DeviceUtils.isChromeBook(application)
    /**
     * Store product details set through setProductDetailsList; both getProductDetails overloads
     * scan it in order and return the first match, so createPlanDetailData gets null products
     * until it is set.
     */
    var mProductDetailList: List<ProductDetail> = emptyList()

    /**
     * Both getString overloads resolve through the application context, so they follow the
     * application's resources rather than an activity's.
     */
    fun getString(resource: Int): String {
        return getContext().resources.getString(resource)
    }

    fun getString(resource: Int, argument: String): String {
        return getContext().resources.getString(resource, argument)
    }

    /**
     * The application held by AndroidViewModel, used for every string, color, dimension and plural
     * lookup in this class.
     */
    private fun getContext(): Context = getApplication<Application>()

    /**
     * Matches when the product's sku is a substring of productName, not on equality; productName
     * "abc_monthly_v2" matches a product with sku "abc_monthly". Returns the first such product in
     * list order, or null when none matches.
     */
    fun getProductDetails (productName: String) : ProductDetail? {
        for( prod in mProductDetailList ) {
            if (productName.contains(prod.sku)) {
                return prod
            }
        }
        return null
    }

    /**
     * Returns the first product whose subscriptionPeriod equals period and whose sku is exactly
     * one of the given ids; a null id list is treated as empty, so the result is then null.
     */
    fun getProductDetails (productName: List<String>?, period:String) : ProductDetail? {
        val currentProducts = productName ?: emptyList()
        for( prod in mProductDetailList ) {
            if (period == prod.subscriptionPeriod && currentProducts.contains(prod.sku)) {
                return prod
            }
        }
        return null
    }

    /**
     * Runs once per view model: publishes the ISP SDK initialization event, wires the EULA mapping
     * and requests the EULA bundle, then loads any stored promo.
     */
    init {
        EventISPSDKInitialize().publish()

        // Maps each non-null bundle into an Eula; postValue queues the update to the main thread.
        eulaLiveData.addSource(bundleLiveData) {
            if (it != null) {
                // Bundle.getString returns null for a missing key and toString then yields the
                // text "null", so a missing URL arrives as that text rather than failing.
                val privacyUrl = it.getString("Privacy_URL").toString()
                val licenseUrl = it.getString("Licence_URL").toString()
                eulaLiveData.postValue(Eula(privacyUrl, licenseUrl))
            }
        }

        EventGetEulaDetailsData(bundleLiveData).publish()

        // The promo maps are filled here from stored JSON, but isPromoOfferValid stays false until
        // getPlanList runs the validity check.
        preparePromoData()
    }

    /**
     * Rebuilds promoData and both promo maps from the stored JSON. A parse failure, including
     * malformed JSON, leaves promoData null and the maps unchanged. Plans without product ids are
     * skipped, and a promo with a null code adds nothing to either map.
     */
    fun preparePromoData() {
        val gson = Gson()
        promoData = try {
            gson.fromJson(getPromoJSON(), PromoData::class.java)
        } catch (e: Exception) {
            null
        }
        promoData?.let {
            for (promo in it.promos) {
                val code: String? = promo.code
                // promoCode is overwritten for every promo, including with a null code, so after
                // the loop it holds the last promo's code.
                promoCode = code
                for (plan in promo.plans) {
                    val planName = plan.planName
                    // promoPlansMap[code] is recomputed for each qualifying plan with the same
                    // result: the names of all plans in this promo that have product ids, with
                    // null names turned into empty strings. promoProductsMap gets one entry per
                    // qualifying plan.
                    if (code != null && plan.productIds.isNotEmpty()) {
                        promoPlansMap[code] =
                            promo.plans.filter { it.productIds.isNotEmpty() }.map { it.planName.orEmpty() }
                        promoProductsMap[code + planName] = plan.productIds
                    }
                }
            }
        }
    }

    fun getEula(): LiveData<Eula> = eulaLiveData

    /**
     * Creates a fresh LiveData per call and hands it to the event for "subs" purchases; nothing is
     * posted by this method itself, so the caller must observe the returned instance.
     */
    fun getActivePurchase(): LiveData<Bundle> {
        val activePurchaseLiveData = MutableLiveData<Bundle>()

        GetActivePurchaseEvent("subs", activePurchaseLiveData).publish()

        return activePurchaseLiveData
    }

    private fun publishGcoAcknowledge() {
        AcknowledgeGCOPurchaseEvent("subs").publish()
    }

    /**
     * Publishes the acknowledge event after 10000 ms, that is 10 seconds, on the calling thread's
     * looper. When the calling thread has no looper nothing is scheduled. The delayed post is tied
     * to that looper, not to this view model, and onCleared does not remove it.
     */
    fun acknowledgeGCOPurchase() {
        val looper = Looper.myLooper()
        if (looper != null) {
            Handler(looper).postDelayed({ publishGcoAcknowledge() }, 10000L)
        }
    }

    /**
     * Clears the old product id and token that startPurchase reads from AppStateManager, so a
     * later purchase starts without them.
     */
    fun clearOldProductData() {
        mStateManager.oldProductId = ""
        mStateManager.oldProductPurchaseToken = ""
    }

    /**
     * Builds the feature carousel for one plan from its saved details; any plan other than
     * ADVANCED reads the BASIC entry. Each recognized feature adds one item, identity monitoring
     * folds into a single item, and in the advance-plus flow extra premium items are added. Items
     * are sorted by priority: in the advance-plus flow transaction monitoring (1) comes first and
     * protection score (13) last, while otherwise identity monitoring (1), VPN (2), antivirus (3),
     * safe browsing (4) and Wi-Fi scan (5) follow in that order.
     */
    fun getNewIncludedFeaturesData(plan: Plan = Plan.ADVANCED): List<CarouselViewData> {
        val planDetails = if (plan == Plan.ADVANCED)
            mPlanDetailsMap[Plan.ADVANCED.planName]
        else
            mPlanDetailsMap[Plan.BASIC.planName]

        val featureList = planDetails?.features ?: emptyList()

        val carouselListTemp = ArrayList<CarouselViewData>()
        // Declared outside the loop, so every EMAIL_MONITORING entry appends to the same builder
        // and each such item carries all text appended so far.
        var dwmFeatureDetails: SpannableStringBuilder = SpannableStringBuilder("")
        for (feature in featureList) {
            var title: String? = null
            var desc: String? = null
            var imageSource: Int = 0
            var imagePriority = 0
            if (feature.name == Feature.ANTIVIRUS.name) {
                title = getString(R.string.sub_antivirus_scan)
                desc = getString(R.string.antivirus_scan_desc)
                imageSource = R.drawable.ic_antivirus_ext1

                // Priority depends on the advance-plus flag: 10 there and 3 otherwise, which
                // places antivirus after the premium items when they are shown.
                imagePriority =
                    if (isMcafeePlusAdvancePlanAvailable()) 10 else 3

                carouselListTemp.add(
                    CarouselViewData(
                        title,
                        desc,
                        imageSource,
                        imagePriority
                    )
                )

            } else if (feature.name == Feature.VPN.name) {
                title = getContext().resources.getString(R.string.sub_secure_vpn)
                desc = getString(R.string.secure_vpn_desc)
                imageSource = R.drawable.ic_secure_vpn

                imagePriority =
                    if (isMcafeePlusAdvancePlanAvailable()) 9 else 2

                carouselListTemp.add(
                    CarouselViewData(
                        title,
                        desc,
                        imageSource,
                        imagePriority
                    )
                )

            } else if (feature.name == Feature.SAFE_BROWSING.name) {
                title = getString(R.string.safe_browsing)
                desc = getString(R.string.safe_browse_desc)
                imageSource = R.drawable.ic_safe_browsing

                imagePriority =
                    if (isMcafeePlusAdvancePlanAvailable()) 11 else 4

                carouselListTemp.add(
                    CarouselViewData(
                        title,
                        desc,
                        imageSource,
                        imagePriority
                    )
                )

            } else if (feature.name == Feature.WIFI_SCAN.name) {
                title = getString(R.string.sub_wifi_scan)
                desc = getString(R.string.wifi_scan_desc)
                imageSource = R.drawable.ic_wifi_scan_icon

                imagePriority =
                    if (isMcafeePlusAdvancePlanAvailable()) 12 else 5

                carouselListTemp.add(
                    CarouselViewData(
                        title,
                        desc,
                        imageSource,
                        imagePriority
                    )
                )

            } else if (feature.name == Feature.EMAIL_MONITORING.name) {
                // For ADVANCED the text starts with the advanced description and the email line
                // formatted with this feature's limit, then adds one line for each other
                // monitoring feature present in the same plan, formatted with that feature's limit
                // or with an empty string when the limit is missing.
                if (plan == Plan.ADVANCED) {
                    title = getString(R.string.adv_identity_monitoring)

                    dwmFeatureDetails.append(getString(R.string.identity_monitoring_adv_desc))

                    dwmFeatureDetails.append(
                        getContext().resources.getString(
                            R.string.identity_protection_adv_email_feature, feature.limit
                        )
                    )

                    // Each check below tests presence with any and then looks the feature up again
                    // with find for its limit; the order of these checks, not the order of the
                    // feature list, decides the order of the lines.
                    if (featureList.any { it.name == Feature.PHONE_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getContext().resources.getString(
                                R.string.identity_protection_adv_phone_feature,
                                featureList.find { it.name == Feature.PHONE_MONITORING.name }?.limit
                                    ?: ""
                            )
                        )
                    }

                    if (featureList.any { it.name == Feature.CREDITCARD_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getContext().resources.getString(
                                R.string.identity_protection_adv_credit_card_feature,
                                featureList.find { it.name == Feature.CREDITCARD_MONITORING.name }?.limit
                                    ?: ""
                            )
                        )
                    }

                    if (featureList.any { it.name == Feature.BANKACCOUNT_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getContext().resources.getString(
                                R.string.identity_protection_adv_bank_account_feature,
                                featureList.find { it.name == Feature.BANKACCOUNT_MONITORING.name }?.limit
                                    ?: ""
                            )
                        )
                    }

                    // Unlike the other monitoring lines, the user name line is added only in the
                    // advance-plus flow.
                    if (isMcafeePlusAdvancePlanAvailable()) {
                        if (featureList.any { it.name == Feature.USER_NAME_MONITORING.name }) {
                            dwmFeatureDetails.append(
                                getContext().resources.getString(
                                    R.string.identity_protection_adv_user_name_feature,
                                    featureList.find { it.name == Feature.USER_NAME_MONITORING.name }?.limit
                                        ?: ""
                                )
                            )
                        }
                    }

                    if (featureList.any { it.name == Feature.PASSPORT_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getContext().resources.getString(
                                R.string.identity_protection_adv_passport_feature,
                                featureList.find { it.name == Feature.PASSPORT_MONITORING.name }?.limit
                                    ?: ""
                            )
                        )
                    }

                    if (featureList.any { it.name == Feature.DL_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getContext().resources.getString(
                                R.string.identity_protection_adv_dl_feature,
                                featureList.find { it.name == Feature.DL_MONITORING.name }?.limit
                                    ?: ""
                            )
                        )
                    }

                    if (featureList.any { it.name == Feature.TAXID_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getContext().resources.getString(
                                R.string.identity_protection_adv_tax_id_feature,
                                featureList.find { it.name == Feature.TAXID_MONITORING.name }?.limit
                                    ?: ""
                            )
                        )
                    }

                    if (featureList.any { it.name == Feature.SSN_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getContext().resources.getString(
                                R.string.identity_protection_adv_ssn_feature,
                                featureList.find { it.name == Feature.SSN_MONITORING.name }?.limit
                                    ?: ""
                            )
                        )
                    }

                    if (featureList.any { it.name == Feature.HEALTHID_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getContext().resources.getString(
                                R.string.identity_protection_adv_health_id_feature,
                                featureList.find { it.name == Feature.HEALTHID_MONITORING.name }?.limit
                                    ?: ""
                            )
                        )
                    }

                    if (featureList.any { it.name == Feature.NATIONL_ID_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getContext().resources.getString(
                                R.string.identity_protection_adv_national_id_feature,
                                featureList.find { it.name == Feature.NATIONL_ID_MONITORING.name }?.limit
                                    ?: ""
                            )
                        )
                    }

                    if (featureList.any { it.name == Feature.BIRTHDAY_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getContext().resources.getString(
                                R.string.identity_protection_adv_dob_feature,
                                featureList.find { it.name == Feature.BIRTHDAY_MONITORING.name }?.limit
                                    ?: ""
                            )
                        )
                    }

                } else {
                    // Any plan other than ADVANCED gets a single basic description formatted with
                    // the email monitoring limit.
                    title = getString(R.string.basic_identity_monitoring)

                    dwmFeatureDetails.append(
                        getContext().resources.getString(
                            R.string.identity_monitoring_basic_desc,
                            feature.limit
                        )
                    )
                }

                // The finished text is turned into a plain String, so the item carries only the
                // text.
                desc = dwmFeatureDetails.toString()
                imageSource = R.drawable.ic_dwm

                // Identity monitoring sorts at 5 in the advance-plus flow and first (1) otherwise.
                imagePriority =
                    if (isMcafeePlusAdvancePlanAvailable()) 5 else 1

                carouselListTemp.add(
                    CarouselViewData(
                        title,
                        desc,
                        imageSource,
                        imagePriority
                    )
                )
            }
        }
        // The items below are added only in the advance-plus flow; their priorities are fixed
        // numbers rather than flag-dependent.
        if (isMcafeePlusAdvancePlanAvailable()) {

            var noOfDevice = 0
            if (plan == Plan.ADVANCED) {
                noOfDevice = mPlanDetailsMap[Plan.ADVANCED.planName]?.deviceLicenseCount ?: 0
            } else {
                noOfDevice = mPlanDetailsMap[Plan.BASIC.planName]?.deviceLicenseCount ?: 0
            }

            // The unlimited-devices item needs more than one device license; a count of 1, or 0
            // when the plan's details are missing, skips it.
            if (noOfDevice > 1) {
                carouselListTemp.add(
                    CarouselViewData(
                        getString(R.string.sub_unlimited_devices),
                        getString(R.string.unlimited_devices_desc),
                        imgRes = R.drawable.ic_unlimited_devices,
                        8
                    )
                )
            }

            // Premium features add items with fixed priorities: transaction monitoring 1, credit
            // monitoring 2, restoration 4, theft coverage 6, data cleanup 7 and protection score
            // 13; the devices item above takes 8 and security freeze below takes 3.
            featureList.forEach {
                if (it.name == Feature.FinancialTransactionMonitoring.name) {

                    carouselListTemp.add(
                        CarouselViewData(
                            getString(R.string.sub_transaction_monitoring),
                            getString(R.string.transaction_monitoring_desc),
                            R.drawable.ic_transaction_monitoring,
                            1
                        )
                    )

                } else if (it.name == Feature.ONE_B_REPORT.name) {

                    carouselListTemp.add(
                        CarouselViewData(
                            getString(R.string.sub_credit_monitoring),
                            getString(R.string.credit_monitoring_desc),
                            R.drawable.ic_credit_monitoring,
                            2
                        )
                    )

                } else if (it.name == Feature.ID_RESTORATION.name) {

                    carouselListTemp.add(
                        CarouselViewData(
                            getString(R.string.sub_id_restoration),
                            getString(R.string.id_restoration_desc),
                            R.drawable.ic_identity_restoration,
                            4
                        )
                    )

                    // Restoration adds two items, the restoration item and a theft coverage item.
                    // The coverage title includes the plan's idpsTheftCoverageAmount when it is
                    // non-empty, and uses a fixed title otherwise.
                    var thefTCoverage: String = ""

                    if (!planDetails?.idpsTheftCoverageAmount.isNullOrEmpty()) {
                        thefTCoverage =
                            getString(
                                R.string.sub_identity_theft_coverage_dynamic,
                                planDetails?.idpsTheftCoverageAmount ?: ""
                            )

                    } else {
                        thefTCoverage = getString(R.string.sub_identity_theft_coverage)
                    }
                    carouselListTemp.add(
                        CarouselViewData(
                            thefTCoverage,
                            getString(R.string.identity_theft_coverage_plan_desc),
                            R.drawable.ic_anti_theft,
                            6
                        )
                    )

                } else if (it.name == Feature.PERSONAL_DATA_CLEANUP.name) {

                    carouselListTemp.add(
                        CarouselViewData(
                            getString(R.string.sub_personal_data_cleanup),
                            getString(R.string.personal_data_cleanup_desc),
                            R.drawable.ic_personal_data_cleanup,
                            7
                        )
                    )

                } else if (it.name == Feature.PROTECTION_SCORE.name) {
                    carouselListTemp.add(
                        CarouselViewData(
                            getString(R.string.sub_details_protection_score),
                            getString(R.string.protection_score_desc),
                            R.drawable.ic_protection_score,
                            13
                        )
                    )
                }
            }

            // Security freeze comes from the plan's accountFreeze field, not from the feature
            // list, and only the exact value "enabled" adds it.
            if (planDetails?.accountFreeze == "enabled") {
                carouselListTemp.add(
                    CarouselViewData(
                        getString(R.string.sub_security_freeze),
                        getString(R.string.security_freeze_desc),
                        R.drawable.ic_security_freeze,
                        3
                    )
                )
            }

        }
        // sortedBy is stable, so items with equal priority keep the order in which they were
        // added.
        return carouselListTemp.sortedBy { it.order }
    }

    fun getMcafeeSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }

    fun getPrivacyNoticeURL(): String {
        return userInfoProvider.privacyNoticeURL
    }

    /**
     * Adds the product ids of every promo plan entry regardless of plan eligibility;
     * getAvailableProductToPurchase calls it only while the promo is valid.
     */
    private fun addPromoProductIds(tobePurProducts: MutableList<String>) {
        for (plans in promoProductsMap.keys) {
            promoProductsMap[plans]?.let { tobePurProducts.addAll(it) }
        }
    }

    /**
     * Collects the product ids to query from the store: ids of each catalog entry whose plan name
     * is in the eligible list, compared with exact case, plus all promo ids while a promo is
     * valid. Duplicates are not removed. With no catalog or no eligible plan, the list holds only
     * promo ids or nothing.
     */
    fun getAvailableProductToPurchase(): List<String> {
        val selectPlan = getEligiblePurchasePlan()

        val purchaseCatalog =
            selectPurchaseCatalog()
        val androidDetails = purchaseCatalog?.androidDetails ?: emptyList()

        val tobePurProducts = arrayListOf<String>()
        for (android in androidDetails) {
            if (selectPlan.contains(android.plan)) {
                tobePurProducts.addAll(android.productIds)
            }
        }
        if( isPromoOfferValid() ) {
            addPromoProductIds(tobePurProducts)
        }
        return tobePurProducts
    }

    /**
     * Returns three fixed items, added already in priority order 1, 2, 3, so the sort keeps that
     * order.
     */
    fun getEveryDayBenefitsData(): List<CarouselViewData> {
        val carouselListTemp = ArrayList<CarouselViewData>()
        carouselListTemp.add(
            CarouselViewData(
                getString(R.string.real_time_protection),
                getString(R.string.real_time_protection_desc),
                R.drawable.ic_real_time,
                1
            )
        )
        carouselListTemp.add(
            CarouselViewData(
                getString(R.string.all_protection),
                getString(R.string.all_protection_desc),
                R.drawable.ic_protection,
                2
            )
        )
        carouselListTemp.add(
            CarouselViewData(
                getString(R.string.support),
                getString(R.string.support_desc),
                R.drawable.ic_question_circle,
                3
            )
        )
        return carouselListTemp.sortedBy { it.order }
    }

    // Counts the remaining promo seconds down every two seconds and drops all promo data once it runs out
    private fun startPromoExpiryTimer() {
        // A failure while creating or scheduling the timer is logged, and the promo keeps its
        // current remaining seconds without a countdown.
        try {
            promoTimer = Timer()
            // The first tick runs after 2000 ms and then every 2000 ms, each subtracting 2
            // seconds. With 5 seconds left the ticks give 3, 1 and -1; isPromoOfferValid reads
            // false from -1 on, and the next tick cancels the timer and clears both maps.
            promoTimer!!.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if( promoSecondsRemaining > 0 ) {
                        promoSecondsRemaining -= 2
                    } else {
                        promoTimer?.cancel()
                        promoProductsMap.clear()
                        promoPlansMap.clear()
                        // Overwrites the stored promo JSON; promoData itself is left in place,
                        // because storePromoJSON only reparses a non-empty value.
                        storePromoJSON("")
                    }
                }
            }, 2000, 2000)
        } catch (e: Exception) {
            McLog.e("PROMO_TIMER", e.message)
        }
    }

    /**
     * Checks each promo on the IO dispatcher and returns the Job so getPlanList can wait for it.
     * For every promo it sets the remaining seconds and starts an expiry timer, then refreshes or
     * removes that promo's map entries. With several promos, the last one processed decides
     * promoSecondsRemaining.
     */
    private fun launchPromoValidityCheck(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val currentTime = timeUtil.getCurrentTimeFromServer()
            promoData?.let {
                it.promos?.let {
                    it.forEach {
                        // A null validity counts as 0, and text that is not a whole number also
                        // falls back to 0, so such a promo takes the expired branch.
                        val promoExpiValidity: Long = try {
                            (it.validity ?: "0").toLong()
                        } catch (e: Exception) {
                            0
                        }
                        // The difference is clamped at 0 before dividing by 1000: a validity of
                        // 1,000,500,000 against a current time of 1,000,000,000 gives 500,000 /
                        // 1000 = 500 seconds, while a validity in the past gives 0.
                        promoSecondsRemaining = max(promoExpiValidity - currentTime, 0) / 1000
                        startPromoExpiryTimer()
                        // A still-valid promo has its promoPlansMap entry rewritten to all of its
                        // distinct plan names, including plans without product ids, which
                        // preparePromoData had left out.
                        if (promoExpiValidity > currentTime) {
                            it.code?.let { code ->
                                promoPlansMap[code] = it.plans.map { it.planName.orEmpty() }.toSet().toList()
                            }
                        } else {
                            // An expired promo loses its plan entry and the product entries for
                            // BASIC and ADVANCED; entries keyed with any other plan name stay.
                            it.code?.let { code ->
                                promoPlansMap.remove(code)
                                promoProductsMap.remove(code + Plan.BASIC.planName)
                                promoProductsMap.remove(code + Plan.ADVANCED.planName)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Depends only on the countdown, so it is false before launchPromoValidityCheck has run and as
     * soon as the countdown reaches 0 or below.
     */
    fun isPromoOfferValid(): Boolean {
        return promoSecondsRemaining > 0
    }

    /**
     * Concatenates price in normal weight and spannedText in bold, both in white. When the color
     * cannot be resolved, the builder is returned empty. getStayProtectedData passes a label as
     * price, so the first argument is simply the non-bold part.
     */
    private fun buildPriceSpannedText(price: String, spannedText: String): SpannableStringBuilder {
        val context = getContext()
        val whiteColor = context.resources?.getColor(R.color.white, context.theme)
        var spanned: SpannableStringBuilder = SpannableStringBuilder()
        whiteColor?.let {
            spanned.append(
                    Utils.spanWithNormalText(
                        whiteColor,
                        0,
                        price.length,
                        price,
                        context
                    )
                )
            spanned.append(
                    Utils.spanWithBoldText(
                        whiteColor,
                        0,
                        spannedText.length,
                        spannedText,
                        context
                    )
                )
        }
        return spanned
    }
    /**
     * Base order for the identity protection rows in getComparePlanData; those rows land at 62 to
     * 64 in the advance-plus flow and at 132 to 134 otherwise.
     */
    private fun getComparisonOffset() = if (isMcafeePlusAdvancePlanAvailable()) {
        61
    } else 131

    /**
     * Builds a two-line price: the original price with a strike span in the secondary color, a
     * newline, then the introductory price in the primary color. A color that cannot be resolved
     * falls back to 0.
     */
    private fun buildIntroPriceSpannedText(
        actualPrice: String,
        introPrice: String
    ): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        // The strike span runs from index 1 to the end of actualPrice.
        val skuInitialPrice =
            Utils.spanWithStrikeText(
                getContext().resources?.getColor(
                    R.color.secondaryTextColorLight,
                    getContext().theme
                ) ?: 0, 1, actualPrice.length, actualPrice, getContext()
            )
        val skuIntroPrice =
            Utils.spanWithNormalText(
                getContext().resources?.getColor(
                    R.color.primaryTextColor,
                    getContext().theme
                ) ?: 0, 0, introPrice.length, introPrice, getContext()
            )
        sb.append(skuInitialPrice).append("\n").append(skuIntroPrice)
        return sb
    }

    /**
     * A size of 0 or less leaves the text at the view's own size; getComparePlanData passes 0
     * unless isChromeBook is set.
     */
    private fun applyTextSize(spanned: SpannableStringBuilder, textSizeInPixel: Int) {
        if (textSizeInPixel > 0) {
            spanned.setSpan(
                AbsoluteSizeSpan(textSizeInPixel),
                0,
                spanned.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Returns monthly and yearly price text for one plan. Each period independently uses the
     * struck-through introductory layout when Utils.isPriceIntroductory accepts its product
     * detail, and its plain price otherwise; a null plan or a missing product gives empty plain
     * text.
     */
    private fun buildPlanPriceSpans(
        planDetail: PlanDetailsData?,
        timeSizeInPixel: Int
    ): Pair<SpannableStringBuilder, SpannableStringBuilder> {

        val spannableStringMonthly: SpannableStringBuilder
        val primaryTextColor =
            getContext().resources?.getColor(R.color.primaryTextColor, getContext().theme) ?: 0
        if (Utils.isPriceIntroductory(planDetail?.skuMonthlyDetail)) {
            val actualPrice = planDetail?.skuMonthlyDetail?.originalPrice ?: ""
            val introPrice = planDetail?.skuMonthlyDetail?.introductoryPrice ?: ""
            spannableStringMonthly = buildIntroPriceSpannedText(actualPrice, introPrice)
            applyTextSize(spannableStringMonthly, timeSizeInPixel)
        } else {
            val monthlyText = Utils.spanWithNormalText(
                primaryTextColor,
                0,
                planDetail?.skuMonthlyDetail?.price?.length ?: 0,
                planDetail?.skuMonthlyDetail?.price ?: "", getContext()
            )
            spannableStringMonthly = SpannableStringBuilder(monthlyText)
            applyTextSize(spannableStringMonthly, timeSizeInPixel)

        }
        val spannableStringYearly: SpannableStringBuilder

        if (Utils.isPriceIntroductory(planDetail?.skuYearlyDetail)) {
            val actualPrice = planDetail?.skuYearlyDetail?.originalPrice ?: ""
            val introPrice = planDetail?.skuYearlyDetail?.introductoryPrice ?: ""
            spannableStringYearly = buildIntroPriceSpannedText(actualPrice, introPrice)
            applyTextSize(spannableStringYearly, timeSizeInPixel)

        } else {
            val yearlyText = Utils.spanWithNormalText(
                primaryTextColor,
                0,
                planDetail?.skuYearlyDetail?.price?.length ?: 0,
                planDetail?.skuYearlyDetail?.price ?: "", getContext()
            )
            spannableStringYearly = SpannableStringBuilder(yearlyText)
            applyTextSize(spannableStringYearly, timeSizeInPixel)
        }
        return Pair(spannableStringMonthly, spannableStringYearly)
    }

    /**
     * Builds the comparison table as a flat list of rows sorted by order. Prices take 2 and 3. In
     * the advance-plus flow premium pairs use 12/13 transaction, 22/23 credit, 32/33 freeze, 42/43
     * restoration, 52/53 theft coverage, 62-64 identity, 72/73 cleanup and 82/83 devices; then
     * come VPN 92-94, antivirus 102/103, safe browsing 112/113, Wi-Fi 122/123, protection score
     * 132/133, support 142/143 and a last row at 152. Outside that flow devices move to 12/13 and
     * identity to 132-134.
     */
    fun getComparePlanData(): List<ComparePlanData> {
        val comparePlanDataList = arrayListOf<ComparePlanData>()
        // Both pairs default to empty text, so a plan missing from getPlan leaves blank price
        // cells rather than failing.
        var planPriceDataBasic = Pair(SpannableStringBuilder(), SpannableStringBuilder())
        var planPriceDataAdvance = Pair(SpannableStringBuilder(), SpannableStringBuilder())

        // Only when isChromeBook is set does the size become the 14sp dimension scaled by 0.9
        // through ViewAdjustmentUtils; otherwise it is 0, which applyTextSize ignores.
        val textSize = if (isChromeBook) {
            val smallerSize = getContext().resources.getDimension(R.dimen.textSize_14sp)
            ViewAdjustmentUtils.adjustedValue(smallerSize.toInt(), 0.9f)
        } else {
            0
        }
        // Uses the stored promoCode, so while a promo is valid the price rows come from the
        // promo's products.
        getPlan(promoCode).forEach {
            if ( it.plan == Plan.BASIC )
                planPriceDataBasic = buildPlanPriceSpans(it, textSize)
            if ( it.plan == Plan.ADVANCED )
                planPriceDataAdvance = buildPlanPriceSpans(it, textSize)
        }

        // The monthly and annual rows pair the basic and advanced text built above, first and
        // second element respectively.
        comparePlanDataList.add(
            ComparePlanData(
                1,
                getString(R.string.monthly_price),
                planPriceDataBasic.first,
                planPriceDataAdvance.first,
                order = 2
            )
        )
        comparePlanDataList.add(
            ComparePlanData(
                1,
                getString(R.string.annual_price),
                planPriceDataBasic.second,
                planPriceDataAdvance.second,
                order = 3
            )
        )
        // Every feature section below reads saved plan details, so with nothing saved only the
        // price, support and closing rows remain.
        val planDetailsMapBasic = mPlanDetailsMap[Plan.BASIC.planName]
        val planDetailsMapAdvance = mPlanDetailsMap[Plan.ADVANCED.planName]

        val premiumFeatures = planDetailsMapAdvance?.features ?: emptyList()
        val lightFeatures = planDetailsMapBasic?.features ?: emptyList()

        // Sections for identity, antivirus, VPN, safe browsing and Wi-Fi appear only when the
        // BASIC plan lists the feature; a feature that only the advanced plan has adds no row in
        // this loop.
        lightFeatures.forEach {

            when (it.name) {
                // Every identity row after the heading shares order offset + 3, so the stable sort
                // keeps them in insertion order: email first, available in both plans, then each
                // monitoring type the advanced plan lists, marked unavailable for basic and
                // available for advanced.
                Feature.EMAIL_MONITORING.name -> {
                    comparePlanDataList.add(
                        ComparePlanData(
                            3,
                            order = getComparisonOffset() + 1
                        )
                    )
                    /**
                     * Identity protection
                     */
                    comparePlanDataList.add(
                        ComparePlanData(
                            viewType = 1,
                            getString(R.string.identity_protection),
                            displayImage = true,
                            order = getComparisonOffset() + 2
                        )
                    )

                    /**
                     * Email Monitoring
                     */
                    comparePlanDataList.add(
                        ComparePlanData(
                            viewType = 2,
                            getString(R.string.email_monitoring_label),
                            getString(R.string.identity_feature_available),
                            getString(R.string.identity_feature_available),
                            order = getComparisonOffset() + 3
                        )
                    )

                    // getFeature only decides whether the row exists; the block does not read the
                    // returned feature.
                    getFeature(
                        premiumFeatures,
                        Feature.PHONE_MONITORING.name
                    )?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                viewType = 2,
                                getString(R.string.phone_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }

                    getFeature(
                        premiumFeatures,
                        Feature.CREDITCARD_MONITORING.name
                    )?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                2,
                                getString(R.string.credit_card_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }
                    getFeature(premiumFeatures, Feature.BANKACCOUNT_MONITORING.name)?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                2,
                                getString(R.string.bank_account_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }
                    getFeature(premiumFeatures, Feature.USER_NAME_MONITORING.name)?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                2,
                                getString(R.string.user_name_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }

                    getFeature(premiumFeatures, Feature.DL_MONITORING.name)?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                2,
                                getString(R.string.driver_license_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }

                    getFeature(premiumFeatures, Feature.PASSPORT_MONITORING.name)?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                2,
                                getString(R.string.passport_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }

                    getFeature(premiumFeatures, Feature.NATIONL_ID_MONITORING.name)?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                2,
                                getString(R.string.national_id_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }

                    getFeature(premiumFeatures, Feature.TAXID_MONITORING.name)?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                2,
                                getString(R.string.tax_id_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }

                    getFeature(premiumFeatures, Feature.HEALTHID_MONITORING.name)?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                2,
                                getString(R.string.health_id_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }

                    getFeature(premiumFeatures, Feature.SSN_MONITORING.name)?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                2,
                                getString(R.string.ssn_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }

                    getFeature(premiumFeatures, Feature.BIRTHDAY_MONITORING.name)?.apply {
                        comparePlanDataList.add(
                            ComparePlanData(
                                2,
                                getString(R.string.dob_monitoring_label),
                                getString(R.string.identity_feature_not_available),
                                getString(R.string.identity_feature_available),
                                order = getComparisonOffset() + 3
                            )
                        )
                    }
                }
                Feature.ANTIVIRUS.name -> {
                    getFeature(
                        premiumFeatures,
                        it.name
                    )
                    comparePlanDataList.add(
                        ComparePlanData(
                            3,
                            order = 102
                        )
                    )
                    comparePlanDataList.add(
                        ComparePlanData(
                            1,
                            getString(R.string.antivirus_scan),
                            displayImage = true,
                            order = 103
                        )
                    )
                }
                // Adds the VPN heading pair and a data limit row that compares the basic plan's
                // limit with the advanced plan's VPN limit.
                Feature.VPN.name -> {
                    val premiumFeature = getFeature(
                        premiumFeatures,
                        it.name
                    )
                    comparePlanDataList.add(
                        ComparePlanData(
                            3,
                            order = 92
                        )
                    )
                    comparePlanDataList.add(
                        ComparePlanData(
                            1,
                            getString(R.string.secure_vpn),
                            displayImage = true,
                            order = 93
                        )
                    )

                    // Both limits are normalized the same way: "Unlimited" in any case, or "-1",
                    // becomes the upper-cased unlimited text, and any other value, including an
                    // empty one, is shown unchanged. A missing advanced VPN feature shows as
                    // empty.
                    var lightDataLimit = it.limit
                    if (lightDataLimit.isNotEmpty() && (lightDataLimit.equals("Unlimited", true) || lightDataLimit == "-1")) {
                        lightDataLimit = getString(R.string.unlimited_vpn_text).uppercase(Locale.ROOT)
                    }
                    var premiumDataLimit = premiumFeature?.limit ?: ""
                    if (premiumDataLimit.isNotEmpty() && (premiumDataLimit.equals("Unlimited", true) || premiumDataLimit == "-1")) {
                        premiumDataLimit = getString(R.string.unlimited_vpn_text).uppercase(Locale.ROOT)
                    }
                    comparePlanDataList.add(
                        ComparePlanData(
                            2,
                            getString(R.string.monthly_data_limit),
                            lightDataLimit,
                            premiumDataLimit,
                            order = 94
                        )
                    )
                }
                Feature.SAFE_BROWSING.name -> {
                    comparePlanDataList.add(
                        ComparePlanData(
                            3,
                            order = 112
                        )
                    )
                    comparePlanDataList.add(
                        ComparePlanData(
                            1,
                            getString(R.string.safe_browsing),
                            displayImage = true,
                            order = 113
                        )
                    )
                }
                Feature.WIFI_SCAN.name -> {
                    comparePlanDataList.add(
                        ComparePlanData(
                            3,
                            order = 122
                        )
                    )
                    comparePlanDataList.add(
                        ComparePlanData(
                            1,
                            getString(R.string.safe_web),
                            displayImage = true,
                            order = 123
                        )
                    )
                }
            }
        }
        // Advanced-only sections are added only in the advance plus flow. isAvailableInBasicPlan marks rows
        // that the basic plan also has.
        if (isMcafeePlusAdvancePlanAvailable()) {
            // Walks the advanced plan's features; each recognized one adds a row pair whose
            // isAvailableInBasicPlan is true when the basic plan lists a feature with the same
            // name.
            premiumFeatures.forEach {
                when (it.name) {
                    Feature.FinancialTransactionMonitoring.name -> {
                        comparePlanDataList.add(
                            ComparePlanData(
                                3,
                                order = 12
                            )
                        )
                        comparePlanDataList.add(
                            ComparePlanData(
                                1,
                                getString(R.string.sub_transaction_monitoring),
                                displayImage = true,
                                order = 13,
                                isAvailableInBasicPlan = getFeature(
                                    lightFeatures,
                                    Feature.FinancialTransactionMonitoring.name
                                ) != null
                            )
                        )
                    }
                    Feature.ONE_B_REPORT.name -> {
                        comparePlanDataList.add(
                            ComparePlanData(
                                3,
                                order = 22
                            )
                        )
                        comparePlanDataList.add(
                            ComparePlanData(
                                1,
                                getString(R.string.sub_credit_monitoring),
                                displayImage = true,
                                order = 23,
                                isAvailableInBasicPlan = getFeature(
                                    lightFeatures,
                                    Feature.ONE_B_REPORT.name
                                ) != null
                            )
                        )
                    }
                    Feature.ID_RESTORATION.name -> {
                        comparePlanDataList.add(
                            ComparePlanData(
                                3,
                                order = 42
                            )
                        )
                        comparePlanDataList.add(
                            ComparePlanData(
                                1,
                                getString(R.string.sub_id_restoration),
                                displayImage = true,
                                order = 43,
                                isAvailableInBasicPlan = getFeature(
                                    lightFeatures,
                                    Feature.ID_RESTORATION.name
                                ) != null
                            )
                        )
                        comparePlanDataList.add(
                            ComparePlanData(
                                3,
                                order = 52
                            )
                        )
                        // The theft coverage row has an empty basic cell and the advanced plan's
                        // idpsTheftCoverageAmount, and its basic availability follows
                        // ID_RESTORATION rather than a separate feature.
                        comparePlanDataList.add(
                            ComparePlanData(
                                1,
                                getString(R.string.sub_identity_theft_coverage),
                                "",
                                planDetailsMapAdvance?.idpsTheftCoverageAmount ?: "",
                                true,
                                order = 53,
                                isAvailableInBasicPlan = getFeature(
                                    lightFeatures,
                                    Feature.ID_RESTORATION.name
                                ) != null
                            )
                        )
                    }
                    Feature.PERSONAL_DATA_CLEANUP.name -> {
                        comparePlanDataList.add(
                            ComparePlanData(
                                3,
                                order = 72
                            )
                        )
                        comparePlanDataList.add(
                            ComparePlanData(
                                1,
                                getString(R.string.sub_personal_data_cleanup),
                                displayImage = true,
                                order = 73,
                                isAvailableInBasicPlan = getFeature(
                                    lightFeatures,
                                    Feature.PERSONAL_DATA_CLEANUP.name
                                ) != null
                            )
                        )
                    }
                    Feature.PROTECTION_SCORE.name -> {
                        comparePlanDataList.add(
                            ComparePlanData(
                                3,
                                order = 132
                            )
                        )
                        comparePlanDataList.add(
                            ComparePlanData(
                                1,
                                getString(R.string.sub_protection_score),
                                displayImage = true,
                                order = 133,
                                isAvailableInBasicPlan = getFeature(
                                    lightFeatures,
                                    Feature.PROTECTION_SCORE.name
                                ) != null
                            )
                        )
                    }
                }
            }
            // As in the carousel, freeze availability comes from accountFreeze being exactly
            // "enabled", checked separately for each plan.
            if (planDetailsMapAdvance?.accountFreeze == "enabled") {
                comparePlanDataList.add(
                    ComparePlanData(
                        3,
                        order = 32
                    )
                )
                comparePlanDataList.add(
                    ComparePlanData(
                        1,
                        getString(R.string.sub_security_freeze),
                        displayImage = true,
                        order = 33,
                        isAvailableInBasicPlan = planDetailsMapBasic?.accountFreeze == "enabled"
                    )
                )
            }
        }

        /***
         * below are the comparison features
         */
        if ((planDetailsMapBasic?.deviceLicenseCount ?: 0) > 0 && (planDetailsMapAdvance?.deviceLicenseCount
                ?: 0) > 0
        ) {
            // The device pair appears only when both plans have a positive license count; it lands
            // at 82/83 in the advance-plus flow and at 12/13 otherwise, and shows the raw counts.
            val priority =
                if (isMcafeePlusAdvancePlanAvailable()) 81 else 11
            comparePlanDataList.add(
                ComparePlanData(
                    3,
                    order = priority + 1
                )
            )
            comparePlanDataList.add(
                ComparePlanData(
                    1,
                    getString(R.string.device_protected),
                    (planDetailsMapBasic?.deviceLicenseCount ?: 0).toString(),
                    (planDetailsMapAdvance?.deviceLicenseCount ?: 0).toString(),
                    order = priority + 2
                )
            )
        }
        // The support heading and the closing row are always added, whatever the plans contain.
        comparePlanDataList.add(
            ComparePlanData(
                3,
                order = 142
            )
        )
        /**
         *online Support
         */
        comparePlanDataList.add(
            ComparePlanData(
                4,
                getString(R.string.online_support),
                displayImage = true,
                order = 143
            )
        )
        comparePlanDataList.add(
            ComparePlanData(
                5,
                order = 152
            )
        )
        // Stable sort by order, so rows that share an order keep their insertion order.
        return comparePlanDataList.sortedBy { it.order }

    }

    /**
     * Exact, case-sensitive name match; returns the first match, or null when the list has none.
     */
    fun getFeature(list: List<PlanFeature>, featureName: String): PlanFeature? {
        return list.firstOrNull { it.name == featureName }
    }

    /**
     * Returns three fixed items in priority order, like getEveryDayBenefitsData but with different
     * descriptions and icons.
     */
    fun getNewAdditionalBenifits(): List<CarouselViewData> {
        val carouselListTemp = ArrayList<CarouselViewData>()
        carouselListTemp.add(
            CarouselViewData(
                getString(R.string.real_time_protection),
                getString(R.string.real_time_protect_desc),
                R.drawable.ic_realtime_scanning,
                1
            )
        )
        carouselListTemp.add(
            CarouselViewData(
                getString(R.string.all_protection),
                getString(R.string.all_in_one_protection_desc),
                R.drawable.ic_protection_ext1,
                2
            )
        )
        carouselListTemp.add(
            CarouselViewData(
                getString(R.string.support),
                getString(R.string.support_description),
                R.drawable.ic_question_circle,
                3
            )
        )
        return carouselListTemp.sortedBy { it.order }
    }

    /**
     * Builds the short highlight list for a plan that createPlanDetailData stores in
     * PlanDetailsData. Rows sort as devices (1), VPN (2), identity (3) and the additional features
     * label (10). VPN and identity rows appear only when the plan's saved features list them.
     */
    fun getStayProtectedData(plan: Plan = Plan.ADVANCED): List<CarouselViewData> {
        val planDetails = if (plan == Plan.ADVANCED)
            mPlanDetailsMap[Plan.ADVANCED.planName]
        else
            mPlanDetailsMap[Plan.BASIC.planName]
        val featureList = planDetails?.features ?: emptyList()
        val carouselListTemp = ArrayList<CarouselViewData>()
        for (feature in featureList) {
            var title: String? = null
            if (feature.name == Feature.VPN.name) {
                title = getContext().resources?.getString(R.string.vpn_data)
                var data = feature.limit ?: ""
                // For BASIC the raw limit gets a per-month suffix, so a limit "500" becomes "500/"
                // followed by the month string. For ADVANCED, "Unlimited" in any case or "-1" is
                // replaced by the unlimited and data strings, and any other limit is kept raw.
                if (plan == Plan.BASIC) {
                    data = "$data/${getString(R.string.month)}"

                } else if (plan == Plan.ADVANCED) {
                    if (data.isNotEmpty() && (data.equals("Unlimited", true) || data == "-1")) {
                        data =
                            getString(R.string.unlimited_vpn_text) + " " + getString(R.string.data)
                    }
                }
                carouselListTemp.add(
                    CarouselViewData(
                        buildPriceSpannedText(
                            title ?: "",
                            " - $data"
                        ), "",
                        0,
                        2
                    )
                )
            } else if (feature.name == Feature.EMAIL_MONITORING.name) {
                title = getContext().resources?.getString(R.string.dwm_feature)
                // ADVANCED and every other plan differ only in which email monitoring string
                // follows the title.
                var dataLimt = if (plan == Plan.ADVANCED)
                    " - ${getString(R.string.email_monitoring_more)}"
                else
                    " - ${getString(R.string.email_monitoring)}"
                carouselListTemp.add(
                    CarouselViewData(
                        buildPriceSpannedText(
                            title ?: "",
                            dataLimt
                        ), "",
                        0,
                        3
                    )
                )
            }
        }
        // The device row depends on the plan's own license count; with no saved details the count
        // is 0 and the row is skipped.
        var noOfDevice = 0
        if (plan == Plan.ADVANCED) {
            noOfDevice = mPlanDetailsMap[Plan.ADVANCED.planName]?.deviceLicenseCount ?: 0
        } else {
            noOfDevice = mPlanDetailsMap[Plan.BASIC.planName]?.deviceLicenseCount ?: 0
        }
        if (noOfDevice > 0) {
            // The plain part uses the subscription's own device license count, while the bold part
            // uses the plan's count, so the two numbers can differ.
            val licence = getContext().resources.getQuantityString(
                R.plurals.licence_device_count,
                subscription.getDeviceLicenseCount(), subscription.getDeviceLicenseCount()
            )
            val count =
                getContext().resources.getQuantityString(R.plurals.device_count, noOfDevice, noOfDevice)
            carouselListTemp.add(
                CarouselViewData(
                    buildPriceSpannedText(licence, " $count"),
                    "",
                    0,
                    1
                )
            )
        }
        // Always added, so the list is never empty even when no plan details are saved.
        carouselListTemp.add(
            CarouselViewData(
                getString(R.string.additional_features),
                "",
                0,
                10
            )
        )
        return carouselListTemp.sortedBy { it.order }
    }

    /**
     * Returns the plan's pkgEntitledCount as text; when the plan or its package info is missing,
     * toString on null gives the text "null".
     */
    fun getEntitledCount(plan: Plan): String {
        var entitledLimit = ""
        if (plan == Plan.ADVANCED) {
            entitledLimit =
                mPlanDetailsMap[Plan.ADVANCED.planName]?.packageInfo?.pkgEntitledCount.toString()
        } else {
            entitledLimit =
                mPlanDetailsMap[Plan.BASIC.planName]?.packageInfo?.pkgEntitledCount.toString()
        }
        return entitledLimit
    }

    /**
     * Returns an empty string when the plan or its package info is missing.
     */
    fun getPackageName(plan: Plan): String {
        var packageName: String? = null
        if (plan == Plan.ADVANCED) {
            packageName = mPlanDetailsMap[Plan.ADVANCED.planName]?.packageInfo?.packageName
        } else {
            packageName = mPlanDetailsMap[Plan.BASIC.planName]?.packageInfo?.packageName
        }
        return packageName.orEmpty()
    }

    /**
     * Carousel with fixed priorities: antivirus 1, VPN 2, safe browsing 3, identity protection 4.
     * For ADVANCED the identity text lists each monitoring type the plan has, without limits; for
     * any other plan it is one description formatted with the email limit. As in
     * getNewIncludedFeaturesData, the identity builder is shared across the loop.
     */
    fun getIncludedFeatureData(plan: Plan = Plan.ADVANCED): List<CarouselViewData> {
        val planDetails = if (plan == Plan.ADVANCED)
            mPlanDetailsMap[Plan.ADVANCED.planName]
        else
            mPlanDetailsMap[Plan.BASIC.planName]

        val featureList = planDetails?.features ?: emptyList()

        val carouselListTemp = ArrayList<CarouselViewData>()
        var dwmFeatureDetails: SpannableStringBuilder = SpannableStringBuilder("")
        for (feature in featureList) {
            var title: String? = null
            var desc: String? = null
            var imageSource: Int = 0
            var imagePriority = 0
            if (feature.name == Feature.ANTIVIRUS.name) {
                title = getString(R.string.antivirus)
                desc = getString(R.string.antivirus_desc)
                imageSource = R.drawable.ic_antivirus
                imagePriority = 1
                carouselListTemp.add(
                    CarouselViewData(
                        title,
                        desc,
                        imageSource,
                        imagePriority
                    )
                )
            } else if (feature.name == Feature.VPN.name) {
                // The VPN title embeds the limit, with "Unlimited" in any case, or "-1", replaced
                // by the unlimited string.
                var limit = feature.limit
                if (limit.isNotEmpty() && (limit.equals("Unlimited", true) || limit == "-1")) {
                    limit = getString(R.string.unlimited_vpn_text)
                }
                title = getContext().resources.getString(R.string.secure_vpn_billing, limit)
                desc = getString(R.string.vpn_desc)
                imageSource = R.drawable.ic_vpn
                imagePriority = 2
                carouselListTemp.add(
                    CarouselViewData(
                        title,
                        desc,
                        imageSource,
                        imagePriority
                    )
                )
            } else if (feature.name == Feature.SAFE_BROWSING.name) {
                title = getString(R.string.safe_browsing)
                desc = getString(R.string.safe_browsing_description)
                imageSource = R.drawable.ic_sb
                imagePriority = 3
                carouselListTemp.add(
                    CarouselViewData(
                        title,
                        desc,
                        imageSource,
                        imagePriority
                    )
                )

            } else if (feature.name == Feature.EMAIL_MONITORING.name) {
                if (plan == Plan.ADVANCED) {
                    dwmFeatureDetails.append(
                        getString(R.string.identity_protection_desc)
                    )

                    dwmFeatureDetails.append(
                        getString(R.string.identity_protection_email_feature)
                    )

                    if (featureList.any { it.name == Feature.PHONE_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_phone_feature)
                        )
                    }

                    if (featureList.any { it.name == Feature.SSN_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_ssn_feature)
                        )
                    }

                    if (featureList.any { it.name == Feature.TAXID_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_tax_id_feature)
                        )
                    }

                    if (featureList.any { it.name == Feature.PASSPORT_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_passport_feature)
                        )
                    }

                    if (featureList.any { it.name == Feature.DL_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_dl_feature)
                        )
                    }

                    if (featureList.any { it.name == Feature.CREDITCARD_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_credit_card_feature)
                        )
                    }

                    if (featureList.any { it.name == Feature.BANKACCOUNT_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_bank_account_feature)
                        )
                    }

                    if (featureList.any { it.name == Feature.NATIONL_ID_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_national_id_feature)
                        )
                    }

                    if (featureList.any { it.name == Feature.BIRTHDAY_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_dob_feature)
                        )
                    }

                    if (featureList.any { it.name == Feature.HEALTHID_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_health_id_feature)
                        )
                    }

                    if (featureList.any { it.name == Feature.USER_NAME_MONITORING.name }) {
                        dwmFeatureDetails.append(
                            getString(R.string.identity_protection_user_name_feature)
                        )
                    }
                } else {
                    dwmFeatureDetails.append(
                        getContext().resources.getString(
                            R.string.identity_protection_ms_desc,
                            feature.limit
                        )
                    )
                }
                title = getString(R.string.identity_protection)
                desc = dwmFeatureDetails.toString()
                imageSource = R.drawable.ic_dwm
                imagePriority = 4
                carouselListTemp.add(
                    CarouselViewData(
                        title,
                        desc,
                        imageSource,
                        imagePriority
                    )
                )
            }
        }
        return carouselListTemp.sortedBy { it.order }
    }

    /**
     * Replaces the list that both getProductDetails overloads search; set it before getPlan or
     * createPlanDetailData so monthly and yearly products resolve.
     */
    fun setProductDetailsList(productDetailsList: ArrayList<ProductDetail>) {
        this.mProductDetailList = productDetailsList

    }

    /**
     * Chooses the catalog with a fixed precedence: the advance-plus catalogs first, then the
     * anonymous-flow catalogs, each in its discounted variant when
     * isHigherPlanDiscountedPriceEnabled is true, and the default catalog when neither flag
     * applies. getPlanDetails picks feature codes with the same precedence.
     */
    private fun selectPurchaseCatalog():PurchaseCatalog? {
        return if (isMcafeePlusAdvancePlanAvailable()) {
            if (isHigherPlanDiscountedPriceEnabled()) purchase.getAdvancePlusDiscPricePurchaseCatalogWithFallback() else purchase.getAdvancePlusPurchaseCatalogWithFallback()
        } else if (isAnonymousFlow()) {
            if (isHigherPlanDiscountedPriceEnabled()) purchase.getNorthStarDiscPricePurchaseCatalogWithFallback() else purchase.getNorthStarPurchaseCatalogWithFallback()

        } else {
            purchase.getPurchaseCatalog()
        }
    }

    /**
     * Returns a fresh LiveData that the subscription list event handler fills. The event is
     * published only after the validity check completes, so the returned LiveData receives nothing
     * before that, and the product ids include promo ids only when the check leaves a positive
     * countdown.
     */
    fun getPlanList(): LiveData<Bundle> {
        val planListLiveData = MutableLiveData<Bundle>()

        // viewModelScope runs on the main thread, so join suspends there without blocking it while
        // the IO check finishes.
        viewModelScope.launch {
            // Refresh promo validity and the promo maps before asking for the subscription list
            if (promoData != null) {
                val job = launchPromoValidityCheck()
                job.join()
            }
            // getAvailableProductToPurchase is evaluated here, after the join, so it reads the
            // refreshed promo maps and countdown.
            GetSubscriptionListEvent(
                "",
                getAvailableProductToPurchase(),
                "subs",
                planListLiveData
            ).publish()
        }
        return planListLiveData
    }

    /**
     * True only when the advance plan split treatment is "on", the advance-plus catalog exists and
     * the user is not marked as existing. This flag drives catalog and feature code choice,
     * carousel priorities, comparison row orders and the premium sections.
     */
    fun isMcafeePlusAdvancePlanAvailable(): Boolean =
        mStateManager.mcafeePlusAdvancePlanSplitTreatment == "on" &&
                purchase.isAdvancePlusPurchaseCatalogAvailable() && !mStateManager.isExistingUser

    /**
     * True when the north star split treatment is exactly "on"; catalog and feature code choice
     * consult it only when the advance-plus flag is false.
     */
    fun isAnonymousFlow(): Boolean =
        mStateManager.northStarSplitTreatment == "on"


    /**
     * Fresh LiveData per call, filled by whoever handles the sync event.
     */
    fun syncSubscription(): MutableLiveData<Bundle?> {

        val syncStatusLiveData = MutableLiveData<Bundle?>()

        SyncSubscriptionWithLiveDataEvent(syncStatusLiveData).publish()

        return syncStatusLiveData
    }

    /**
     * Looks only at the first plan from getPlan and then breaks, so both labels follow that plan's
     * isIntroductoryPrice whatever plan is selected; selectedPlan only chooses the label family.
     * With no plans both labels are empty strings.
     */
    fun getScreenName(selectedPlan: Plan): Pair<String, String> {
        var nativePurchaseScreen = ""
        var nativeSelectedPurchaseScreen = ""
        for (planData in getPlan(promoCode)) {
            if (selectedPlan == Plan.BASIC) {
                nativePurchaseScreen = if (planData.isIntroductoryPrice) {
                    "plan_comparison_mobile_security_promotional_price"
                } else {
                    "plan_comparison_mobile_security"
                }
                nativeSelectedPurchaseScreen =
                    if (planData.isIntroductoryPrice) "plan_comparison_mobile_security_promotional_price_selected" else "plan_comparison_mobile_security_selected"
            } else {
                nativePurchaseScreen = if (planData.isIntroductoryPrice) {
                    "plan_comparison_total_protection_promotional_price"
                } else {
                    "plan_comparison_total_protection"
                }
                nativeSelectedPurchaseScreen =
                    if (planData.isIntroductoryPrice) "plan_comparison_total_protection_promotional_price_selected" else "plan_comparison_total_protection_selected"
            }
            break
        }
        return Pair(nativePurchaseScreen, nativeSelectedPurchaseScreen)
    }

    /**
     * Unauthenticated users in the anonymous flow may buy either plan; in every other case
     * SubscriptionUtils derives the eligible plans from the current subscription and the stored
     * current plan setting.
     */
    fun getEligiblePurchasePlan(): List<String> {
        val planList = if( isAnonymousFlow()){
            if(isUserAuthenticated()){
                SubscriptionUtils.getEligibleSubscriptionPlans(
                    subscription,
                    productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
                )
            }else{
                mutableListOf(Plan.BASIC.planName, Plan.ADVANCED.planName)
            }
        } else {
            SubscriptionUtils.getEligibleSubscriptionPlans(
                subscription,
                productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
            )
        }
        return planList
    }

    /**
     * Turns catalog entries into PlanDetailsData. Unauthenticated anonymous users get one entry
     * per catalog item, with no eligibility or promo checks. Otherwise each catalog entry is
     * matched, ignoring case, against each eligible plan: a plan covered by a valid promo takes
     * the promo's product ids, and any other plan takes the catalog's ids. The result is sorted by
     * the Plan enum's declaration order.
     */
    fun getPlan(
        promoCode: String? = null
    ): List<PlanDetailsData> {
        val purchaseCatalog =
            selectPurchaseCatalog()
        val planList = arrayListOf<PlanDetailsData>()
        val androidDetails = purchaseCatalog?.androidDetails ?: emptyList()
        androidDetails.forEach { android ->
            //get all the plans in the promo for the promoCode
            val androidPlans: List<String>? =
                if (isPromoOfferValid()) promoCode?.let { promoPlansMap[it] } else null
            // A signed-in user in the anonymous flow follows the same eligibility and promo rules
            // as the non-anonymous branch below.
            if( isAnonymousFlow()){
                if( isUserAuthenticated()){
                    getEligiblePurchasePlan().forEach {
                        if (it.equals(android.plan, true)) {
                            if (androidPlans != null && androidPlans.contains(it)) {
                                // let returns the Boolean from planList.add, which is never null,
                                // so the elvis branch runs only when no promo product entry
                                // exists; the plan is then added with no product ids and gets null
                                // products.
                                promoProductsMap[(promoCode ?: "") + it]?.let { productIds ->
                                    planList.add(createPlanDetailData(it, productIds))
                                } ?: planList.add(createPlanDetailData(it, emptyList()))
                            } else {
                                planList.add(createPlanDetailData(android.plan, android.productIds))
                            }
                        }
                    }
                }else{
                    planList.add(
                        createPlanDetailData(
                            android.plan,
                            android.productIds
                        )
                    )
                }
            }else {
                getEligiblePurchasePlan().forEach {
                    if (it.equals(android.plan, true)) {
                        if (androidPlans != null && androidPlans.contains(it)) {
                            promoProductsMap[(promoCode ?: "") + it]?.let { productIds ->
                                planList.add(createPlanDetailData(it, productIds))
                            } ?: planList.add(createPlanDetailData(it, emptyList()))
                        } else {
                            planList.add(
                                createPlanDetailData(
                                    android.plan,
                                    android.productIds
                                )
                            )
                        }
                    }
                }
            }
        }
        return planList.sortedBy { it.plan }
    }

    /**
     * Like getPlan, but for one requested plan, and without the unauthenticated anonymous
     * shortcut.
     */
    fun getVPNPlanList(plan: Plan): List<PlanDetailsData> {
        val planList = arrayListOf<PlanDetailsData>()
        val purchaseCatalog =
            selectPurchaseCatalog()
        val androidDetails = purchaseCatalog?.androidDetails ?: emptyList()
        androidDetails.forEach { android ->
            val androidPlans: List<String>? =
                if (isPromoOfferValid()) promoCode?.let { promoPlansMap[it] } else null
            getEligiblePurchasePlan().forEach {
                if (it.equals(plan.planName, true)) {
                    if (androidPlans != null && androidPlans.contains(it)) {
                        planList.add(createPlanDetailData(it, promoProductsMap[promoCode + it] ?: emptyList()))
                    } else if (it.equals(android.plan, true)) {
                        planList.add(createPlanDetailData(android.plan, android.productIds))
                    }
                }
            }
        }
        return planList.sortedBy { it.plan }
    }

    /**
     * Resolves the monthly (P1M) and yearly (P1Y) products among productIds, and maps planStr to a
     * Plan by enum name ignoring case, defaulting to BASIC when nothing matches.
     * isIntroductoryPrice looks at the yearly product only. BASIC gets order 1 and every other
     * plan Int.MAX_VALUE, so basic sorts first wherever order is used.
     */
    fun createPlanDetailData(
        planStr: String,
        productIds: List<String>
    ): PlanDetailsData {
        val skuNameMonthly =
            getProductDetails(productIds, SubscriptionPeriod.P1M.toString())
        val skuNameYearly =
            getProductDetails(productIds, SubscriptionPeriod.P1Y.toString())
        var plan: Plan = Plan.BASIC
        val planY: Plan? = Plan.values().firstOrNull { enum -> enum.name.equals(planStr, true) }
        if (planY != null) {
            plan = planY
        }
        // Highlights, entitled count and package name all come from mPlanDetailsMap, so they are
        // empty, or the text "null" for the count, until that plan's details are saved.
        val freeText = getStayProtectedData(plan)
        val entitledLimit = getEntitledCount(plan)
        return PlanDetailsData(
            plan,
            freeText,
            skuNameMonthly,
            skuNameYearly,
            isIntroductoryPrice = Utils.isPriceIntroductory(skuNameYearly),
            order = if (plan == Plan.BASIC) 1 else Int.MAX_VALUE,
            packageName = getPackageName(plan),
            entitledCount = entitledLimit
        )
    }

    /**
     * True when the discounted price split treatment is "on" and the user is not marked as
     * existing.
     */
    private fun isHigherPlanDiscountedPriceEnabled(): Boolean {
        return mStateManager.higherPlanDiscountedPriceSplitTreatment == "on" && !mStateManager.isExistingUser
    }

    fun getLicenseAgreementURL(): String = userInfoProvider.licenseAgreement

    // True when the first promo offers products for the basic plan only
    fun shouldSelectBasic(): Boolean {
        val promos = promoData?.promos
        if (promos != null && promos.size > 0) {
            val availableProductPlans = ArrayList<String?>()
            val plans = promos[0].plans
            // Plans without product ids are ignored and names are lowercased with Locale.ROOT;
            // duplicates are kept, so two basic entries make the size 2 and the result false.
            val filterPlans = plans.filter { !it.productIds.isEmpty() }

            filterPlans.forEach { plan ->
                availableProductPlans.add(plan.planName?.lowercase(Locale.ROOT))
            }
            if (availableProductPlans.size == 1 && availableProductPlans.contains(Plan.BASIC.planName.lowercase(Locale.ROOT))) {
                return true
            }
        }
        return false
    }

    /**
     * True when at least one plan is eligible.
     */
    fun shouldPurchase(): Boolean {
        return getEligiblePurchasePlan().isNotEmpty()
    }

    fun isUserAuthenticated(): Boolean {
        return featureManager.isUserAuthenticated()
    }

    /**
     * Each comparison re-reads the subscription data; with no data every comparison is false.
     * Trial active, trial expired and free count as trial users.
     */
    fun isTrialUser(): Boolean {
        return (subscription.getSubscriptionData()?.subStatus == SubscriptionType.TrialActive.subStatusType)
                || (subscription.getSubscriptionData()?.subStatus == SubscriptionType.TrialExpired.subStatusType)
                || (subscription.getSubscriptionData()?.subStatus == SubscriptionType.Free.subStatusType)
    }

    /**
     * Paid active, paid expired and both extended-expiry states count as paid; with no
     * subscription data the result is false.
     */
    fun isPaidUser(): Boolean {
        return (subscription.getSubscriptionData()?.subStatus == SubscriptionType.PaidActive.subStatusType)
                || (subscription.getSubscriptionData()?.subStatus == SubscriptionType.PaidExpired.subStatusType)
                || (subscription.getSubscriptionData()?.subStatus == SubscriptionType.ExtendExpiryActive.subStatusType)
                || (subscription.getSubscriptionData()?.subStatus == SubscriptionType.ExtendExpiryExpired.subStatusType)
    }

    fun isTrialActive(): Boolean {
        return (subscription.getSubscriptionData()?.subStatus == SubscriptionType.TrialActive.subStatusType)
    }

    fun isTrialExpired(): Boolean {
        return (subscription.getSubscriptionData()?.subStatus == SubscriptionType.TrialExpired.subStatusType)
    }

    fun isPaidActive(): Boolean {
        return (subscription.getSubscriptionData()?.subStatus == SubscriptionType.PaidActive.subStatusType)
    }

    /**
     * Returns the first product whose subscriptionPeriod equals type exactly, or null when none
     * does.
     */
    fun getSubscription(productList: List<ProductDetail>, type: String): ProductDetail? {
        for (product in productList) {
            if (product.subscriptionPeriod == type) {
                return product
            }
        }
        return null
    }

    /**
     * Builds a JSON string from tracking fields taken from the product and purchase fields taken
     * from the store purchase, with the store name fixed and nulls replaced by empty strings.
     */
    fun getSubmitParams(
        productDetail: ProductDetail,
        purchase: com.zenrivio.sdk.billing.models.Purchase
    ): String {
        // substring(1) drops the first character of the price string, so "$9.99" becomes "9.99".
        val trackingParams = TrackingParams(
            checkNullAndEmpty(productDetail.priceCurrencyCode),
            checkNullAndEmpty(productDetail.price).substring(1),
            com.android.mcafee.common.utils.Utils.getAppsFlyerId(),
            ""
        )

        val submitParamData = SubmitParamData(
            checkNullAndEmpty(purchase.sku),
            checkNullAndEmpty(purchase.orderId),
            checkNullAndEmpty(purchase.purchaseToken),
            "GoogleStore",
            checkNullAndEmpty(purchase.packageName),
            trackingParams
        )

        return SubmitParamJsonConverter.toJSonString(submitParamData)
    }

    /**
     * Only null is replaced; an empty value passes through unchanged.
     */
    fun checkNullAndEmpty(value: String?): String {
        return value ?: ""
    }

    /**
     * Publishes the purchase event with the old product id and token read from AppStateManager at
     * call time and DEFAULT_PLAN_ID. The activity goes in a WeakReference so the event does not
     * keep it alive; results arrive on the returned LiveData.
     */
    fun startPurchase(
        productId: String,
        type: String,
        activityRef: WeakReference<Activity>
    ): MutableLiveData<Bundle> {
        val response = MutableLiveData<Bundle>()

        val oldProdID = mStateManager.oldProductId
        val oldProdToken = mStateManager.oldProductPurchaseToken

        StartPurchaseEvent(
            type,
            productId,
            oldProdID,
            oldProdToken,
            DEFAULT_PLAN_ID,
            response,
            activityRef
        ).publish()

        return response
    }

    /**
     * Fresh LiveData per call, filled by whoever handles the ISP submit event.
     */
    fun submitToISP(params: String, trigger: PaymentTrigger): MutableLiveData<Bundle> {
        val isplivedata = MutableLiveData<Bundle>()
        ISPSubmitEvent(params, trigger, isplivedata).publish()
        return isplivedata
    }

    /**
     * Maps the subscription level's enum name: TRY_FOR_FREE becomes "new_user", LEAVE_BEHIND_USER
     * becomes "trial_expired", and any other name is kept; the result is lowercased with
     * Locale.ROOT.
     */
    fun getSubscriptionStatus(): String {
        val subscriptionLevel: String =
            SubscriptionUtils.getSubscriptionLevel(
                subscription,
                productSettings
            ).name

        val status = if (subscriptionLevel == "TRY_FOR_FREE") {
            "new_user"
        } else if (subscriptionLevel == "LEAVE_BEHIND_USER") {
            "trial_expired"
        }  else {
            subscriptionLevel
        }

        return status.lowercase(Locale.ROOT)
    }

    fun sendPurchaseAnalyticsEvent(
        eventId: String,
        result: String,
        resultReason: String,
        selectedPlanMsg: String,
        mTrigger: String,
        billingPeriod: String,
        billingPrice: String,
        screenName: String,
    ) {
        // Unauthenticated users are reported as "new_user" without looking up the subscription
        // level.
        val subscriptionStatus: String = if (isUserAuthenticated())
            getSubscriptionStatus() else "new_user"

        val selectedPlanStatus = selectedPlanMsg.lowercase(Locale.ROOT)

        SubscriptionActionAnalytics(
            hitEventId = eventId,
            trigger = mTrigger,
            screenName = screenName,
            result = result,
            resultReason = resultReason,
            thirdPartyApp = "Google_store",
            purchasereason = "in_app",
            subscriptionTier = selectedPlanStatus,
            billingCycle = billingPeriod,
            price = billingPrice,
            userState = subscriptionStatus
        ).publish()
    }

    /**
     * Publishes one of four fixed screen events, chosen by plan (ADVANCED or anything else) and by
     * whether the plan has an introductory price.
     */
    fun sendScreenAnalytics(planDetail: PlanDetailsData, mTrigger: String) {
        if (planDetail.plan == Plan.ADVANCED) {
            if (planDetail.isIntroductoryPrice) {
                MonetizationScreenAnalytics(trigger = mTrigger, screenDetails = "total_protection_plan_promotional_price", screenType = "details", screenName = "total_protection_plan_detail_promotional_price", screenCategory = "screen").publish()
            } else {
                MonetizationScreenAnalytics(trigger = mTrigger, screenDetails = "total_protection_plan", screenType = "details", screenName = "total_protection_plan_detail", screenCategory = "screen").publish()
            }
        } else {
            if (planDetail.isIntroductoryPrice) {
                MonetizationScreenAnalytics(trigger = mTrigger, screenDetails = "mobile_security_plan_promotional_price", screenType = "details", screenName = "mobile_security_plan_detail_promotional_price", screenCategory = "screen").publish()
            } else {
                MonetizationScreenAnalytics(trigger = mTrigger, screenDetails = "mobile_security_plan", screenType = "details", screenName = "mobile_security_plan_detail", screenCategory = "screen").publish()
            }
        }

    }

    fun sendRestoreLoadingScreenEvent(trigger: String) {
        MonetizationScreenAnalytics(trigger = trigger, screenDetails = "restore_purchase_loading", screenType = "details", screenName = "restore_purchase_loading", screenCategory = "purchase").publish()
    }

    fun sendRestorePurchaseAlreadyPurchasedPlanPopupScreenEvents(trigger: String) {
        MonetizationScreenAnalytics(trigger = trigger, screenDetails = "restored_purchase_popup", screenType = "popup_dialog", screenName = "restored_purchase_popup", screenCategory = "card").publish()
    }

    fun sendRestorePurchaseSeePlanDetailsScreenEvents(trigger: String) {
        MonetizationScreenAnalytics(trigger = trigger, screenDetails = "see_plan_details", screenType = "popup_dialog", screenName = "see_plan_details", screenCategory = "purchase").publish()
    }

    /**
     * ComparePlan Screen Analytics
     */
    fun sendComparePlanScreenAnalytics(selectedPlan: Plan, mTrigger: String) {
        // screenDetails gets the unselected label and screenName the selected one; getScreenName
        // runs twice, rebuilding the plan list each time.
        val screenLabel = getScreenName(selectedPlan).first
        val screenLabelSelected = getScreenName(selectedPlan).second
        MonetizationScreenAnalytics(trigger = mTrigger, screenDetails = screenLabel, screenType = "details", screenName = screenLabelSelected, screenCategory = "screen").publish()
    }

    /**
     * Bandwidth text is "unlimited" for ADVANCED and "500" otherwise. With no product detail,
     * billing cycle, price and promo value are empty. Otherwise the promo value is the stored
     * promoCode when the product's sku is among that tier's promo products, or the value
     * AnalyticsUtil derives from the product. Since the promo value passed on is never null,
     * sendPurchaseActionAnalyticsEvent skips its own promo fallback.
     */
    fun sendPurchaseSelectionOrLegalConsentEvent(
        eventId: String,
        trigger: String,
        tier: Plan,
        screenName: String,
        productDetail: ProductDetail? = null
    ){
        val unlimitedPlusText = if (tier == Plan.ADVANCED) "unlimited" else "500"
        val billingCycle = if (productDetail == null) "" else Utils.getBillingCycle(productDetail) ?: ""
        val price = if (productDetail == null) "" else Utils.getPrice(productDetail) ?: ""
        val promoValue = if (productDetail == null) "" else  if (isSKUProvidedByPromo(tier, promoCode, productDetail.sku)) promoCode.orEmpty() else AnalyticsUtil.getPromoCodeValue(productDetail) ?: ""
        sendPurchaseActionAnalyticsEvent(
            eventId,
            trigger,
            screenName,
            billingCycle,
            price,
            AnalyticsUtil.getSubscriptionTier(tier),
            promoCode = promoValue,
            bandwidthLimitArg = unlimitedPlusText
        )
    }

    /**
     * Publishes a purchase cancel event with category "setting" for the "my_account" trigger and
     * "purchase" for any other, days left clamped at 0, and the screen name fixed to
     * "plan_details".
     */
    fun sendPurchaseCancel(
        trigger: String,
        billingCycle: String,
        tier: Plan,
        price: String,
        promoCode: String
    ) {
        val days = AnalyticsUtil.getNumberOfDaysLeft(subscription)
        val unlimitedPlusText = if (tier == Plan.ADVANCED) "unlimited" else "500"
        val eventId = PurchaseEventId.PPS_PURCHASE_CANCEL.eventId
        val category = when (trigger) {
            "my_account" -> "setting"
            else -> "purchase"
        }
        val subscriptionTier = AnalyticsUtil.getSubscriptionTier(tier)
        val daysLeft = max(days, 0)
        // Uses the stored promo code when promoProductsMap has an entry for the lookup key, and
        // the promoCode argument otherwise.
        val code = if (this.promoProductsMap[this.promoCode
                ?: "" + tier] != null
        ) this.promoCode ?: "" else promoCode
        val detailTrigger = "plan_details"

        MonetizationAnalyticsEvents(
            hitEventId = eventId,
            category = category,
            trigger = trigger,
            result = "success",
            resultReason = "success",
            subscriptionTier = subscriptionTier,
            billingCycle = billingCycle,
            price = price,
            daysLeft = daysLeft,
            promoCode = code,
            screenName = detailTrigger,
            purchasereason = "in_app",
            bandwidthallocation = unlimitedPlusText
        ).publish()

    }

    /**
     * True when productId is among the promo product ids stored under promoCode followed by the
     * plan name; false when no such entry exists.
     */
    private fun isSKUProvidedByPromo(
        plan: Plan,
        promoCode: String?,
        productId: String
    ): Boolean {
        return (promoProductsMap[promoCode + plan.planName]?.contains(productId) ?: false)
    }

    /**
     * Same lookup as isSKUProvidedByPromo, exposed to callers outside this class.
     */
    fun isProductProvidedByPromo(
        plan: Plan,
        promoCode: String?,
        productId: String
    ): Boolean {
        return (promoProductsMap[promoCode + plan.planName]?.contains(productId) ?: false)
    }

    fun sendPurchaseRestoreEvent(
        trigger: String,
        tier: Plan,
        screenName: String,
        result: String,
        resultReason: String,
        productDetail: ProductDetail? = null
    ) {
        val unlimitedPlusText = if (tier == Plan.ADVANCED) "unlimited" else "500"
        val billingCycle = if (productDetail == null) "" else Utils.getBillingCycle(productDetail) ?: ""
        val price = if (productDetail == null) "" else Utils.getPrice(productDetail) ?: ""
        val promoValue = if (productDetail == null) "" else  if (isSKUProvidedByPromo(tier, promoCode, productDetail.sku)) promoCode.orEmpty() else AnalyticsUtil.getPromoCodeValue(productDetail) ?: ""

        sendPurchaseActionAnalyticsEvent(
            eventId = PurchaseEventId.PPS_PURCHASE_RESTORE.eventId,
            trigger = trigger,
            screenName = screenName,
            billingCycle = billingCycle,
            billingPrice = price,
            subTier = AnalyticsUtil.getSubscriptionTier(tier),
            result = result,
            resultReason = resultReason,
            promoCode = promoValue,
            bandwidthLimitArg = unlimitedPlusText
        )
    }

    /**
     * Shared publisher for purchase analytics. Bandwidth text comes from bandwidthLimitArg when
     * given; otherwise a VPN limit of -1 gives "unlimited", and any other limit or no limit gives
     * "500". The promo field is promoCode when given, else the stored code while a promo is valid,
     * else "introductory" when any plan has an introductory price, else empty. Days left are
     * clamped at 0.
     */
    fun sendPurchaseActionAnalyticsEvent(
        eventId: String,
        trigger: String,
        screenName: String,
        billingCycle: String,
        billingPrice: String,
        subTier: String,
        result: String = "success",
        resultReason: String = "success",
        promoCode: String? = null,
        bandwidthLimitArg: String? = null
    ) {
        val daysLeft = AnalyticsUtil.getNumberOfDaysLeft(subscription)

        val unlimitedPlusText = if (bandwidthLimitArg != null) {
            bandwidthLimitArg
        } else {
            featureManager.getLimit(Feature.VPN)?.let {
                return@let if (it.toInt() == -1) {
                    "unlimited"
                } else {
                    "500"
                }
            } ?: "500"
        }

        // Nothing is sent when there is no screen name
        if (screenName.isEmpty())
            return


        val triggerData = AnalyticsUtil.getPurchaseEventCategory(trigger)

        // hasIntroductoryPriceInPlans rebuilds the plan list, and is reached only when no
        // promoCode was passed and no promo is valid.
        val value = promoCode ?: if (isPromoOfferValid()) {
            this.promoCode ?: ""
        } else {
            if (hasIntroductoryPriceInPlans()) {
                "introductory"
            } else {
                ""
            }
        }

        // The user state combines the subscription level with whether the user is authenticated.
        val userState = AnalyticsUtil.getUserState(
        SubscriptionUtils.getSubscriptionLevel(subscription, productSettings)
        ,isUserAuthenticated())
        MonetizationAnalyticsEvents(
            hitEventId = eventId,
            category = triggerData,
            billingCycle = billingCycle,
            price = billingPrice,
            trigger = trigger,
            daysLeft = if (daysLeft < 0) 0 else daysLeft,
            promoCode = value,
            screenName = screenName,
            bandwidthallocation = unlimitedPlusText,
            purchasereason = "in_app",
            subscriptionTier = subTier,
            result = result,
            resultReason = resultReason,
            userSate = userState
        ).publish()
    }



    /**
     * Checks both the monthly and the yearly product of every plan, unlike isIntroductoryPrice in
     * createPlanDetailData, which looks at the yearly product only. getPlan runs twice, once for
     * the emptiness check and once for the loop.
     */
    private fun hasIntroductoryPriceInPlans(): Boolean {
        if (getPlan(promoCode).isNotEmpty()) {
            for (planDetailsData in getPlan(promoCode)) {
                if (Utils.isPriceIntroductory(planDetailsData.skuMonthlyDetail) || Utils.isPriceIntroductory(
                        planDetailsData.skuYearlyDetail
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the index of the first plan whose name matches ignoring case; with no match it
     * returns 0, the same as a match at the first position.
     */
    fun getPlanData(data: List<PlanDetailsData>, planName: String): Int {
        data.forEachIndexed { index, it ->
            if (it.plan.planName.equals(planName, true)) {
                return index
            }
        }
        return 0
    }

    /**
     * Serves saved details from mPlanDetailsMap when present, posting them to a fresh LiveData;
     * otherwise it requests them by feature code through an event. The feature code follows the
     * same precedence as selectPurchaseCatalog. The cache lookup uses plan exactly as given, and
     * savePlanDetails writes title-cased keys, so only a name such as "Basic" hits an entry saved
     * there.
     */
    fun getPlanDetails(plan: String): LiveData<PlanDetails?> {
        val planLiveData = MutableLiveData<PlanDetails?>()
        val planDetailsResponseLiveData =
            MutableLiveData<Bundle>()
        val featureCode = if( isMcafeePlusAdvancePlanAvailable()){
            if (isHigherPlanDiscountedPriceEnabled()) {
               purchase.getAdvancePlusDiscPriceFeatureCode(plan)
            } else {
                purchase.getAdvancePlusFeatureCode(plan)
            }
        }else if (isAnonymousFlow()) {
            if (isHigherPlanDiscountedPriceEnabled()) {
                purchase.getNorthStarDiscPriceFeatureCode(plan)
            } else {
                purchase.getNorthStarFeatureCode(plan)
            }
        } else {
            purchase.getFeatureCode(plan)
        }
        if (mPlanDetailsMap.containsKey(plan)) {
            planLiveData.postValue(mPlanDetailsMap[plan])
        } else {
            EventGetProductFeatureWithFeatureCode(featureCode, planDetailsResponseLiveData, plan).publish()
            // observeForever is used because there is no lifecycle owner here. The observer
            // removes itself on the first value so that it is not leaked.
            planDetailsResponseLiveData.observeForever(
                PlanDetailsViewModelPlanDetailsObserver(plan, planLiveData, planDetailsResponseLiveData))
        }
        return planLiveData
    }

    /**
     * Stores details only when planDetails is non-null and its own plan name equals plan ignoring
     * case. The key is the lowercased name with its first letter title-cased, so "ADVANCED" is
     * stored under "Advanced"; an existing entry under that key is replaced.
     */
    fun savePlanDetails(plan: String, planDetails: PlanDetails?) {
        if (planDetails != null) {
            val planNameKey = plan.lowercase(Locale.ROOT)
            val planNameObject = planDetails.plan.lowercase(Locale.ROOT)
            if (planNameKey == planNameObject) {
                mPlanDetailsMap[planDetails.plan.lowercase(Locale.ROOT)
                    .replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.ROOT
                        ) else it.toString()
                    }] = planDetails
            }
        }
    }

    /**
     * Reads the promo JSON stored under PROMO_JSON, defaulting to an empty string when nothing is
     * stored.
     */
    fun getPromoJSON(): String {
        return mStateManager.getString(PROMO_JSON, "")
    }

    /**
     * Persists the JSON and parses it only when it is non-empty and no promo has been parsed yet;
     * storing a new promo while promoData is set leaves promoData and the maps as they were.
     */
    fun storePromoJSON(promoJSON: String) {
        mStateManager.setString(PROMO_JSON, promoJSON)
        if( promoJSON.isNotEmpty() && promoData == null ) {
            preparePromoData()
        }
    }

    /**
     * Does nothing for a null product; otherwise publishes the sku and the subscription plan
     * derived from plan and the advance-plus flag as a user attribute map.
     */
    fun sendSubscriptionUserAttribute(productDetail: ProductDetail?, plan: String) {
        if (productDetail == null) return
        val attributeMap: MutableMap<String, Any> = HashMap()
        attributeMap["userAttribute"] = "userAttribute"
        attributeMap["product_sku"] = productDetail.sku
        val subscriptionPlan =
            PlanDataUtil.getCurrentSubscriptionPlan(plan, isMcafeePlusAdvancePlanAvailable())
        attributeMap["product_subscription_plan"] = subscriptionPlan
        SendAnalyticsEvent(attributeMap).publish()
    }

    /**
     * Publishes a plan event carrying a cohort derived from the advance plan split treatment and
     * the existing-user flag, affId as the user type, and the subscription's user state, or "Free"
     * when there is no subscription data or no state.
     */
    fun sendPlanAnalyticsToMoE(eventId: String, tier: String, length: Int) {
        val userSubscriptionState = subscription.getSubscriptionData()?.let {
            SubscriptionUtils.getUserSubscriptionState(it)
        }
        val cohort = AnalyticsUtils.getAdvancePlusPlanCohortValue(
            mStateManager.mcafeePlusAdvancePlanSplitTreatment, mStateManager.isExistingUser
        )
        val userType = mStateManager.affId
        val userState: String = userSubscriptionState?.userState ?: "Free"
        SubscriptionAnalyticsToMoE(
            eventId,
            tier,
            length,
            cohort,userType,userState,mStateManager).publish()
    }
    /**
     * Publishes a fixed upsell tap event whose hit_label_25 carries the same cohort value that
     * sendPlanAnalyticsToMoE uses.
     */
    fun sendUpSellButtonTapAnalyticsToMoE() {
        val analyticsMap: MutableMap<String, Any> = HashMap()
        analyticsMap["event"] = "pps_screen_event_upsell_button_tap"
        analyticsMap["hit_event_id"] = "pps_screen_event_upsell_button_tap"
        analyticsMap["hit_category_0"] = ""
        analyticsMap["hit_action"] = ""
        val cohort = AnalyticsUtils.getAdvancePlusPlanCohortValue(
            mStateManager.mcafeePlusAdvancePlanSplitTreatment, mStateManager.isExistingUser
        )
        analyticsMap["hit_label_25"] = cohort
        SendAnalyticsEvent(analyticsMap).publish()
    }

    /**
     * Cancels the promo countdown timer; coroutines in viewModelScope are cancelled by the
     * lifecycle library when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        promoTimer?.cancel()
    }

    companion object {
        /**
         * Passed as the plan id in every StartPurchaseEvent that startPurchase publishes.
         */
        const val DEFAULT_PLAN_ID = 2
        /**
         * AppStateManager key under which the promo JSON is stored and read.
         */
        const val PROMO_JSON = "PROMO_JSON"
    }

}
