/*
 * Supplies the dashboard card builders used when the app state reports an SMB subscription. It
 * builds the same four fixed cards as the default creator, with the same builder classes, but
 * takes feature cards from its own list of nine creators, mostly SMB variants.
 * createAllCardBuilders assembles the fixed cards, then the feature builders, and logs each one
 * under the NAME tag as it is added. Each call creates fresh builders bound to the one
 * DashboardContext.
 */
package com.android.mcafee.dashboard.factory.impl

import com.android.mcafee.activation.dashboard.cards.DashboardActivationCardBuilderImpl
import com.android.mcafee.activation.dashboard.cards.DashboardSubscriptionCardBuilderImpl
import com.android.mcafee.activation.dashboard.cards.DashboardTitleCardBuilderImpl
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.common.SMBNotificationDashboardCardBuilderImpl
import com.android.mcafee.dashboard.cards.common.UnrestrictedBatteryAccessDashboardCardBuilderImpl
import com.android.mcafee.dashboard.factory.DashboardCardBuilderCreator
import com.android.mcafee.dashboard.interfaces.DashboardActivationCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.interfaces.DashboardProtectMoreDeviceCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardSubscriptionCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardTitleCardBuilder
import com.android.mcafee.identity.dashboard.cards.SMBIdentityDashboardCardBuilderImpl
import com.android.mcafee.pscoreui.dashboard.ProtectionScoreDashboardCardBuilderImpl
import com.android.mcafee.usermanagement.dashboard.cards.DashboardProtectMoreDeviceCardBuilderImpl
import com.zenrivio.android.debug.McLog
import com.zenrivio.safebrowsing.ui.dashboard.SMBDeviceSecurityDashboardCardBuildeImpl
import com.zenrivio.safebrowsing.ui.dashboard.SmbSbDashboardCardBuilderImpl
import com.zenrivio.safewifi.ui.dashboard.cards.SMBWIFIDashboardCardBuilderImpl
import com.zenrivio.vpn.ui.dashbord.SMBVPNDashboardCardBuilderImpl
import com.zenrivio.vsm.ui.dashboard.cards.SMBVSMDashboardCardBuilderImpl

/**
 * DashboardCardBuilderCreatorFactory returns this creator when isSmbSubscription is true.
 */
class SMBDashboardCardBuilderCreatorImpl(private val mDashboardContext: DashboardContext) :
    DashboardCardBuilderCreator {

    companion object {
        /**
         * This constant serves both as the value of name and as the log tag in
         * createAllCardBuilders.
         */
        const val NAME = "smb_builder_creator"
    }

    /**
     * List of the creators of all the feature card builders available in this builder creator.
     */
    private val featureCardCreators = mutableListOf<DashboardFeatureCardCreator>(
        SMBVSMDashboardCardBuilderImpl.CREATOR,
        SMBIdentityDashboardCardBuilderImpl.CREATOR,
        SMBWIFIDashboardCardBuilderImpl.CREATOR,
        SMBVPNDashboardCardBuilderImpl.CREATOR,
        SmbSbDashboardCardBuilderImpl.CREATOR,
        ProtectionScoreDashboardCardBuilderImpl.CREATOR,
        SMBNotificationDashboardCardBuilderImpl.CREATOR,
        SMBDeviceSecurityDashboardCardBuildeImpl.CREATOR,
        UnrestrictedBatteryAccessDashboardCardBuilderImpl.CREATOR
    )

    /**
     * Each create method returns a new builder on every call; none is reused.
     */
    override fun createActivationCardBuilder(): DashboardActivationCardBuilder {
        return DashboardActivationCardBuilderImpl(mDashboardContext)
    }

    override fun createDashboardTitleCardBuilder(): DashboardTitleCardBuilder{
        return DashboardTitleCardBuilderImpl(mDashboardContext)
    }

    /**
     * The result order is subscription, activation, title, protect more devices, then the nine
     * feature builders, 13 in all. Each addition is logged before the next card is created.
     */
    override fun createAllCardBuilders(): List<DashboardCardBuilder> {
        val list = mutableListOf<DashboardCardBuilder>()
        val subscription = createSubscriptionCardBuilder()
        list.add(subscription)
        McLog.d(NAME,"subscription card added $subscription")
        val activation = createActivationCardBuilder()
        list.add(activation)
        McLog.d(NAME, "activation card added $activation")
        val dashboardTitleCard = createDashboardTitleCardBuilder()
        list.add(dashboardTitleCard)
        McLog.d(NAME, "dashboard title card added $dashboardTitleCard")
        val protectMoreCard = createProtectMoreDeviceCardBuilder()
        list.add(protectMoreCard)
        McLog.d(NAME, "protectionMoreCard added $protectMoreCard")
        createFeatureCardBuilder().forEach {
            list.add(it)
            // Feature builders are logged by their mDashboardContext rather than by the builder
            // itself, so these lines show the shared context for each entry.
            McLog.d(NAME,"feature card added ${it.mDashboardContext}")
        }
        return list
    }

    /**
     * Returns one builder per creator, in the order of featureCardCreators. Changing that list
     * changes both the feature cards and their place in createAllCardBuilders.
     */
    override fun createFeatureCardBuilder(): List<DashboardFeatureCardBuilder> {
        val list = mutableListOf<DashboardFeatureCardBuilder>()
        for (creator in featureCardCreators) {
            list.add(creator.createFeatureCardBuilder(mDashboardContext))
        }
        return list
    }

    override fun createProtectMoreDeviceCardBuilder(): DashboardProtectMoreDeviceCardBuilder {
        return DashboardProtectMoreDeviceCardBuilderImpl(mDashboardContext)
    }

    override fun createSubscriptionCardBuilder(): DashboardSubscriptionCardBuilder {
        return DashboardSubscriptionCardBuilderImpl(mDashboardContext)
    }

    /**
     * This name is fixed by the companion constant, so all instances share it.
     */
    override val name: String
        get() = NAME
}
