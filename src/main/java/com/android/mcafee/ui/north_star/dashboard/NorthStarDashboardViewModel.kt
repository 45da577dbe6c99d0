/*
 * Backs the dashboard screen: card state comes from the card manager adapter as MutableStateFlow
 * getters, while purchase, subscription, token and user-detail work is done by publishing events
 * on Command and returning a new LiveData that the event's handler fills. initialize must run
 * first, because it starts observing cloudCardLiveData, which DashboardApiHandler and
 * fetchSMBCommands write into, and it forwards each non-null card to the adapter as
 * CLOUD_CARD_AVAILABLE; cleanUp undoes that registration. The purchase helpers pick eligible plans
 * and SKUs from a purchase catalog, build the JSON sent to the ISP submit event, and publish
 * analytics. The SMB helpers compare live permission states with copies stored in AppStateManager
 * and publish an event only when a state has changed.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.mcafee.activation.registration.north_star.events.GetNorthStarActivePurchaseEvent
import com.android.mcafee.activation.registration.north_star.events.NorthStarGetSubscriptionListEvent
import com.android.mcafee.activation.registration.north_star.events.NorthStartISPSubmitEvent
import com.android.mcafee.activation.registration.north_star.model.SubmitParamData
import com.android.mcafee.activation.registration.north_star.model.SubmitParamJsonConverter
import com.android.mcafee.activation.registration.north_star.model.TrackingParams
import com.android.mcafee.common.event.AcknowledgeGCOPurchaseEvent
import com.android.mcafee.common.event.DeleteNotificationVSM
import com.android.mcafee.common.event.EventCheckDeviceSecurity
import com.android.mcafee.common.event.EventISPSDKInitialize
import com.android.mcafee.common.event.LaunchRefreshTokenEvent
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.common.event.SyncSubscriptionWithLiveDataEvent
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.dashboard.DashboardDialogListener
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.dashboard.cloud.DashboardApiHandler
import com.android.mcafee.dashboard.interfaces.DashboardCommonDetails
import com.android.mcafee.dashboard.model.ActivationCard
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.CardEventId
import com.android.mcafee.dashboard.model.DashboardCloudCardModel
import com.android.mcafee.dashboard.model.DashboardTitle
import com.android.mcafee.dashboard.model.Metadata
import com.android.mcafee.dashboard.model.ProtectMoreDeviceCard
import com.android.mcafee.dashboard.model.SubscriptionBannerCard
import com.android.mcafee.dashboard.model.SubscriptionFloatingCard
import com.android.mcafee.dashboard.model.TargetSegment
import com.android.mcafee.dashboard.model.UnlockAllFeatureCard
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.PlanDataUtil
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.purchase.data.Android
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.smb.events.NotificationEvent
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionType
import com.android.mcafee.ui.dashboard.GetSmbCards
import com.android.mcafee.usermanagement.myaccount.events.EventUserDetails
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.analytics.AnalyticsUtil
import com.zenrivio.billingui.analytics.MonetizationAnalyticsEvents
import com.zenrivio.billingui.analytics.PurchaseEventId
import com.zenrivio.billingui.analytics.SubscriptionAnalyticsToMoE
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.onboarding.scan.events.SafeWifiConfigureSmbStateEvent
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.vpn.ui.events.VpnSettingsChangeSmbStateEvent
import com.zenrivio.vsm.events.EventGetThreatsCount
import com.zenrivio.vsm.ui.events.AvConfigureSmbStateEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * application and appLocalStateManager are not kept as fields; they are used only to build
 * dashboardApiHandler below.
 */
