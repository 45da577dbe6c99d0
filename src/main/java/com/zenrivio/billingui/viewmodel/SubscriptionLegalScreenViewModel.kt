/*
 * Backs a subscription purchase and legal-consent screen. It derives analytics screen names,
 * button text and styled privacy text from a ProductDetail, and sends purchase, consent and
 * user-attribute analytics. Work done elsewhere is requested by publishing a Command event that
 * carries a fresh MutableLiveData, which the caller observes for the result. The EULA links follow
 * the same pattern once, at construction: a Bundle arrives in eulaDetailsData and the mediator
 * turns it into an Eula for getEula observers. No method depends on another having been called
 * first, except that EULA data only exists after init has published its request.
 */
package com.zenrivio.billingui.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.AcknowledgeGCOPurchaseEvent
import com.android.mcafee.common.event.EventGetEulaDetailsData
import com.android.mcafee.common.event.SyncSubscriptionWithLiveDataEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.purchase.PlanDataUtil
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.billingui.SubmitParamData
import com.zenrivio.billingui.SubmitParamJsonConverter
import com.zenrivio.billingui.TrackingParams
import com.zenrivio.billingui.analytics.AnalyticsUtil
import com.zenrivio.billingui.analytics.MonetizationAnalyticsEvents
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.analytics.PurchaseEventId
import com.zenrivio.billingui.event.GetActivePurchaseEvent
import com.zenrivio.billingui.event.ISPSubmitEvent
import com.zenrivio.billingui.event.StartPurchaseEvent
import com.zenrivio.billingui.utils.SubscriptionPeriod
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billingui.R
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * All dependencies are injected and copied into private fields; none of them is reassigned except
 * featureManager, which is a var but is not used in the code here.
 */
