/*
 * Holds one snapshot of every dashboard card section. Single cards are nullable, so null means
 * that card is not shown. The list sections are non-null wrapper objects whose inner lists may be
 * empty. Several single cards are var, so they can be swapped on an existing snapshot.
 */
package com.android.mcafee.dashboard.model

data class DashboardCardsList(
    var subscriptionBannerCard: SubscriptionBannerCard?,
    var dashboardTitle: DashboardTitle?,
    var activationCard: ActivationCard?,
    val featureCardList: FeatureCardList,
    var protectMoreDeviceCard: ProtectMoreDeviceCard?,
    val protectionMenuCardList: ProtectionMenuCardList,
    val updateProtectionCardList: UpdateProtectionCardList,
    val unlockAllFeatureCard: UnlockAllFeatureCard?,
    val discoverMoreCardList: DiscoverMoreCardList,
    var subscriptionFloatingCard: SubscriptionFloatingCard?,
) {
    override fun toString(): String {
        // Prints only presence flags and list sizes, not card contents. For example, a null banner
        // with three feature cards yields "sub:false" and "featureList:3".
        return "Has Cards for[sub:${subscriptionBannerCard != null}, " +
                "subFloating:${subscriptionFloatingCard != null}, " +
                "activation:${activationCard != null}, " +
                "featureList:${featureCardList.featureCardList.size}, " +
                "protectMoreDevice:${protectMoreDeviceCard != null}, " +
                "protectionMenu:${protectionMenuCardList.protectionMenuCardList.size}, " +
                "updteProtection:${updateProtectionCardList.updateProtectionCardList.size}, " +
                "discoverMore:${discoverMoreCardList.discoverMoreCardList.size}]"
    }
}
