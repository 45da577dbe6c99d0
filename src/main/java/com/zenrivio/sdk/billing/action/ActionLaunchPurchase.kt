/*
 * Handles a purchase-launch event. It injects its dependencies, reads the trigger, target URL,
 * advanced-plan flag and activity from the event data, then picks a purchase catalog from
 * split-treatment flags and branches on the catalog's action type. A store type broadcasts a
 * navigation intent to a subscription, compare-plan or plan-detail screen. A web type posts a
 * confirmation dialog to the UI thread, and any other type opens the catalog URL in the browser
 * straight away. The browser paths set a refresh flag in app state and publish a
 * purchase-initiated analytics event, and every helper reads injected fields, so none of them may
 * run before the injection in run.
 */
package com.zenrivio.sdk.billing.action

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import androidx.navigation.NavOptions
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.purchase.data.PurchaseCatalog
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.widget.AlertDialog
import com.zenrivio.analytics.BillingAnalyticsEvents
import com.zenrivio.analytics.BillingScreenAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.sdk.billing.R
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Runs once per event. All the lateinit fields below are filled by the billing component inside
 * run, so any member that touches them is only usable after that injection.
 */
class ActionLaunchPurchase(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var purchase: Purchase

    @Inject
    lateinit var subscription: Subscription

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var productSettings: ProductSettings

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var appStateManager: AppStateManager

    /**
     * Converts the subscription's seconds-to-expiry into days through SubscriptionUtils. When
     * there is no subscription data, the safe call yields null and toString turns it into the text
     * "null", which is what the helper then receives.
     */
    private fun getDaysToExpiry(): Int {
        val subscriptionData = subscription.getSubscriptionData()
        val timeToExp = subscriptionData?.timeToExpiryInSeconds.toString()
        return SubscriptionUtils.getTimeToExpiryInDays(timeToExp)
    }

    /**
     * Returns the catalog action URL, or an empty string when the catalog, the action or the URL
     * is missing. The stored email is appended directly, with no separator, only when
     * shouldAddEmailInURL equals "true" ignoring case. For example, a base ending in "email=" with
     * the flag "TRUE" yields the base followed by the email, and a null flag counts as false.
     */
    private fun buildPurchaseUrl(purchaseCatalog: PurchaseCatalog?): String {
        var url = purchaseCatalog?.action?.url ?: ""
        val shouldAddEmail = purchaseCatalog?.action?.shouldAddEmailInURL
            ?.equals("true", ignoreCase = true) ?: false
        if (shouldAddEmail) {
            url += appStateManager.email
        }
        return url
    }

    /**
     * Picks the title, message and positive-button text from the single child-flow flag, so all
     * three always come from the same set of strings.
     */
    private fun getDialogTexts(): Triple<String, String, String> {
        val resources = application.resources
        val isChild = appStateManager.isChildFlow
        val title = if (isChild) resources.getString(R.string.child_app_renew_subs_title) else resources.getString(
            R.string.web_purchase_dialog_text
        )
        val message = if (isChild) resources.getString(R.string.child_app_renew_subs_desc) else resources.getString(
            R.string.web_purchase_dialog_text_desc
        )
        val positive = if (isChild) resources.getString(R.string.go_to_telstra) else resources.getString(
            R.string.go_to_provider_account
        )
        return Triple(title, message, positive)
    }

    /**
     * True only when the treatment is exactly "on" (case-sensitive) and the user is not an
     * existing user.
     */
    private fun isHigherPlanDiscountedPriceEnabled(): Boolean {
        return appStateManager.higherPlanDiscountedPriceSplitTreatment == "on" && !appStateManager.isExistingUser
    }


    /**
     * Follows the same rule as the discount check. Because run tests this before the anonymous
     * flow, it takes priority when both treatments are on.
     */
    private fun isAdvancePlanSplitEnabled(): Boolean {
        return appStateManager.mcafeePlusAdvancePlanSplitTreatment == "on" && !appStateManager.isExistingUser
    }

    /**
     * Unlike the two checks above, this one does not look at whether the user is an existing user.
     */
    private fun isAnonymousFlow(): Boolean {
        return appStateManager.northStarSplitTreatment == "on"
    }

    /**
     * Publishes nothing for triggers that getScreenName does not map. The URL is sent as
     * redirection and the sku as purchase reason.
     */
    private fun publishPurchaseInitiated(trigger: String, redirection: String) {
        // Expiry is read before the screen-name check, so the subscription lookup happens even
        // when nothing ends up being published.
        val daysToExpiry = getDaysToExpiry()
        val screenName = getScreenName(trigger)
        if (screenName.isEmpty()) {
            return
        }
        // Only the my-account trigger reports the purchase reason "setting". The three other
        // mapped triggers report "purchase".
        val sku = if (trigger == TRIGGER_MY_ACCOUNT) "setting" else "purchase"

        // Negative day counts are clamped to 0. For example, -3 reports daysLeft 0 and 12 reports
        // 12.
        var expFrom = 0
        if (daysToExpiry < 0) {
            expFrom = 0
        } else {
            expFrom = daysToExpiry
        }

        // Tier, billing cycle, price and promo code are always sent as empty strings, and both
        // result fields are fixed at "success".
        BillingAnalyticsEvents(
            PURCHASE_INITIATED, redirection = redirection, trigger = trigger, purchasereason = sku,
            result = "success", resultReason = "success",
            subscriptionTier = "", billingCycle = "", price = "",
            daysLeft = expFrom, promoCode = "",
            screenName = screenName
        ).publish()
    }

    /**
     * Maps the four known trigger values to analytics screen names. Any other value, including the
     * empty default that run uses when the event carries no trigger, maps to empty and suppresses
     * the purchase-initiated event.
     */
    fun getScreenName(trigger: String): String {
        return when (trigger) {
            TRIGGER_FREE_TRIAL_ENDED -> "free_trial_ended_privacy_card"
            TRIGGER_SUBSCRIPTION_ENDED -> "subscription_ended_privacy_card"
            TRIGGER_UPGRADE_CARD -> "upgrade_trial_card"
            TRIGGER_MY_ACCOUNT -> "my_account"
            else -> ""
        }
    }

    /**
     * Builds and shows the confirmation dialog. Android dialogs must be shown on the UI thread,
     * which is why run posts this call through UIThreadHandler.
     */
    private fun showPurchaseDialog(host: Any?, url: String, trigger: String) {
        val (title, message, positive) = getDialogTexts()

        // Ask before opening the purchase page in the browser.
        val activity = host as Activity
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.enableHtmlMsg(true)
        // Tracking happens only on acceptance: the dialog is dismissed, the browser opens the URL,
        // EXP_SCREEN_SHOULD_REFRESH_SUBS is set, and purchase-initiated is published with the URL
        // as redirection.
        val btnListener = DialogInterface.OnClickListener { di, _ ->
            di.dismiss()
            commonPhoneUtils.openBrowser(host as Context, url)
            appStateManager.setBoolean("EXP_SCREEN_SHOULD_REFRESH_SUBS", true)
            publishPurchaseInitiated(trigger, url)
        }

        builder.setPositiveButton(positive, btnListener)
        // Only the child flow gets a cancel button and an icon on the positive button. Otherwise
        // the dialog offers just the positive action.
        if (appStateManager.isChildFlow) {
            val cancelListener = DialogInterface.OnClickListener { di, _ -> di.dismiss() }
            builder.setNegativeButton(application.resources.getString(R.string.cancel_text), cancelListener)
            val theme = application.applicationContext.theme
            builder.showPositiveButtonIcon(application.resources.getDrawable(R.drawable.ic_right_icon, theme))
        }
        builder.show()
    }

    /**
     * super.run comes first, then injection. Every later step reads injected fields, so moving the
     * injection below them would hit uninitialized lateinit properties.
     */
    override fun run() {
        super.run()
        (application as BillingComponentProvider).getBillingComponent().inject(this)
        // Extract triggerKey from the event data.
        val triggerKey = event.data[TRIGGER_KEY] as? String ?: ""
        // Missing or wrongly typed values fall back to an empty string or false instead of
        // throwing.
        val targetUrl = event.data[TARGET_URL] as? String ?: ""
        val showAdvancedPlan = event.data[KEY_SHOW_ADVANCED_PLAN] as? Boolean ?: false
        //Some Activity instances are wrapped in SoftReference or WeakReference
        var activityInstance = when (val rawRef = event.data[KEY_ACTIVITY_REF]) {
            is SoftReference<*> -> rawRef.get()
            is WeakReference<*> -> rawRef.get()
            else -> rawRef
        }
        // Determine the PurchaseCatalog based on the current split treatment.
        val purchaseCatalog: PurchaseCatalog? = when {
            // The advanced-plan split is checked first, and within each branch the
            // discounted-price treatment selects the discounted catalog. For example, an existing
            // user with both the advanced and anonymous treatments on fails the advanced check and
            // gets the regular north-star catalog.
            isAdvancePlanSplitEnabled() -> {
                if (isHigherPlanDiscountedPriceEnabled()) {
                    purchase.getAdvancePlusDiscPricePurchaseCatalogWithFallback()
                } else {
                    purchase.getAdvancePlusPurchaseCatalogWithFallback()
                }
            }

            isAnonymousFlow() -> {
                if (isHigherPlanDiscountedPriceEnabled()) {
                    purchase.getNorthStarDiscPricePurchaseCatalogWithFallback()
                } else {
                    purchase.getNorthStarPurchaseCatalogWithFallback()
                }
            }

            else -> purchase.getPurchaseCatalog()
        }
        // A null catalog or action gives a null type. That type matches neither comparison below,
        // so it lands in the browser branch, where the resulting empty URL opens nothing.
        val paymentType = purchaseCatalog?.action?.type
        McLog.d(TAG, "Payment type : $paymentType")
        when {
            paymentType?.equals(PAYMENT_TYPE_STORE, ignoreCase = true) == true -> {
                McLog.d(TAG, "Entered into Store purchase")
                // Default navigation options are shared by every broadcast in the store branch.
                val navOptions: NavOptions =
                    NavOptions.Builder()
                        .build()
                // The anonymous flow targets the subscription screen. Otherwise the compare-plan
                // or plan-detail screens are used.
                if (isAnonymousFlow()) {
                    // The current plan from product settings decides which plans are still
                    // eligible. More than one eligible plan opens a screen without a preselected
                    // plan, while one or none preselects the basic plan.
                    val userPlan =
                        productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
                    val eligibleSubsPlans =
                        SubscriptionUtils.getEligibleSubscriptionPlans(
                            subscription,
                            userPlan
                        )

                    // Anything other than true takes the unauthenticated path.
                    if (featureManager.isUserAuthenticated() == true) {
                        var navUri =
                            if (eligibleSubsPlans.size > 1) {
                                NavigationUri.URI_SUBSCRIPTION_SCREEN.getUri(
                                    arrayOf(
                                        triggerKey,
                                        targetUrl
                                    )
                                )
                            } else {
                                NavigationUri.URI_SUBSCRIPTION_SCREEN.getUri(
                                    arrayOf(
                                        triggerKey,
                                        Plan.BASIC.planName,
                                        targetUrl
                                    )
                                )
                            }
                        // The advanced-plan flag overrides the eligibility result and always
                        // preselects the advanced plan.
                        if (showAdvancedPlan){
                            navUri= NavigationUri.URI_SUBSCRIPTION_SCREEN.getUri(
                                arrayOf(
                                    triggerKey,
                                    Plan.ADVANCED.planName,
                                    targetUrl
                                ))
                        }
                        // The intent is built and checked for null, then a new one is built for
                        // the broadcast. Nothing is sent when getIntent returns null.
                        NavigationHelper.getIntent(
                            application,
                            navUri
                                ,
                            navOptions
                        )?.let { intent ->
                            application.sendBroadcast(
                                    NavigationHelper.getIntent(application, navUri,navOptions)
                            )
                        }
                    } else {
                        // Unauthenticated users never get a preselected plan, and the
                        // advanced-plan flag has no effect on this path.
                        NavigationHelper.getIntent(
                            application,
                            NavigationUri.URI_SUBSCRIPTION_SCREEN.getUri(
                                arrayOf(
                                    triggerKey,
                                    targetUrl
                                )
                            )
                            ,
                            navOptions
                        )?.let { intent ->
                            application.sendBroadcast(
                                NavigationHelper.getIntent(
                                    application,
                                    NavigationUri.URI_SUBSCRIPTION_SCREEN.getUri(
                                        arrayOf(
                                            triggerKey,
                                            targetUrl
                                        )
                                    ),
                                    navOptions
                                )
                            )
                        }
                    }
                } else {
                    val userPlan =
                        productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
                    val eligibleSubsPlans =
                        SubscriptionUtils.getEligibleSubscriptionPlans(
                            subscription,
                            userPlan
                        )
                    // For example, two eligible plans open the compare-plan screen with only the
                    // trigger, and one eligible plan opens plan detail for basic. showAdvancedPlan
                    // then replaces either choice with plan detail for advanced.
                    var navUri =
                        if (eligibleSubsPlans.size > 1) {
                            NavigationUri.URI_COMPARE_PLAN_SCREEN.getUri(arrayOf(triggerKey))
                        } else {
                            NavigationUri.URI_PLAN_DETAIL_SCREEN.getUri(
                                arrayOf(triggerKey, Plan.BASIC.planName)
                            )
                        }

                    if (showAdvancedPlan){
                        navUri= NavigationUri.URI_PLAN_DETAIL_SCREEN.getUri(
                            arrayOf(triggerKey, Plan.ADVANCED.planName)
                        )
                    }
                    // As in the anonymous branch, a null intent means no broadcast is sent.
                    NavigationHelper.getIntent(
                        application,
                        navUri,
                        navOptions
                    )?.let { intent ->
                        application.sendBroadcast(
                            NavigationHelper.getIntent(
                                application,
                                    navUri,
                                navOptions
                            )
                        )
                    }
                }
            }

            // The web type shows the dialog for any URL, including a blank one. Purchase-initiated
            // is published only if the user accepts.
            paymentType?.equals(PAYMENT_TYPE_WEB, ignoreCase = true) == true -> {
                McLog.d(TAG, "Entered into Web purchase")
                val purchaseUrl = buildPurchaseUrl(purchaseCatalog)
                McLog.d(TAG, "Entered into Web purchase for web URL: $purchaseUrl")
                // The helpers take the action as their owner because they run later on the UI
                // thread, after run has returned.
                UIThreadHandler.post { showPurchaseDialogAndTrack(this@ActionLaunchPurchase,activityInstance,purchaseUrl,triggerKey)}
            }

            else -> {
                // Any other type, including null, opens the browser directly with no dialog, but
                // only when the URL is not blank.
                val purchaseUrl = buildPurchaseUrl(purchaseCatalog)
                McLog.d(TAG, "Entered into Web In Browser purchase for web URL: $purchaseUrl")
                if (purchaseUrl.isNotBlank()) {
                    UIThreadHandler.post { openBrowserAndTrack(this@ActionLaunchPurchase,activityInstance, purchaseUrl, triggerKey) }
                }
            }
        }
    }

    /**
     * Holds the event-data keys, the payment-type values compared ignoring case, the analytics
     * event name, and the trigger values that getScreenName maps.
     */
    companion object {
        private const val TAG = "ActionLaunchPurchase"
        private const val TRIGGER_KEY = "trigger"
        private const val TARGET_URL = "target_url"
        private const val KEY_SHOW_ADVANCED_PLAN = "showAdvancedPlan"
        private const val KEY_ACTIVITY_REF = "activityRef"
        private const val PAYMENT_TYPE_STORE = "store"
        private const val PAYMENT_TYPE_WEB = "web"
        private const val PURCHASE_INITIATED = "pps_purchase_initiated"
        private const val TRIGGER_FREE_TRIAL_ENDED = "free_trial_ended"
        private const val TRIGGER_SUBSCRIPTION_ENDED = "subscription_ended"
        private const val TRIGGER_UPGRADE_CARD = "upgrade_card"
        private const val TRIGGER_MY_ACCOUNT = "my_account"

        /**
         * Shows the dialog and immediately publishes a screen-view event, so the view is tracked
         * whether or not the user accepts. screenDetails is the partner popup name in the child
         * flow and the plain popup name otherwise.
         */
        private fun showPurchaseDialogAndTrack(owner: ActionLaunchPurchase, host: Any?, url: String, trigger: String) {
            owner.showPurchaseDialog(host, url, trigger)

            val sku = if (owner.appStateManager.isChildFlow) "partner_upgrade_subscription_popup" else "upgrade_subscription_popup"
            BillingScreenAnalytics(
                screenType = "details",
                screenCategory = "screen",
                screenName = "partner_upgrade_subscription_popup",
                screenDetails = sku,
                trigger = trigger
            ).publish()
        }

        /**
         * Has the same effects as the dialog's positive button, but with no prompt: it opens the
         * browser, sets the refresh flag and publishes purchase-initiated with the URL as
         * redirection.
         */
        private fun openBrowserAndTrack(owner: ActionLaunchPurchase, host: Any?, url: String, trigger: String) {
            owner.commonPhoneUtils.openBrowser(host as Activity, url)
            owner.appStateManager.setBoolean("EXP_SCREEN_SHOULD_REFRESH_SUBS", true)
            owner.publishPurchaseInitiated(trigger, url)
        }
    }
}