class NorthStarDashboardViewModel @Inject constructor(
    application: Application,
    private val mAppStateManager: AppStateManager,
    internal val mSubscription: Subscription,
    appLocalStateManager: AppLocalStateManager,
    private var mFeatureManager: FeatureManager, private val mNorthStarDashboardCardManagerAdapter: NorthStarDashboardCardManagerAdapter, private val mProductSettings: ProductSettings,
    private val mPermissionUtils: PermissionUtils,
    private val purchase: Purchase
) : ViewModel(){

    /**
     * Field-injected after construction, so isPurchaseSubmitPending, isPurchaseSubmitISPDone and
     * isUserSignedIn throw UninitializedPropertyAccessException if called before injection has
     * run.
     */
    @Inject
    lateinit var mLedgerManager: LedgerManager

    /**
     * Shared sink for cards: DashboardApiHandler receives it at construction and fetchSMBCommands
     * posts into it, and cloudCardObserver passes every value on to the adapter.
     */
    private val cloudCardLiveData = MutableLiveData<DashboardCloudCardModel>()
    private val dashboardApiHandler = DashboardApiHandler(application, mAppStateManager, appLocalStateManager,cloudCardLiveData)

    /**
     * Kept in a field so that the same instance registered in initialize can be removed again in
     * cleanUp.
     */
    private val cloudCardObserver = object : Observer<DashboardCloudCardModel?> {
        override fun onChanged(value: DashboardCloudCardModel?) {
            postCloudCard(value)
        }
    }
    private fun postCloudCard(dashboardCard : DashboardCloudCardModel?){
        // Null values are dropped here, so the adapter only ever receives CLOUD_CARD_AVAILABLE
        // with a real card.
        dashboardCard ?: return
        McLog.d("Dashboard.VM", "Received dashboard card")
        mNorthStarDashboardCardManagerAdapter.postBuilderEvent(BuilderEventId.CLOUD_CARD_AVAILABLE, Bundle(), dashboardCard)
    }

    /**
     * Passes null as the card, unlike postCloudCard, which is the only path here that attaches a
     * DashboardCloudCardModel.
     */
    fun postBuilderEvent(eventId: BuilderEventId, bundle: Bundle = Bundle()){
        mNorthStarDashboardCardManagerAdapter.postBuilderEvent(eventId, bundle, null)
    }

    fun postEvent(eventId : CardEventId, bundle : Bundle = Bundle()) {
        mNorthStarDashboardCardManagerAdapter.postEvent(eventId, bundle)
    }

    /**
     * The observer is attached before getDashboardCardDetail so that cards the handler posts into
     * cloudCardLiveData reach the adapter; observeForever must run on the main thread. The result
     * is whatever the adapter's initialize returns.
     */
    fun initialize(resource: Resources, dialogListener: DashboardDialogListener) : Boolean {
        cloudCardLiveData.observeForever(cloudCardObserver)
        mNorthStarDashboardCardManagerAdapter.registerDialogListener(dialogListener)
        dashboardApiHandler.getDashboardCardDetail()
        McLog.d("Dashboard.VM", "initialisation method fired")
        return mNorthStarDashboardCardManagerAdapter.initialize(resource, mAppStateManager)
    }

    /**
     * Despite the name, returns the stored hideFeatureCard flag, not a size.
     */
    fun getFeatureCardSize(): Boolean {
        return mAppStateManager.hideFeatureCard
    }

    fun isDashboardSeen(): Boolean {
        return mAppStateManager.dashboardSeen
    }

    fun setDashboardSeen(value : Boolean) {
        mAppStateManager.dashboardSeen = value
    }


    fun isCoachMarkSeen(): Boolean {
        return mAppStateManager.isCoachMarkSeen
    }
    /**
     * Returns the adapter's own flow instance, so a caller can collect it and can also write to
     * it.
     */
    fun activationCard(): MutableStateFlow<ActivationCard?> {
        return mNorthStarDashboardCardManagerAdapter.getActivationCard()
    }
    fun dashboardTitle(): MutableStateFlow<DashboardTitle?> {
        return mNorthStarDashboardCardManagerAdapter.createDashboardTitle()
    }

    fun subscriptionData(): MutableStateFlow<SubscriptionBannerCard?> {
        return mNorthStarDashboardCardManagerAdapter.createSubscriptionData()
    }

    fun protectMoreDeviceCard(): MutableStateFlow<ProtectMoreDeviceCard?> {
        return mNorthStarDashboardCardManagerAdapter.getProtectDevicesBanner()
    }

    fun unlockAllFeaturesCard(): MutableStateFlow<UnlockAllFeatureCard?> {
        return mNorthStarDashboardCardManagerAdapter.getUnlockAllFeatureBanner()
    }

    fun isSmbEnabled(): Boolean {
        return mAppStateManager.isSmbSubscription
    }

    /**
     * Reads the same isSmbSubscription flag as isSmbEnabled.
     */
    fun isSmallBusiness() : Boolean {
        return mAppStateManager.isSmbSubscription
    }

    fun shouldShowSmbNotificationClickedDialog(): Boolean {
        // True only for an SMB subscription whose stored dialog status is exactly 1; any other
        // value gives false.
        return isSmbEnabled() && mAppStateManager.smbNotificationClickedDialogStatus == 1
    }

    fun dashboardFeatureList(): MutableStateFlow<DashboardFeatureCard> {
        return mNorthStarDashboardCardManagerAdapter.createStartedList()
    }

    fun discoverMoreList(): MutableStateFlow<DiscoverMoreMenuCard> {
        return mNorthStarDashboardCardManagerAdapter.getDiscoverMoreCardList()
    }

    fun unlockMoreProtectCardList(): MutableStateFlow<UpdateDashboardProtectionMenuCard> {
        return mNorthStarDashboardCardManagerAdapter.getUnlockMoreProtectCardList()
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one; the publish fires 10000 ms later and is not cancelled by cleanUp.
     */
    fun acknowledgeGCOPurchase() {
        Handler().postDelayed({
            publishAcknowledgeGCOPurchase()
        }, 10000)
    }

    /**
     * Maps null to an empty string and passes every other value, including an empty one, through
     * unchanged.
     */
    private fun checkNullAndEmpty(param : String?) : String {
        return param ?: ""
    }

    /**
     * Uses the introductory price whenever hasIntroductoryPrice accepts it, otherwise the regular
     * price.
     */
    private fun getDisplayPrice(skuDetail: ProductDetail): String? = if (!hasIntroductoryPrice(skuDetail)) skuDetail.price else skuDetail.introductoryPrice


    /**
     * True only when the split treatment is exactly "on" and the user is not flagged as existing.
     */
    private fun isMcafeePlusAdvancePlanTreatment() : Boolean {
        return mAppStateManager.mcafeePlusAdvancePlanSplitTreatment == "on" && !mAppStateManager.isExistingUser
    }

    private fun isPaidActiveAdvance() : Boolean {
        return SubscriptionUtils.getPaidActiveAdvance(mSubscription, mProductSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)!!)
    }

    /**
     * A non-empty introductory price is ignored for the currency code "INR", so an INR product
     * always reports its regular price.
     */
    private fun hasIntroductoryPrice(skuDetail: ProductDetail?): Boolean {
        return skuDetail != null && !skuDetail.introductoryPrice.isNullOrEmpty() && skuDetail.priceCurrencyCode != "INR"
    }

    /**
     * Builds the purchase JSON that is later handed to submitToISP; null fields from the product
     * or purchase become empty strings.
     */
    fun getSubmitParams(context:Context, skuDetail: ProductDetail, purchase: com.zenrivio.sdk.billing.models.Purchase) : String {
        val currencyCode = checkNullAndEmpty(skuDetail.priceCurrencyCode)
        // Drops the first character of the display price, so "$4.99" becomes "4.99".
        val price = checkNullAndEmpty(getDisplayPrice(skuDetail)).substring(1)
        val appsFlyerUID: String? = Utils.getAppsFlyerId()
        val trackingParam = TrackingParams(currencyCode, price, appsFlyerUID, "")
        val sku = checkNullAndEmpty(purchase.sku)
        val orderId = checkNullAndEmpty(purchase.orderId)
        val purchaseToken = checkNullAndEmpty(purchase.purchaseToken)
        // The store value is a fixed literal and does not come from the purchase.
        val store = "GoogleStore"
        val purchasePackage = checkNullAndEmpty(purchase.packageName)

        val submitParam = SubmitParamData(sku, orderId, purchaseToken, store, purchasePackage, trackingParam)
        return SubmitParamJsonConverter.toJSonString(submitParam)
    }

    private fun isPaidActive(): Boolean {
        val subscriptionData = mSubscription.getSubscriptionData()
        // Missing subscription data yields false, because the null-safe comparison fails.
        return subscriptionData?.subStatus == SubscriptionType.PaidActive.subStatusType
    }

    private fun getEligiblePurchasePlan(): List<String> {
        // Anonymous and signed in: plans filtered by the current subscription; anonymous and not
        // signed in: basic and advanced only; any other flow: the filtered list.
        return if (HomeScreenNavigationHelper(mAppStateManager).isAnonymousFlow()) {
            // In anonymous flow, if user is signed in, an additional filteration of eligible plans
            // needs to be done.
            if (mFeatureManager.isUserAuthenticated()) {
                // Need to fetch list of eligible plans
                SubscriptionUtils.getEligibleSubscriptionPlans(this.mSubscription, mProductSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)!!)
            } else {
                // Return list that has only basic and Advance plans
                mutableListOf(Plan.BASIC.planName, Plan.ADVANCED.planName)
            }
        } else {
            SubscriptionUtils.getEligibleSubscriptionPlans(this.mSubscription, mProductSettings.getStringProductSetting(
                ProductConfig.CURRENT_SUBS_PLAN)!!)
        }
    }

    fun getAvailableSKUToPurchase(): List<String> {
        var planList = getEligiblePurchasePlan()
        // An empty eligible list for a paid active advance user falls back to the advanced plan,
        // so the SKU list is not left empty.
        if(planList.isEmpty() && isPaidActiveAdvance()) {
            planList = mutableListOf(Plan.ADVANCED.planName)
        }

        val helper = HomeScreenNavigationHelper(mAppStateManager)
        // The plus-advance check comes before the anonymous-flow check, so a user who matches both
        // gets the plus-advance catalog; each branch picks its discounted variant when a discount
        // is available.
        val purchaseCatalog =
            if (helper.isMcafeePlusAdvancePlanAvailable()) {
                if (helper.isDiscountedPriceAvailable()) {
                    purchase.getAdvancePlusDiscPricePurchaseCatalogWithFallback()
                } else {
                    purchase.getAdvancePlusPurchaseCatalogWithFallback()
                }
            } else if (helper.isAnonymousFlow()) {
                if (helper.isDiscountedPriceAvailable()) {
                    purchase.getNorthStarDiscPricePurchaseCatalogWithFallback()
                } else {
                    purchase.getNorthStarPurchaseCatalogWithFallback()
                }
            } else {
                purchase.getPurchaseCatalog()
            }
        // A null catalog, or one without Android details, yields an empty SKU list.
        val androidDetails: List<Android> = purchaseCatalog?.androidDetails ?: emptyList()
        val skuList = ArrayList<String>()
        // SKUs keep catalog order and are not de-duplicated; with plans [basic] and entries
        // basic→[a, b] and advanced→[c], the result is [a, b].
        androidDetails.forEach { android ->
            if(planList.contains(android.plan)) {
                skuList.addAll(android.productIds!!)
            }
        }
        return skuList
    }

    /**
     * A new LiveData is made on each call; the SKU list is computed inside the coroutine, which
     * viewModelScope runs on the main dispatcher, and the event handler is expected to post the
     * plan bundle into it.
     */
    fun getPlanList(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        viewModelScope.launch {
            Command.publish(
                NorthStarGetSubscriptionListEvent(
                    "",
                    getAvailableSKUToPurchase(), "subs", liveData
                )
            )
        }
        return liveData
    }

    private fun isUserAuthenticated() : Boolean {
        return mFeatureManager.isUserAuthenticated()
    }

    fun sendPurchaseCompleteAnalytics(skuDetail: ProductDetail, plan : String, trigger: String) {
        // Only the ISO 8601 period "P1M" counts as monthly; any other value, null included, is
        // reported as annual.
        val billingCycle = if(skuDetail.subscriptionPeriod == "P1M") "monthly" else "annual"
        val billingPrice = getDisplayPrice(skuDetail) ?: ""
        val subTier = plan.lowercase(Locale.ROOT)
        sendPurchaseAnalytics(PurchaseEventId.PPS_PURCHASE_COMPLETE.eventId, trigger, billingCycle, billingPrice, subTier, "success", "success")
    }

    fun sendPurchaseUnsuccessfulAnalytics(skuDetail: ProductDetail, plan : String, trigger: String, errorCode : Int, errorMsg : String) {
        val billingCycle = if(skuDetail.subscriptionPeriod == "P1M") "monthly" else "annual"
        val billingPrice = getDisplayPrice(skuDetail) ?: ""
        val subTier = plan.lowercase(Locale.ROOT)
        // The reason joins code and message with no separator, so 3 and "Billing unavailable"
        // become "3Billing unavailable".
        sendPurchaseAnalytics(PurchaseEventId.PPS_PURCHASE_UNSUCCESSFUL.eventId, trigger, billingCycle, billingPrice, subTier, "failure", errorCode.toString() + errorMsg)
           }

    fun sendPurchaseCompleteAnalyticsToMoE(productDetail: ProductDetail, plan : String)
            {
        // Basic maps to "Basic"; any other plan maps to "MCFE+Adv" under the treatment and to
        // "Total Protection" without it.
        val currentPlan = if (plan == Plan.BASIC.planName) "Basic" else if (this.isMcafeePlusAdvancePlanTreatment()) "MCFE+Adv" else "Total Protection"

        // Any period other than "P1M" is counted as 365 days.
        val validityDays = if(productDetail.subscriptionPeriod == "P1M") 30 else 365

        val advancePlusPlanCohort = AnalyticsUtils.getAdvancePlusPlanCohortValue(this.mAppStateManager.mcafeePlusAdvancePlanSplitTreatment, this.mAppStateManager.isExistingUser)

        val tier = "Paid"

        val properties = SubscriptionAnalyticsToMoE(PurchaseEventId.PPS_PURCHASE_COMPLETED.eventId, currentPlan, validityDays, advancePlusPlanCohort, mAppStateManager.affId, tier, mAppStateManager)
            properties.publish()
        }

    private fun isPurchaseSubmitPending(): Boolean {
        // Pending only when a stored purchase JSON and old product id both exist, the
        // user_authenticated ledger state is present, and the subscription is not paid active.
        return mAppStateManager.purchaseJSON.isNotEmpty() && mAppStateManager.oldProductId.isNotEmpty() && mLedgerManager.isStatePresent("user_authenticated") && !isPaidActive()
    }
    fun isPurchaseSubmitISPDone(): Boolean {
        // With nothing pending the submit counts as done; otherwise the stored
        // purchaseSubmitISPDone flag decides.
        return if (isPurchaseSubmitPending()) {
            mAppStateManager.purchaseSubmitISPDone
        } else true
    }
    fun isUserSignedIn() : Boolean {
        return mLedgerManager.isStatePresent("user_authenticated")
    }

    fun refreshProductFeature() {
        Command.publish(SyncProductFeaturesEvent())
    }
    private fun sendPurchaseAnalytics(eventId:String, trigger : String, billingCycle : String, billingPrice : String, subTier : String, result : String, reason : String) {
        val purchaseSource = "in_app"
        val daysLeft = AnalyticsUtil.getNumberOfDaysLeft(mSubscription)
        // A VPN limit of -1 reports "unlimited"; any other value, or a null limit, reports the
        // fixed "500".
        val deviceProtectedCap = if(mFeatureManager.getLimit(Feature.VPN)?.toInt() == -1) "unlimited" else "500"
        val purchaseEventCategory = AnalyticsUtil.getPurchaseEventCategory(trigger)
        val subState = AnalyticsUtil.getUserState(SubscriptionUtils.getSubscriptionLevel(mSubscription, mProductSettings), isUserAuthenticated())
        // A negative days-left count is reported as 0.
        MonetizationAnalyticsEvents(hitEventId = eventId, billingCycle = billingCycle, price = billingPrice, category = purchaseEventCategory, trigger = trigger, subscriptionTier = subTier, result = result, resultReason = reason, daysLeft = if(daysLeft < 0) 0 else daysLeft, screenName = "", promoCode = "post_registration_sync", purchasereason = purchaseSource, bandwidthallocation = deviceProtectedCap, userSate = subState).publish()
    }

    /**
     * The returned LiveData is filled by whichever handler consumes NorthStartISPSubmitEvent;
     * params is normally the JSON from getSubmitParams.
     */
    fun submitToISP(params : String, trigger : PaymentTrigger): MutableLiveData<Bundle>{

        val bundle = MutableLiveData<Bundle>()
        Command.publish(
            NorthStartISPSubmitEvent(
                params,
                trigger,
                bundle
            )
        )
        return bundle
    }

    fun refreshToken(): MutableLiveData<Bundle> {
        val bundle = MutableLiveData<Bundle>()
        Command.publish(LaunchRefreshTokenEvent(bundle))
        return bundle
    }

    /**
     * The caller only learns that the user-details request finished: the first value on the inner
     * LiveData posts an empty Bundle outward and then detaches the observer, so the details
     * themselves are not passed on.
     */
    fun getSmbUserData() : MutableLiveData<Bundle> {
        val bundleAfterApi = MutableLiveData<Bundle>()
        val bundleIntermediate = MutableLiveData<Bundle>()

        Command.publish(EventUserDetails(bundleIntermediate))

        bundleIntermediate.observeForever(object : Observer<Bundle> {
            override fun onChanged(value: Bundle) {
                bundleAfterApi.postValue(Bundle())
                bundleIntermediate.removeObserver(this)
            }
        })

        return bundleAfterApi
    }

    fun syncSubscription(): LiveData<Bundle?> {
        val bundle = MutableLiveData<Bundle?>()
        Command.publish(SyncSubscriptionWithLiveDataEvent(bundle))
        return bundle
    }

    fun getActivePurchase(): MutableLiveData<Bundle> {
        // The SDK initialize event is published before the active-purchase query so the query is
        // queued after it on the bus.
        Command.publish(EventISPSDKInitialize())
        val bundle = MutableLiveData<Bundle>()
        Command.publish(GetNorthStarActivePurchaseEvent("subs", bundle))
        return bundle
    }

    fun sendStoragePermissionStatusToSMB()
    {
        val storagePermissionGranted = mPermissionUtils.isStoragePermissionGranted()
        // The event goes out only when the permission differs from the stored previous value; both
        // stored copies are then updated so the same state is not sent twice.
        if(storagePermissionGranted != mAppStateManager.previousStoragePermissionStatus)
        {
            mAppStateManager.smbVsmStoragePermission = storagePermissionGranted
            mAppStateManager.previousStoragePermissionStatus = storagePermissionGranted
            Command.publish(AvConfigureSmbStateEvent("AV_CONFIGURATION_SUCCESS",storagePermissionGranted))

        }
    }

    fun sendLocationPermissionStatusToSMBSafeWifi(){
        // Also waits until the first Wi-Fi scan is done; before that, permission changes are
        // neither stored nor published.
        if(mAppStateManager.previousLocationPermissionStatus != mPermissionUtils.isLocationPermissionEnabled() && mAppStateManager.isFirstTimeWifiScanDone)
        {
            mAppStateManager.previousLocationPermissionStatus = mPermissionUtils.isLocationPermissionEnabled()
            Command.publish(SafeWifiConfigureSmbStateEvent("SAFEWIFI_CONFIGURATION_SUCCESS",mPermissionUtils.isLocationPermissionEnabled()))
        }
    }

    fun sendLocationPermissionStatusToSMBVPN(){
        // Nothing happens until VPN setup is complete; the stored permission is updated before the
        // option is adjusted and published.
        if(mAppStateManager.prevVpnLocationPermission!=
            mPermissionUtils.isLocationPermissionEnabled() && mAppStateManager.vpnSetupComplete)
        {
            mAppStateManager.prevVpnLocationPermission = mPermissionUtils.isLocationPermissionEnabled()
            // From Android 10, losing location permission while the option is empty or
            // "Weak_Wifi_Security" switches it to "Turn_On_When_Vpn_Need" before the option is
            // published.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                if(!mPermissionUtils.isLocationPermissionEnabled() && (mAppStateManager.vpnProtectSettingSelectedOption
                        .isEmpty() || mAppStateManager.vpnProtectSettingSelectedOption==
                        "Weak_Wifi_Security")) {
                    mAppStateManager.vpnProtectSettingSelectedOption = "Turn_On_When_Vpn_Need"
                }
            }

            Command.publish(VpnSettingsChangeSmbStateEvent("VPN_SETTING_CHANGE", mAppStateManager.vpnProtectSettingSelectedOption!!))

        }
    }

    fun sendSubscriptionUserAttribute(skuDetail: ProductDetail,plan : String){
        // The fixed "userAttribute" entry sits alongside the SKU and the plan label from
        // PlanDataUtil.
        val maplocalatr: MutableMap<String, Any> = HashMap()
        maplocalatr["userAttribute"] = "userAttribute"
        maplocalatr["product_sku"] = skuDetail.sku
        maplocalatr["product_subscription_plan"] = PlanDataUtil.getCurrentSubscriptionPlan(plan,isMcafeePlusAdvancePlanTreatment())
        Command.publish(SendAnalyticsEvent(maplocalatr))
    }

    /**
     * Each permission sender stores its own previous state, so repeated calls publish only
     * changes, while EventCheckDeviceSecurity is published on every call.
     */
    fun sendStatesToSMB(){
        sendLocationPermissionStatusToSMBVPN()
        sendLocationPermissionStatusToSMBSafeWifi()
        sendStoragePermissionStatusToSMB()
        sendNotificationPermissionToSMB()
        Command.publish(EventCheckDeviceSecurity())
    }

    fun sendNotificationPermissionToSMB(){

        // From API 33 the runtime notification permission is compared with
        // prevNotificationPermission; older versions compare the notifications-enabled setting
        // with a separate stored flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (mAppStateManager.prevNotificationPermission != mPermissionUtils.isNotificationPermissionGranted()) {
                mAppStateManager.prevNotificationPermission = mPermissionUtils.isNotificationPermissionGranted()
                Command.publish(NotificationEvent("NOTIFICATION"))

            }
        } else {
            if (mAppStateManager.notificationPermissionLesserThan13 != mPermissionUtils.isNotificationsEnabled()) {
                mAppStateManager.notificationPermissionLesserThan13 = mPermissionUtils.isNotificationsEnabled()
                Command.publish(NotificationEvent("NOTIFICATION"))

            }
        }
    }

    fun getVsmCountForNotification(){
        Command.publish(EventGetThreatsCount())
    }

    fun deleteVsmNotificationOnEligibility(){
        // Deletes the notification only when the stored threat count is exactly 0.
        if(mAppStateManager.vsmTotalThreatCount == 0)
        Command.publish(DeleteNotificationVSM())
    }

    fun subscriptionFloatingCard(): MutableStateFlow<SubscriptionFloatingCard?>{
        return mNorthStarDashboardCardManagerAdapter.getSubscriptionFloatingCard()
    }


    fun isUpgradeFlow(): Boolean{
        return mAppStateManager.whatNewBtmSheetVisible
    }

    fun fetchSMBCommands(isRemote : Boolean){
        // Does nothing for non-SMB users.
        if (isSmbEnabled()){
            val repositoryLiveData = MutableLiveData<Bundle>()
            Command.publish(GetSmbCards(repositoryLiveData, isRemote))
            repositoryLiveData.observeForever(object : Observer<Bundle> {
                override fun onChanged(value: Bundle){
                    // Once the SMB cards arrive, a placeholder card with TargetSegment(0, "") is
                    // posted, which reaches the adapter through cloudCardObserver only while
                    // initialize's registration is in place.
                    val smbModel = DashboardCloudCardModel(metadata = Metadata(TargetSegment(0, ""), ""))
                    cloudCardLiveData.postValue(smbModel)
                    repositoryLiveData.removeObserver(this)
                }
            })

        }
    }

    fun getDashboardCommonDetails() : DashboardCommonDetails {
        return mNorthStarDashboardCardManagerAdapter.getDashboardCommonDetails()
    }

    fun enablePauseRefreshDuringStart() {
        mNorthStarDashboardCardManagerAdapter.enablePauseRefreshDuringStart()
    }

    companion object {

        /**
         * Publishes the acknowledgement for the "subs" product type; called only from the delayed
         * runnable in acknowledgeGCOPurchase.
         */
        private fun publishAcknowledgeGCOPurchase() {
            Command.publish(AcknowledgeGCOPurchaseEvent("subs"))
        }
        const val INTENT_ACTION_UPDATE_RULES = "com.zenrivio.pps.updateruleengine"
    }

    fun isSubscriptionBannerShown() : Boolean {
        // True only when the subscription state is NEW; every other state hides the banner.
        val subscriptionState = SubscriptionUtils.getSubscriptionState(mSubscription, mProductSettings)
        return subscriptionState == SubscriptionUtils.SubscriptionState.NEW
    }

    fun cleanUp(cleanUpAll: Boolean = false) {
        // The adapter is cleaned first, then the cloud card observer is removed and the API
        // handler is released, so later cards posted into cloudCardLiveData no longer reach the
        // adapter.
        mNorthStarDashboardCardManagerAdapter.cleanUp(cleanUpAll)
        cloudCardLiveData.removeObserver(cloudCardObserver)
        dashboardApiHandler.cleanUp()
    }

    fun protectionMenuCardList(): MutableStateFlow<DashboardProtectionMenuCard> {
      return mNorthStarDashboardCardManagerAdapter.getProtectionMenuCardList()
    }
}
