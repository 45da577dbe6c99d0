/*
 * Maps a Subscription's status code and stored plan name onto the enums below, turns expiry
 * seconds into day counts and about-to-expire checks, lists upgrade plans, formats trial-period
 * text and resolves how many devices the user is entitled to. Status logic reads subStatus from
 * getSubscriptionData and compares it with SubscriptionType codes, and plan names are compared
 * with Plan names ignoring case. getSubscriptionState builds on getSubscriptionLevel, and every
 * day count goes through secondsToDays, so a rounding change there moves all of them. The object
 * holds no state of its own.
 */
package com.android.mcafee.util

import android.content.Context
import com.android.mcafee.framework.R
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.PackageInfo
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionData
import com.android.mcafee.subscription.SubscriptionType
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import java.util.Locale
import java.util.concurrent.TimeUnit

object SubscriptionUtils {
    /**
     * Coarse tier from getSubscriptionState: both new-user levels give NEW, basic levels give
     * BASIC and advanced levels give PREMIUM.
     */
    enum class SubscriptionState {
        NEW, BASIC, PREMIUM
    }

    enum class UserSubscriptionState(var userState: String) {
        FREE("Free"), TRIAL("Trial"), PAID("Paid"), EXPIRED("Expired")
    }

    /**
     * Fine-grained level from getSubscriptionLevel; the two EXTENDED_EXPIRY constants answer false
     * to isPaid, isNew and isTrial alike.
     */
    enum class SubscriptionLevel {
        TRY_FOR_FREE,
        LEAVE_BEHIND_USER,
        TRIAL_BASIC,
        TRIAL_ADVANCED,
        PAID_BASIC,
        PAID_ADVANCED,
        EXTENDED_EXPIRY_BASIC,
        EXTENDED_EXPIRY_ADVANCED;

        fun isPaid(): Boolean {
            return this == PAID_BASIC  || this == PAID_ADVANCED
        }
        fun isNew(): Boolean {
            return this == TRY_FOR_FREE || this == LEAVE_BEHIND_USER
        }
        fun isTrial(): Boolean {
            return this == TRIAL_BASIC || this == TRIAL_ADVANCED
        }
    }

    enum class SubscriptionPlanType {
        TRIAL_ACTIVE, PAID_ACTIVE, UPGRADE
    }

    /**
     * Null subscription data, or any status other than the trial-active and paid-active codes,
     * gives UPGRADE.
     */
    fun getSubscriptionPlanType(subscription: Subscription): SubscriptionPlanType {
        val subStatus = subscription.getSubscriptionData()?.subStatus

        return if (subStatus == SubscriptionType.TrialActive.subStatusType){
            SubscriptionPlanType.PAID_ACTIVE
        } else if (subStatus == SubscriptionType.PaidActive.subStatusType){
            SubscriptionPlanType.PAID_ACTIVE
        } else {
            SubscriptionPlanType.UPGRADE
        }
    }

    /**
     * Null data or a null status keeps the TRY_FOR_FREE default. Active trial and paid statuses
     * read the CURRENT_SUBS_PLAN product setting, and an unknown or missing plan name falls back
     * to the BASIC variant.
     */
    fun getSubscriptionLevel(subscription: Subscription, productSettings: ProductSettings): SubscriptionLevel {
        val subStatus = subscription.getSubscriptionData()?.subStatus
        var subLevel = SubscriptionLevel.TRY_FOR_FREE

        subStatus?.let {
            subLevel = if (subStatus  == SubscriptionType.Free.subStatusType) {
                SubscriptionLevel.TRY_FOR_FREE
            } else if (subStatus == SubscriptionType.PaidExpired.subStatusType || subStatus == SubscriptionType.TrialExpired.subStatusType ||
                subStatus == SubscriptionType.ExtendExpiryExpired.subStatusType) {
                SubscriptionLevel.LEAVE_BEHIND_USER
            } else if (subStatus  == SubscriptionType.TrialActive.subStatusType) {
                val productType = productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
                if (Plan.BASIC.planName.equals(productType, true)) {
                    SubscriptionLevel.TRIAL_BASIC
                } else if (Plan.ADVANCED.planName.equals(productType, true)) {
                    SubscriptionLevel.TRIAL_ADVANCED
                } else {
                    SubscriptionLevel.TRIAL_BASIC
                }
            } else if(subStatus == SubscriptionType.PaidActive.subStatusType) {
                val productType = productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
                if (Plan.BASIC.planName.equals(productType, true)) {
                    SubscriptionLevel.PAID_BASIC
                } else if (Plan.ADVANCED.planName.equals(productType, true)) {
                    SubscriptionLevel.PAID_ADVANCED
                } else {
                    SubscriptionLevel.PAID_BASIC
                }
            } else if (subStatus == SubscriptionType.ExtendExpiryActive.subStatusType &&
                Plan.BASIC.planName.equals(productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN), true)) {
                SubscriptionLevel.EXTENDED_EXPIRY_BASIC
            } else {
                // Reached by the extend-expiry active code with any plan other than basic, and by
                // any status code not matched above.
                SubscriptionLevel.EXTENDED_EXPIRY_ADVANCED
            }
        }

