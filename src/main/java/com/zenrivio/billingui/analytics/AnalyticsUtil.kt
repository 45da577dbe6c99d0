/*
 * Turns billing inputs (a plan, a product's subscription period and price type, a trigger string,
 * a subscription level) into the fixed string labels that analytics events carry. Every function
 * is a stateless lookup on the shared object, so calls can come in any order. Most fall back to an
 * empty string or a default label when no case matches. The constants supply fixed label values
 * for purchase result, purchase reason, promo code, bandwidth limit and one screen name.
 */
package com.zenrivio.billingui.analytics

import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.billingui.utils.SubscriptionPeriod
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.sdk.billing.models.ProductDetail

object AnalyticsUtil {

    const val SCREEN_NAME_POST_REGISTRATION_SYNC = "post_registration_sync"
    /**
     * Bandwidth allocation labels, one for the limited allowance and one for the unlimited
     * allowance.
     */
    const val BANDWIDTH_LIMIT_500 = "500"
    const val BANDWIDTH_LIMIT_UNLIMITED = "unlimited"

    const val PURCHASE_SUCCESS = "success"
    const val PURCHASE_FAILURE = "failure"
    const val PURCHASE_REASON = "in_app"
    const val PROMO_CODE_INTRODUCTORY = "introductory"

    /**
     * Maps a trigger string to a screen label; for example "upgrade_card" gives
     * "upgrade_trial_card". Any unlisted trigger yields an empty string, never null.
     */
    fun getScreenName(trigger: String): String {
        return when (trigger) {
            "free_trial_ended" -> "free_trial_ended_privacy_card"
            "subscription_ended" -> "subscription_ended_privacy_card"
            "my_account" -> "my_account"
            "upgrade_card" -> "upgrade_trial_card"
            else -> ""
        }
    }

    /**
     * Builds the label from three choices. The plan adds an "advanced_" prefix for ADVANCED and
     * none for BASIC; the billing period picks "monthly" or "yearly"; an introductory price
     * inserts "intro_". isUserScrolled then picks the "plan_subscribe_now" ending over
     * "how_plan_works". For example, ADVANCED with a yearly period, an introductory price and
     * isUserScrolled false gives "advanced_yearly_intro_how_plan_works". Any other plan or period
     * leaves the label empty.
     */
    fun getScreenName(plan: Plan, productDetail: ProductDetail, isUserScrolled: Boolean = true): String {
        var screeName = ""

        if (plan == Plan.ADVANCED) {
            // The period is compared with the string form of the SubscriptionPeriod value, so a
            // product whose period string matches neither monthly nor yearly gets no label.
            if (productDetail.subscriptionPeriod == SubscriptionPeriod.P1M.toString()) {
                screeName = if (Utils.isPriceIntroductory(productDetail)) {

                    if (isUserScrolled)
                        "advanced_monthly_intro_plan_subscribe_now"
                    else
                        "advanced_monthly_intro_how_plan_works"

                } else {
                    if (isUserScrolled)
                        "advanced_monthly_plan_subscribe_now"
                    else
                        "advanced_monthly_how_plan_works"
                }
            } else if (productDetail.subscriptionPeriod == SubscriptionPeriod.P1Y.toString()) {
                screeName = if (Utils.isPriceIntroductory(productDetail)) {

                    if (isUserScrolled)
                        "advanced_yearly_intro_plan_subscribe_now"
                    else
                        "advanced_yearly_intro_how_plan_works"
                } else {
                    if (isUserScrolled)
                        "advanced_yearly_plan_subscribe_now"
                    else
                        "advanced_yearly_how_plan_works"
                }
            }
        } else if (plan == Plan.BASIC) {
            if (productDetail.subscriptionPeriod == SubscriptionPeriod.P1M.toString()) {
                screeName = if (Utils.isPriceIntroductory(productDetail)) {
                    if (isUserScrolled)
                        "monthly_intro_plan_subscribe_now"
                    else
                        "monthly_intro_how_plan_works"
                } else {
                    if (isUserScrolled)
                        "monthly_plan_subscribe_now"
                    else
                        "monthly_how_plan_works"
                }
            } else if (productDetail.subscriptionPeriod == SubscriptionPeriod.P1Y.toString()) {
                screeName = if (Utils.isPriceIntroductory(productDetail)) {
                    if (isUserScrolled)
                        "yearly_intro_plan_subscribe_now"
                    else
                        "yearly_intro_how_plan_works"
                } else {
                    if (isUserScrolled)
                        "yearly_plan_subscribe_now"
                    else
                        "yearly_how_plan_works"
                }
            }

        }
        return screeName
    }