class SubscriptionLegalScreenViewModel @Inject constructor(
    application: Application,
    userInfoProvider: UserInfoProvider,
    featureManager: FeatureManager,
    mStateManager: AppStateManager,
    subscription: Subscription,
    purchaseManager: Purchase,
    productSettings: ProductSettings
) : AndroidViewModel(application) {

    private val userInfoProvider = userInfoProvider
    private var featureManager: FeatureManager = featureManager
    private val appStateManager = mStateManager
    private val subscription = subscription
    private val purchase = purchaseManager

    private val productSettings = productSettings

    companion object {
        /**
         * Sent as the "currency" field of the submit JSON; the real ISO currency code travels in
         * TrackingParams instead.
         */
        const val GOOGLE_STORE: String = "GoogleStore"
    }

    /**
     * Link pair built from the EULA Bundle and exposed through getEula.
     */
    data class Eula(val privacyUrl: String, val licenseUrl: String)

    /**
     * Its only source is eulaDetailsData, so it emits once per Bundle posted there.
     */
    private val eulaLiveData = MediatorLiveData<Eula>()
    private val eulaDetailsData = MutableLiveData<Bundle>()

    init {
        /**
         * The source is attached before the request is published, so a Bundle set immediately by
         * the handler is not lost; LiveData keeps it until an observer becomes active.
         */
        eulaLiveData.addSource(eulaDetailsData) {
            it?.let {
                // A missing key yields null here, and the toString calls below turn that into the
                // text "null" rather than an empty string.
                val privacyUrl = it.getString("Privacy_URL")
                val licenceUrl = it.getString("Licence_URL")

                // postValue lets the Bundle arrive on any thread; observers receive the Eula on
                // the main thread.
                eulaLiveData.postValue(
                    Eula(
                        privacyUrl.toString(), licenceUrl.toString()
                    )
                )
            }
        }

        /**
         * The handler of this event is expected to fill eulaDetailsData; nothing else in this
         * class writes to it.
         */
        Command.publish(EventGetEulaDetailsData(eulaDetailsData))
    }

    /**
     * Only Plan.BASIC uses the basic names; every other plan gets the "advanced_" variants. For
     * example, an advanced yearly product with no intro price and subscribing disabled gives
     * "advanced_yearly_how_plan_works".
     */
    fun getScreenName(plan: Plan, productDetail: ProductDetail, isSubscribeEnabled: Boolean): String {
        return if (plan == Plan.BASIC) {
            getBasicScreenName(productDetail, isSubscribeEnabled)
        } else {
            getAdvancedScreenName(productDetail, isSubscribeEnabled)
        }
    }

    /**
     * Unlike the overload above, the name does not depend on whether subscribing is enabled; it is
     * whatever AnalyticsUtil derives from plan and product.
     */
    fun getScreenName(plan: Plan, productDetail: ProductDetail): String {
        return AnalyticsUtil.getScreenName(plan, productDetail)
    }

    /**
     * startPos must be the builder's length before s is appended, so the span covers exactly the
     * new text. EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the comma in
     * getSpannableString, out of the bold span.
     */
    private fun appendBoldText(
        spannableStringBuilder: SpannableStringBuilder,
        startPos: Int,
        s: String
    ) {
        val boldStyle = android.graphics.Typeface.BOLD
        val typefaceSpan = StyleSpan(boldStyle)
        spannableStringBuilder.append(s)
        spannableStringBuilder.setSpan(
            typefaceSpan,
            startPos,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Only null is replaced; an empty string passes through unchanged.
     */
    private fun checkNullAndEmpty(str: String?): String {
        return str ?: ""
    }

    /**
     * Three yes/no tests select one of eight names: subscribe flag, then introductory price, then
     * period. Any period other than P1M, not just P1Y, is named yearly.
     */
    private fun getAdvancedScreenName(productDetail: ProductDetail, isSubscribeEnabled: Boolean): String {
        return if (isSubscribeEnabled) {
            if (Utils.isPriceIntroductory(productDetail)) {
                if (isMonthlyPeriod(productDetail)) {
                    "advanced_monthly_intro_plan_subscribe_now"
                } else {
                    "advanced_yearly_intro_plan_subscribe_now"
                }
            } else {
                if (isMonthlyPeriod(productDetail)) {
                    "advanced_monthly_plan_subscribe_now"
                } else {
                    "advanced_yearly_plan_subscribe_now"
                }
            }
        } else {
            if (Utils.isPriceIntroductory(productDetail)) {
                if (isMonthlyPeriod(productDetail)) {
                    "advanced_monthly_intro_how_plan_works"
                } else {
                    "advanced_yearly_intro_how_plan_works"
                }
            } else {
                if (isMonthlyPeriod(productDetail)) {
                    "advanced_monthly_how_plan_works"
                } else {
                    "advanced_yearly_how_plan_works"
                }
            }
        }
    }

    private fun getBasicScreenName(productDetail: ProductDetail, isSubscribeEnabled: Boolean): String {
        return if (isSubscribeEnabled) {
            if (Utils.isPriceIntroductory(productDetail)) {
                if (isMonthlyPeriod(productDetail)) {
                    "monthly_intro_plan_subscribe_now"
                } else {
                    "yearly_intro_plan_subscribe_now"
                }
            } else {
                if (isMonthlyPeriod(productDetail)) {
                    "monthly_plan_subscribe_now"
                } else {
                    "yearly_plan_subscribe_now"
                }
            }
        } else {
            if (Utils.isPriceIntroductory(productDetail)) {
                if (isMonthlyPeriod(productDetail)) {
                    "monthly_intro_how_plan_works"
                } else {
                    "yearly_intro_how_plan_works"
                }
            } else {
                if (isMonthlyPeriod(productDetail)) {
                    "monthly_how_plan_works"
                } else {
                    "yearly_how_plan_works"
                }
            }
        }
    }

    /**
     * Matches the name branch above: when the product is introductory, the intro price is shown
     * instead of the regular one. Either value may be null.
     */
    private fun getDisplayPrice(productDetail: ProductDetail): String? {
        return if (!Utils.isPriceIntroductory(productDetail)) {
            productDetail.price
        } else {
            productDetail.introductoryPrice
        }
    }

    private fun isMonthlyPeriod(productDetail: ProductDetail): Boolean {
        // Periods are compared as strings against the enum's toString, so the product must report
        // the same text form, for example "P1M".
        return productDetail.subscriptionPeriod == SubscriptionPeriod.P1M.toString()
    }

    private fun isMcafeePlusAdvancePlanAvailable(): Boolean {
        // Both conditions must hold: the split treatment must be exactly the lowercase string
        // "on", and the user must not be an existing user.
        return appStateManager.mcafeePlusAdvancePlanSplitTreatment == "on"
                && !appStateManager.isExistingUser
    }

    /**
     * Acknowledges the GCO subscription purchase after a delay of 10 seconds.
     */
    fun acknowledgeGCOPurchase() {
        // A no-argument Handler binds to the calling thread's Looper, so this must be called from
        // a thread that has one, normally the main thread. "subs" selects the subscription
        // purchase type.
        Handler().postDelayed({
            Command.publish(AcknowledgeGCOPurchaseEvent("subs"))
        }, 10_000L)
    }

    /**
     * With period P1M and a display price of "$4.99" the result is the subscribe string, a space,
     * "$4.99", then the per_month string with no space in between, so any separator must come from
     * the resource. Periods other than P1M and P1Y get the bare subscribe text. A null price is
     * concatenated as "null".
     */
    fun buttonText(context: Context, productDetail: ProductDetail?): String {
        if (productDetail == null) {
            return ""
        }
        val text = when {
            productDetail.subscriptionPeriod == SubscriptionPeriod.P1M.toString() -> {
                context.getResources().getString(R.string.subscribe) + " " +
                        getDisplayPrice(productDetail) + context.getResources()
                    .getString(R.string.per_month)
            }
            productDetail.subscriptionPeriod == SubscriptionPeriod.P1Y.toString() -> {
                context.getResources().getString(R.string.subscribe) + " " +
                        getDisplayPrice(productDetail) + context.getResources()
                    .getString(R.string.per_year)
            }
            else -> {
                context.getResources().getString(R.string.subscribe)
            }
        }
        return text
    }

    /**
     * Each call creates and returns its own LiveData, so callers must observe the instance
     * returned by that call; the handler of GetActivePurchaseEvent posts the result into it.
     */
    fun getActivePurchase(): MutableLiveData<Bundle> {
        val activePurchase = MutableLiveData<Bundle>()
        Command.publish(GetActivePurchaseEvent("subs", activePurchase))
        return activePurchase
    }

    fun getEula(): LiveData<Eula> {
        return eulaLiveData
    }

    fun getLicenseNoticeUrl(): String {
        return userInfoProvider.licenseAgreement
    }

    fun getMcAfeeSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }

    fun getPrivacyNoticeURL(): String {
        return userInfoProvider.privacyNoticeURL
    }

    /**
     * Builds the notice as part 1, a bold part 2, a comma, then part 3. No links are attached;
     * privacyText below is the variant with clickable spans and colors.
     */
    fun getSpannableString(context: Context): SpannableStringBuilder {
        var spannedString = SpannableStringBuilder("")
        spannedString.append(context.getResources().getString(R.string.privacy_notice_1))
        // Captured after part 1 is appended, so only part 2 becomes bold.
        var startPos: Int = spannedString.length
        var s = context.getResources().getString(R.string.privacy_notice_2)
        appendBoldText(spannedString, startPos, s)
        spannedString.append(context.getResources().getString(R.string.privacy_notice_comma))
        spannedString.append(context.getResources().getString(R.string.privacy_notice_3))
        return spannedString
    }

    /**
     * Collects product and purchase fields into SubmitParamData and returns it as JSON. Null
     * purchase fields become empty strings rather than failing.
     */
    fun getSubmitParams(
        context: Context,
        productDetail: ProductDetail,
        purchase: com.zenrivio.sdk.billing.models.Purchase
    ): String {
        val currencyCode = checkNullAndEmpty(productDetail.priceCurrencyCode)
        // substring(1) drops the first character of the display price, so "$4.99" becomes "4.99";
        // a multi-character currency prefix would keep its remaining characters.
        val unitPrice = checkNullAndEmpty(getDisplayPrice(productDetail))
            .substring(1)
        val newAppsFlyerId = com.android.mcafee.common.utils.Utils.getAppsFlyerId()
        var trackingParams = TrackingParams(currencyCode, unitPrice, newAppsFlyerId, "")
        var productId: String = checkNullAndEmpty(purchase.sku)
        var orderId: String = checkNullAndEmpty(purchase.orderId)
        var purchaseToken: String = checkNullAndEmpty(purchase.purchaseToken)
        var currency: String = GOOGLE_STORE
        var packageName = checkNullAndEmpty(purchase.packageName)
        var submitData =
            SubmitParamData(productId, orderId, purchaseToken, currency, packageName, trackingParams)
        return SubmitParamJsonConverter.toJSonString(submitData)
    }

    /**
     * Linear scan that stops at the first match; names are compared with equals, so the match is
     * case-sensitive.
     */
    fun isFeatureAvailable(plan: Plan, featureName: String): Boolean {
        var features = purchase.getAndroidFeatures(plan)
        for (feature in features) {
            if (feature.name.equals(featureName)) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the legal line from six segments, each styled over its whole length (0 to s.length):
     * notice part 1 in primaryColor, bold part 2 with its comma, part 3, the licence agreement
     * link, "and", and the privacy notice link. Both links use secondaryColor and the
     * ClickableSpans the caller supplies, so the TextView showing the result needs link movement
     * enabled for taps to register.
     */
    fun privacyText(
        context: Context,
        primaryColor: Int,
        secondaryColor: Int,
        csLicenceAgreement: ClickableSpan,
        csPrivacyPolicy: ClickableSpan
    ): SpannableStringBuilder {
        val ss1 = SpannableStringBuilder()

        var s: String = context.getResources().getString(R.string.privacy_notice_1) + " "
        ss1.append(Utils.spanText(primaryColor, 0, s.length, s))

        // The comma is added inside this segment so it shares part 2's bold style.
        s = context.getResources().getString(R.string.privacy_notice_2) +
                context.getResources().getString(R.string.privacy_notice_comma) + " "
        ss1.append(Utils.spanWithBoldText(primaryColor, 0, s.length, s, context))

        s = context.getResources().getString(R.string.privacy_notice_3)
        ss1.append(Utils.spanText(primaryColor, 0, s.length, s))

        s = context.getResources()?.getString(R.string.licence_agreement) + " "
        ss1.append(
            Utils.spanWithHyperLinkText(
                secondaryColor,
                0,
                s.length,
                s,
                csLicenceAgreement
            )
        )

        s = context?.getResources()?.getString(R.string.and) + " "
        if (s.isNotEmpty()) {
            ss1.append(Utils.spanText(primaryColor, 0, s.length, s))
        }

        s = context.getResources()?.getString(R.string.privacy_notice) + " "
        ss1.append(Utils.spanWithHyperLinkText(secondaryColor, 0, s.length, s, csPrivacyPolicy))

        return ss1
    }

    /**
     * Builds and publishes one purchase analytics event. Days left is forced to 0 for the
     * purchase-complete event; otherwise it comes from the subscription and is clamped, so -3 is
     * reported as 0. Plan.ADVANCED reports "unlimited" bandwidth allocation and every other plan
     * "500". A trigger of exactly "my_account" sets the category to "setting", anything else to
     * "purchase".
     */
    fun sendPurchaseEvent(
        trigger: String, result: String, eventId: String,
        plan: Plan, productDetail: ProductDetail, resultReason: String = "success",
        promoCode: String
    ) {
        val daysleft = if (eventId == PurchaseEventId.PPS_PURCHASE_COMPLETE.eventId) {
            0
        } else {
            AnalyticsUtil.getNumberOfDaysLeft(subscription)
        }
        val pageName = AnalyticsUtil.getScreenName(plan, productDetail)
        val eventElementId = Utils.getBillingCycle(productDetail)
        val deviceAllotment = if (plan == Plan.ADVANCED) {
            "unlimited"
        } else {
            "500"
        }

        val accessPoint = if (trigger == "my_account") {
            "setting"
        } else {
            "purchase"
        }
        MonetizationAnalyticsEvents(
            eventId,
            category = accessPoint,
            trigger = trigger,
            result = result,
            resultReason = resultReason,
            subscriptionTier = AnalyticsUtil.getSubscriptionTier(plan),
            billingCycle = eventElementId,
            price = Utils.getPrice(productDetail) ?: "",
            daysLeft = if (daysleft < 0) 0 else daysleft,
            promoCode = promoCode,
            screenName = pageName,
            purchasereason = "in_app",
            bandwidthallocation = deviceAllotment
        ).publish()
    }

    /**
     * Same mapping as sendPurchaseEvent for days left, allocation and category, but the caller
     * passes billing cycle, price and screen name directly, and the result and reason are fixed to
     * "success" under the legal-consent event id.
     */
    fun sendPurchaseLegalConsent(
        trigger: String, billingCycle: String,
        tier: Plan, price: String, screenName: String, promoCode: String
    ) {
        val daysleft: Int = AnalyticsUtil.getNumberOfDaysLeft(subscription)
        val deviceAllotment: String = if (tier == Plan.ADVANCED) {
            "unlimited"
        } else {
            "500"
        }

        val eventId = PurchaseEventId.PPS_PURCHASE_LEGAL_CONSENT.eventId
        val accessPoint = if (trigger == "my_account") {
            "setting"
        } else {
            "purchase"
        }
        MonetizationAnalyticsEvents(
            eventId,
            category = accessPoint,
            trigger = trigger,
            result = "success",
            resultReason = "success",
            subscriptionTier = AnalyticsUtil.getSubscriptionTier(tier),
            billingCycle = billingCycle,
            price = price,
            daysLeft = if (daysleft < 0) 0 else daysleft,
            promoCode = promoCode,
            screenName = screenName,
            purchasereason = "in_app",
            bandwidthallocation = deviceAllotment
        ).publish()
    }

    /**
     * Reports display of the could-not-verify-subscription popup; only the trigger varies between
     * calls.
     */
    fun sendRestorePurchaseNoVerifySubPopupScreenEvents(trigger: String) {
        MonetizationScreenAnalytics(
            trigger = trigger,
            screenName = "could_not_verify_subscription_popup",
            screenType = "popup_dialog",
            screenDetails = "could_not_verify_subscription_popup",
            screenCategory = "card"
        ).publish()
    }

    /**
     * Publishes two separate analytics events: one with the SKU and the current plan name, one for
     * Subscription_Type. A null mPlan passes a null plan name to PlanDataUtil. Any period other
     * than P1M, including an unknown one, is reported as "yearly".
     */
    fun sendSubscriptionUserAttribute(
        productDetail: ProductDetail,
        mPlan: Plan?
    ) {
        val analytics = HashMap<String, Any>()
        analytics["userAttribute"] = "userAttribute"
        analytics["product_sku"] = productDetail.sku
        analytics["product_subscription_plan"] = PlanDataUtil.getCurrentSubscriptionPlan(
            mPlan?.planName,
            isMcafeePlusAdvancePlanAvailable()
        )

        Command.publish(SendAnalyticsEvent(analytics))

        val dataMoEAnalytics: HashMap<String, Any> = HashMap()
        dataMoEAnalytics["userAttributeToMoE"] = ""
        var subscriptionType = "monthly"
        if (productDetail.subscriptionPeriod != SubscriptionPeriod.P1M.toString()) {
            subscriptionType = "yearly"
        }
        dataMoEAnalytics["Subscription_Type"] = subscriptionType

        Command.publish(SendAnalyticsEvent(dataMoEAnalytics))
    }

    fun shouldPurchase(): Boolean {
        // Eligibility is computed from the active subscription and the plan stored in the
        // CURRENT_SUBS_PLAN product setting.
        var eligibleSubscriptionPlans: Collection<String>? =
            SubscriptionUtils.getEligibleSubscriptionPlans(
                subscription,
                productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
            )
        // False for both a null and an empty collection, so purchasing is allowed only when at
        // least one eligible plan exists.
        return !(eligibleSubscriptionPlans == null || eligibleSubscriptionPlans.isEmpty())
    }

    /**
     * The old product id and token stored in AppStateManager are sent with the new product id,
     * letting the purchase handler relate the new purchase to the previous one. The Activity is
     * held weakly so the pending event does not keep a finished Activity alive. The outcome is
     * posted into the returned LiveData.
     */
    fun startPurchase(productId: String, type: String, activityRef: WeakReference<Activity>)
            : MutableLiveData<Bundle> {

        val result = MutableLiveData<Bundle>()

        val oldProductId = appStateManager.oldProductId
        val oldProductPurchaseToken = appStateManager.oldProductPurchaseToken

        Command.publish(
            StartPurchaseEvent(
                type, productId, oldProductId, oldProductPurchaseToken, 2,
                result, activityRef
            )
        )
        return result
    }

    /**
     * params is passed through unchanged and can be the JSON produced by getSubmitParams; the ISP
     * outcome is posted into the returned LiveData.
     */
    fun submitToISP(params: String, trigger: PaymentTrigger): MutableLiveData<Bundle> {
        val ispSubmitResult = MutableLiveData<Bundle>()
        Command.publish(
            ISPSubmitEvent(params, trigger, ispSubmitResult)
        )
        return ispSubmitResult
    }

    /**
     * The LiveData is typed Bundle? so the sync handler can post null; observers must handle that
     * case.
     */
    fun syncSubscription(): MutableLiveData<Bundle?> {
        val syncSubscriptionResult = MutableLiveData<Bundle?>()
        Command.publish(SyncSubscriptionWithLiveDataEvent(syncSubscriptionResult))
        return syncSubscriptionResult
    }
}
