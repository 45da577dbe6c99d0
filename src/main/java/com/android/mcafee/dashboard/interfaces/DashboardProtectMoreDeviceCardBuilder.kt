/*
 * Decides whether the protect-more-devices feature is unlocked, based on subscription state. The
 * companion maps subscription status, and the current plan setting for active paid users, to a
 * three-value ProtectMoreState. isFeatureUnlocked treats only ACTIVE as unlocked. Subclasses build
 * the card itself, reading subscription and settings from the shared dashboard context.
 */
package com.android.mcafee.dashboard.interfaces

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.model.ProtectMoreDeviceCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.features.Feature
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionType

abstract class DashboardProtectMoreDeviceCardBuilder(dashboardContext: DashboardContext) :
    DashboardCardBuilder(
        dashboardContext
    ),
    CardActionHandlerExpanded {

    /**
     * Nullable, so a subclass may return no card.
     */
    abstract fun getProtectMoreDeviceCard(): ProtectMoreDeviceCard?

    override fun isFeatureUnlocked(): Boolean {
        // Both inputs are read from the dashboard context on every call, so the result follows the
        // latest subscription and plan setting.
        return isProtectMoreOptionsEnabled(
            mDashboardContext.subscription,
            mDashboardContext.productSettings
        )
    }

    override fun getFeature(): Feature {
        return Feature.APP_DEFAULT
    }

    companion object {

        /**
         * Method to decide protect more subscription level based on the products setting and subscription
         *
         * @param subscription instance of subscription
         * @return protect more subscription level enum
         */
        fun getProtectMoreSubscriptionLevel(
            subscription: Subscription,
            productSettings: ProductSettings
        ): ProtectMoreState {
            // Missing subscription data or a null status falls to the elvis and yields
            // TRY_FOR_FREE, the same as a Free status. The inner return leaves the function
            // directly with the same value.
            return subscription.getSubscriptionData()?.subStatus?.let { subStatus ->
                return when (subStatus) {
                    SubscriptionType.Free.subStatusType -> ProtectMoreState.TRY_FOR_FREE
                    SubscriptionType.PaidExpired.subStatusType,
                    SubscriptionType.TrialExpired.subStatusType,
                    SubscriptionType.ExtendExpiryExpired.subStatusType -> ProtectMoreState.UPGRADE
                    else -> {
                        // Any status not listed above, other than PaidActive, counts as ACTIVE
                        // without a plan check.
                        if (SubscriptionType.PaidActive.subStatusType == subStatus) {
                            // The match ignores case. For example, PaidActive with the stored plan
                            // equal to Plan.BASIC.planName gives UPGRADE, and any other plan gives
                            // ACTIVE.
                            if (Plan.BASIC.planName.equals(
                                    productSettings.getStringProductSetting(
                                        ProductConfig.CURRENT_SUBS_PLAN
                                    ), true
                                )
                            ) {
                                ProtectMoreState.UPGRADE
                            } else {
                                ProtectMoreState.ACTIVE
                            }
                        } else ProtectMoreState.ACTIVE
                    }
                }
            } ?: ProtectMoreState.TRY_FOR_FREE
        }

        /**
         * To decide whether protect more options are enabled or disabled
         *
         * @param subscription instance of subscription
         * @return [true] if protect more options are enabled otherwise false
         */
        fun isProtectMoreOptionsEnabled(
            subscription: Subscription,
            productSettings: ProductSettings
        ): Boolean {
            // Only ACTIVE enables the options. For example, TrialExpired maps to UPGRADE and
            // returns false.
            return when (getProtectMoreSubscriptionLevel(subscription, productSettings)) {
                ProtectMoreState.UPGRADE, ProtectMoreState.TRY_FOR_FREE -> {
                    false
                }

                ProtectMoreState.ACTIVE -> {
                    true
                }
            }
        }
    }

    /**
     * Enum for different states of the protect more
     */
    enum class ProtectMoreState {
        TRY_FOR_FREE, UPGRADE, ACTIVE
    }

}