        return subLevel
    }

    fun getSubscriptionState(subscription: Subscription, productSettings: ProductSettings): SubscriptionState {
        var subState = SubscriptionState.NEW
        val subLevel = getSubscriptionLevel(subscription, productSettings)

        // All eight levels have a branch, so the NEW default is always replaced.
        when(subLevel) {
            SubscriptionLevel.TRY_FOR_FREE -> subState = SubscriptionState.NEW
            SubscriptionLevel.LEAVE_BEHIND_USER -> subState = SubscriptionState.NEW
            SubscriptionLevel.TRIAL_BASIC -> subState = SubscriptionState.BASIC
            SubscriptionLevel.PAID_BASIC -> subState = SubscriptionState.BASIC
            SubscriptionLevel.EXTENDED_EXPIRY_BASIC -> subState = SubscriptionState.BASIC
            SubscriptionLevel.TRIAL_ADVANCED -> subState = SubscriptionState.PREMIUM
            SubscriptionLevel.PAID_ADVANCED -> subState = SubscriptionState.PREMIUM
            SubscriptionLevel.EXTENDED_EXPIRY_ADVANCED -> subState = SubscriptionState.PREMIUM
        }

        return subState
    }

    /**
     * Accepts 0 to 30 days inclusive. Because rounding up stops at 30 days, 2592001 s (30 days
     * plus 1 s) stays 30 and returns true, while 2678400 s (31 days) returns false; -100 s
     * truncates to 0 and returns true, but -172800 s gives -2 and false. A value that cannot be
     * parsed returns false.
     */
    fun isSubscriptionAboutToExpire(subscriptionData: SubscriptionData): Boolean {
        return try {
            val timeToExpiryInSeconds = subscriptionData.timeToExpiryInSeconds
            val daysToExpire = secondsToDays(timeToExpiryInSeconds.toLong())

            if (daysToExpire in 0..30) {
                return true
            }

            false
        } catch (exception: NumberFormatException) {
            false
        }
    }

    /**
     * Only an active trial is checked; the expiry value goes through its string form to
     * isExpiringWithinMonth, which does not catch NumberFormatException, so it must be a whole
     * number of seconds.
     */
    fun isTrialAboutToExpire(subscriptionData: SubscriptionData): Boolean {
        return if (isUserInTrial(subscriptionData)) {
            isExpiringWithinMonth(subscriptionData.timeToExpiryInSeconds.toString())
        } else {
            false
        }
    }

    /**
     * Any status not listed, including the extend-expiry active code, is reported as FREE.
     */
    fun getUserSubscriptionState(subscriptionData: SubscriptionData): UserSubscriptionState {
        var userSubscriptionState: UserSubscriptionState
        val subStatus = subscriptionData.subStatus
        when {
            subStatus == SubscriptionType.Free.subStatusType -> {
                userSubscriptionState = UserSubscriptionState.FREE
            }
            subStatus == SubscriptionType.PaidExpired.subStatusType || subStatus == SubscriptionType.TrialExpired.subStatusType ||
            subStatus == SubscriptionType.ExtendExpiryExpired.subStatusType-> {
                userSubscriptionState = UserSubscriptionState.EXPIRED
            }
            subStatus == SubscriptionType.TrialActive.subStatusType -> {
                userSubscriptionState = UserSubscriptionState.TRIAL
            }
            subStatus == SubscriptionType.PaidActive.subStatusType -> {
                userSubscriptionState = UserSubscriptionState.PAID
            }
            else -> userSubscriptionState = UserSubscriptionState.FREE
        }

        return userSubscriptionState
    }

    fun isUserInTrial(subscriptionData: SubscriptionData): Boolean {
        val subStatus = subscriptionData.subStatus
        return subStatus == SubscriptionType.TrialActive.subStatusType
    }

    /**
     * Parses seconds and rounds through secondsToDays: "604800" gives 7, "604801" gives 8, and
     * non-numeric text gives 0.
     */
    fun getTotalTrialPeriodDays(subscriptionLength: String): Int {
        return try {
            val timeInSeconds = subscriptionLength.toLong()
            secondsToDays(timeInSeconds)
        } catch (exception: NumberFormatException) {
            0
        }
    }

    /**
     * Converts a time in seconds to days; a partial day is counted as a full day when fewer than 30 days remain.
     */
    private fun secondsToDays(subscriptionTime: Long): Int {
        // toDays truncates toward zero, so 90000 s gives 1 and the leftover seconds raise it to 2;
        // from 30 whole days on there is no rounding, so 2721600 s (31.5 days) stays 31.
        var days = TimeUnit.SECONDS.toDays(subscriptionTime)
        if (subscriptionTime > (days * (24 * 60 * 60)) && days < 30) {
            days = days.plus(1)
        }
        return days.toInt()
    }

    /**
     * Non-numeric input gives 0, the same result as exactly 0 seconds or less than a day overdue.
     */
    fun getTimeToExpiryInDays(timeToExpiryInSeconds: String): Int {
        return try {
            val daysToExpire = secondsToDays(timeToExpiryInSeconds.toLong())
            daysToExpire
        } catch (exception: NumberFormatException) {
            0
        }
    }

    /**
     * Same 0..30 window as isSubscriptionAboutToExpire, but a non-numeric string throws
     * NumberFormatException to the caller.
     */
    private fun isExpiringWithinMonth(timeToExpiryInSeconds: String): Boolean {
        val daysToExpire = secondsToDays(timeToExpiryInSeconds.toLong())

        return daysToExpire in 0..30
    }

    /**
     * Trial, free and expired users may pick either plan. A paid-active user is offered the
     * advanced plan only when currentPlan names the basic plan, so the empty default gives an
     * empty list; null data and other statuses also give an empty list.
     */
    fun getEligibleSubscriptionPlans(subscription: Subscription, currentPlan: String = ""): List<String> {
        val subscriptionData = subscription.getSubscriptionData()
        return when(subscriptionData?.subStatus) {
            SubscriptionType.TrialActive.subStatusType -> mutableListOf(Plan.BASIC.planName, Plan.ADVANCED.planName)
            SubscriptionType.TrialExpired.subStatusType -> mutableListOf(Plan.BASIC.planName, Plan.ADVANCED.planName)
            SubscriptionType.Free.subStatusType -> mutableListOf(Plan.BASIC.planName, Plan.ADVANCED.planName)
            SubscriptionType.PaidExpired.subStatusType -> mutableListOf(Plan.BASIC.planName, Plan.ADVANCED.planName)
            SubscriptionType.PaidActive.subStatusType -> {
                if (currentPlan.equals(Plan.BASIC.planName, true))
                    mutableListOf(Plan.ADVANCED.planName)
                else listOf()
            }
            else -> listOf()
        }
    }

    /**
     * The empty currentPlan default always gives false.
     */
    fun getPaidActiveAdvance(subscription: Subscription, currentPlan: String = ""): Boolean {
        val subscriptionData = subscription.getSubscriptionData()

        if (subscriptionData?.subStatus == SubscriptionType.PaidActive.subStatusType) {
            if (currentPlan.equals(Plan.ADVANCED.planName, true))
                return true
        }
        return false
    }

    // Returns the trial period in days as a localized string, or the upgrade text when the period has no known unit.
    fun getTrialPeriod(context: Context, freeTrialPeriod: String): String {
        // Expects a single-unit period: "P30D" becomes "30d", the d is cut and 30 × 1 gives 30;
        // "P2W" gives 14, "P1M" 30 and "P1Y" 365. Empty input or a bare "P" skips to the upgrade
        // text.
        val freeTrialPeriodString = freeTrialPeriod.lowercase(Locale.ROOT)
        //"P30D"
        var trialPeriod = freeTrialPeriodString.replace("p", "")
        if (trialPeriod.isNotEmpty()) {
            val lastString = trialPeriod.last().toString()
            // replace removes every occurrence of the unit letter; leftover characters, as in
            // "P1Y2M" becoming "1y2", make toInt throw NumberFormatException, which is not caught
            // here.
            trialPeriod = trialPeriod.replace(lastString, "")
            val trialVal = when (lastString) {
                "d" -> {
                    trialPeriod.toInt() * 1
                }
                "w" -> {
                    trialPeriod.toInt() * 7
                }
                "m" -> {
                    trialPeriod.toInt() * 30
                }
                "y" -> {
                    trialPeriod.toInt() * 365
                }
                else -> null
            }

            trialVal?.let {
                return context.resources.getString(
                    R.string.seven_day_trial_txt,
                    it.toString()
                )
            }
        }

        return context.resources.getString(R.string.upgrade)
    }

    /**
     * Resolves the count in three steps, each used only when the previous one gives zero or less:
     * pkgEntitledCount from the stored package-info JSON, the DEVICE_ENTITLEMENT_COUNT config
     * value, then a built-in default.
     */
    fun getDeviceEntitleCount(appStateManager: AppStateManager, configManager: ConfigManager): Int {
        val entitledCount = appStateManager.packageInfoJson
        var deviceEntitledCount = if (entitledCount.isNotEmpty()) {
            try {
                val packageInfo = Gson().fromJson(entitledCount, PackageInfo::class.java)
                packageInfo.pkgEntitledCount
            } catch (e: java.lang.Exception) {
                McLog.w("SubscriptionUtils", "Parsing PackageInfo failed")
                0
            }
        } else {
            //Without package info, fall back to the config count, then to a default of 5 or 1 devices.
            0
        }

        if (deviceEntitledCount <= 0) {
            deviceEntitledCount = configManager.getInt("DEVICE_ENTITLEMENT_COUNT", 0)

            if (deviceEntitledCount <= 0) {
                // For example, a data-migration user with affId "0" who is not a migrated advanced
                // user gets 1, while a user outside the migration flow gets 5.
                deviceEntitledCount =
                    if ((!isDataMigrationFlow(appStateManager) || isPartnerFlow(appStateManager)) || isMigratedAdvancePaidUser(appStateManager)) {
                        5
                    } else {
                        1
                    }
            }
        }
        return deviceEntitledCount
    }

    fun isMigratedAdvancePaidUser(appStateManager: AppStateManager): Boolean {
        return appStateManager.isMigratedAdvanceUser
    }

    fun isDataMigrationFlow(
        appStateManager: AppStateManager
    ): Boolean {
        return appStateManager.isDataMigrationFlow
    }

    /**
     * A blank affId or the literal "0" means no partner; any other value counts as partner flow.
     */
    fun isPartnerFlow(appStateManager: AppStateManager): Boolean {
        val affIdVal = appStateManager.affId
        val isPartnerFlowVal = (affIdVal.isNotBlank() && affIdVal != "0")

        return isPartnerFlowVal
    }

    /**
     * True only while the SHOULD_TRIGGER_AUTHENTICATION flag is on and the ledger has no
     * "registration_succeeded" state; once that state is recorded, banners show again.
     */
    fun hideUpSellBanners(ledgerManager: LedgerManager, configManager: ConfigManager): Boolean{
        return configManager.getBoolean(ProductConfig.SHOULD_TRIGGER_AUTHENTICATION) &&
                !ledgerManager.isStatePresent("registration_succeeded")
    }
}