    /**
     * Every plan other than ADVANCED is reported as "basic".
     */
    fun getSubscriptionTier(plan: Plan): String {
        return if (plan == Plan.ADVANCED) {
            "advanced"
        } else {
            "basic"
        }

    }

    /**
     * Only the "my_account" trigger is categorised as "setting"; every other trigger, including an
     * empty one, counts as "purchase".
     */
    fun getPurchaseEventCategory(trigger: String): String {
        return if (trigger == "my_account")
            "setting"
        else
            "purchase"
    }

    /**
     * Reads the expiry time in seconds from the subscription data and passes its string form to
     * SubscriptionUtils for conversion to days. When getSubscriptionData() returns null, the
     * string passed on is "null".
     */
    fun getNumberOfDaysLeft(subscription: Subscription): Int {
        return SubscriptionUtils.getTimeToExpiryInDays(
            subscription.getSubscriptionData()?.timeToExpiryInSeconds.toString()
        )
    }

    /**
     * Accepts a null product and leaves that case to Utils.isPriceIntroductory. An introductory
     * price yields PROMO_CODE_INTRODUCTORY and anything else yields an empty string, which
     * MonetizationAnalyticsEvents treats as no promo label.
     */
    fun getPromoCodeValue(productDetail: ProductDetail?): String {
        return if (Utils.isPriceIntroductory(productDetail)) {
            PROMO_CODE_INTRODUCTORY
        } else ""
    }

    /**
     * selectedPlan is compared by equality with the basicPlanName argument, not with a fixed
     * constant. For example, "X" with basicPlanName "X" gives "Basic". Any other value gives the
     * advanced label when isAdvancePlanPlanAvailable is true, otherwise the remaining fixed label.
     */
    fun getMoESubscriptionTier(
        selectedPlan: String,
        basicPlanName: String,
        isAdvancePlanPlanAvailable: Boolean
    ): String {

        val moESelectedPlan =
            when (selectedPlan) {

                basicPlanName -> {
                    "Basic"
                }
                else -> {
                    if (isAdvancePlanPlanAvailable)
                        "MCFE+Adv"
                    else
                        "Total Protection"
                }
            }
        return moESelectedPlan
    }

    /* -- Function to mapping value to the `hit_label_10` -- */
    fun getUserState(subscriptionLevel: SubscriptionUtils.SubscriptionLevel, isUserAuthenticated: Boolean): String {

        /* -- It keeps the value as "new_user" for non-logged in users
        and for subscription levels not mapped below -- */

        var screenState = "new_user"

        // Unauthenticated users keep "new_user" whatever their subscription level.
        if (isUserAuthenticated) {

            // Every branch yields a non-empty label, so when this result is passed to
            // MonetizationAnalyticsEvents as userSate, hit_label_10 is always included.
            screenState = when (subscriptionLevel) {
                SubscriptionUtils.SubscriptionLevel.TRIAL_ADVANCED -> "trial_advanced"
                SubscriptionUtils.SubscriptionLevel.TRIAL_BASIC,
                SubscriptionUtils.SubscriptionLevel.PAID_BASIC -> "trial_basic"
                SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER -> "trial_expired"
                else -> "new_user"
            }
        }

        return screenState
    }
}
