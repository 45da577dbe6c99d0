/*
 * Supplies the default set of dashboard card builders, each constructed around the single
 * DashboardContext given to the creator. The fixed cards (subscription, activation, title, protect
 * more devices) come from their own factory methods. Feature cards come from a list of feature
 * creators, each asked for one builder. createAllCardBuilders joins these into one list whose
 * order is set by the code. Every call builds new builder objects; nothing is cached between
 * calls.
 */
package com.android.mcafee.dashboard.factory.impl

import com.android.mcafee.activation.dashboard.cards.DashboardActivationCardBuilderImpl
import com.android.mcafee.activation.dashboard.cards.DashboardSubscriptionCardBuilderImpl
import com.android.mcafee.activation.dashboard.cards.DashboardTitleCardBuilderImpl
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.common.NotificationDashboardCardBuilderImpl
import com.android.mcafee.dashboard.cards.common.UnrestrictedBatteryAccessDashboardCardBuilderImpl
import com.android.mcafee.dashboard.factory.DashboardCardBuilderCreator
import com.android.mcafee.dashboard.interfaces.DashboardActivationCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.interfaces.DashboardProtectMoreDeviceCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardSubscriptionCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardTitleCardBuilder
import com.android.mcafee.identity.dashboard.cards.IdentityDashboardCardBuilderImpl
import com.android.mcafee.pscoreui.dashboard.ProtectionScoreDashboardCardBuilderImpl
import com.android.mcafee.usermanagement.dashboard.cards.DashboardProtectMoreDeviceCardBuilderImpl
import com.android.mcafee.usermanagement.dashboard.cards.ProtectMoreDeviceDashboardCardBuilderImpl
import com.zenrivio.creditmonitoring.ui.dashboard.CreditMonitorDashboardCardBuilderImpl
import com.zenrivio.creditmonitoring.ui.dashboard.SecurityFreezeDashboardCardBuilderImpl
import com.zenrivio.financialtrasactionmonitoring.ui.dashboard.TransactionMonitoringDashboardCardBuilderImpl
import com.zenrivio.homeprotection.dashboard.HomeProtectionDashboardCardBuilderImpl
import com.zenrivio.identityinsurancerestoration.ui.dashboard.IdentityInsuranceRestorationDashboardCardBuilderImpl
import com.zenrivio.parental.dashboard.ParentalControlDashboardCardBuilderImpl
import com.zenrivio.pdc.ui.dashboard.PDCDashboardCardBuilderImpl
import com.zenrivio.safebrowsing.ui.dashboard.SmbSbDashboardCardBuilderImpl
import com.zenrivio.safewifi.ui.dashboard.cards.WIFIDashboardCardBuilderImpl
import com.zenrivio.vpn.ui.dashbord.VPNDashboardCardBuilderImpl
import com.zenrivio.vsm.ui.dashboard.cards.VSMDashboardCardBuilderImpl

/**
 * DashboardCardBuilderCreatorFactory chooses this creator when the app state does not report an
 * SMB subscription.
 */
class DashboardCardBuilderCreatorImpl(private val mDashboardContext: DashboardContext) :
    DashboardCardBuilderCreator {

    companion object {
        /**
         * This value is returned by name; the SMB creator returns a different value.
         */
        const val NAME = "m1a_builder_creator"
    }

    /**
     * List of the creators of all the feature card builders available in this builder creator.
     */
    private val featureCardCreators = mutableListOf<DashboardFeatureCardCreator>(
        VSMDashboardCardBuilderImpl.CREATOR,
        IdentityDashboardCardBuilderImpl.CREATOR,
        WIFIDashboardCardBuilderImpl.CREATOR,
        ParentalControlDashboardCardBuilderImpl.CREATOR,
        HomeProtectionDashboardCardBuilderImpl.CREATOR,
        VPNDashboardCardBuilderImpl.CREATOR,
        ProtectMoreDeviceDashboardCardBuilderImpl.CREATOR,
        SmbSbDashboardCardBuilderImpl.CREATOR,
        CreditMonitorDashboardCardBuilderImpl.CREATOR,
        PDCDashboardCardBuilderImpl.CREATOR,
        ProtectionScoreDashboardCardBuilderImpl.CREATOR,
        NotificationDashboardCardBuilderImpl.CREATOR,
        IdentityInsuranceRestorationDashboardCardBuilderImpl.CREATOR,
        TransactionMonitoringDashboardCardBuilderImpl.CREATOR,
        SecurityFreezeDashboardCardBuilderImpl.CREATOR,
        UnrestrictedBatteryAccessDashboardCardBuilderImpl.CREATOR
    )

    /**
     * Like the other create methods, this returns a new builder on every call.
     */
    override fun createActivationCardBuilder(): DashboardActivationCardBuilder {
        return DashboardActivationCardBuilderImpl(mDashboardContext)
    }

    override fun createDashboardTitleCardBuilder(): DashboardTitleCardBuilder{
        return DashboardTitleCardBuilderImpl(mDashboardContext)
    }

    /**
     * Adds the fixed cards first, in the order subscription, activation, title, protect more
     * devices, then appends every feature builder after them. With the 16 feature creators listed
     * above, the result holds 20 builders.
     */
    override fun createAllCardBuilders(): List<DashboardCardBuilder> {
        val list = mutableListOf<DashboardCardBuilder>()
        list.add(createSubscriptionCardBuilder())
        list.add(createActivationCardBuilder())
        list.add(createDashboardTitleCardBuilder())
        // This fixed card uses DashboardProtectMoreDeviceCardBuilderImpl. It is separate from the
        // ProtectMoreDeviceDashboardCardBuilderImpl feature creator, so both builders end up in
        // the list.
        list.add(createProtectMoreDeviceCardBuilder())
        list.addAll(createFeatureCardBuilder())
        return list
    }

    /**
     * Asks each feature creator, in list order, for one builder bound to mDashboardContext. The
     * result therefore has exactly one entry per creator, in the same order as
     * featureCardCreators, and reordering or adding a creator there changes the feature cards
     * returned.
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
     * This read-only property is backed by the companion constant, so every instance reports the
     * same name.
     */
    override val name: String
        get() = NAME
}
