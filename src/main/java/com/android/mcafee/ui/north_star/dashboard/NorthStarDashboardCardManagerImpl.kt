/*
 * Supplies the dashboard's card sections as cold flows, each emitting at most one value built from
 * the card builders in a DashboardCardHolder. initialize must run first: it stores the Resources
 * and, on its first call only, creates and initializes every card builder. createStartedList then
 * builds the FeatureCardBuilderSegregator that the discover-more, protection-menu and
 * upgrade-protection flows read, so those flows must be collected after it. Section titles come
 * from string resources and are upper-cased, except the upgrade title.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.content.res.Resources
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.factory.DashboardCardBuilderCreatorFactory
import com.android.mcafee.dashboard.impl.DashboardCardHolder
import com.android.mcafee.dashboard.impl.FeatureCardBuilderSegregator
import com.android.mcafee.dashboard.model.ActivationCard
import com.android.mcafee.dashboard.model.DiscoverMoreCardList
import com.android.mcafee.dashboard.model.FeatureCardList
import com.android.mcafee.dashboard.model.ProtectMoreDeviceCard
import com.android.mcafee.dashboard.model.ProtectionMenuCardList
import com.android.mcafee.dashboard.model.SectionTitle
import com.android.mcafee.dashboard.model.SubscriptionBannerCard
import com.android.mcafee.dashboard.model.UpdateProtectionCardList
import com.android.mcafee.dashboard.utils.DashboardUtils
import com.android.mcafee.ui.framework.R
import com.zenrivio.android.debug.McLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NorthStarDashboardCardManagerImpl(private val mDashboardContext: DashboardContext) {

    /**
     * Assigned only in initialize; collecting any flow that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDashboardCardHolder: DashboardCardHolder
    private lateinit var mResource: Resources
    /**
     * Set after the builders are created, so repeated initialize calls keep the same builders and
     * holder.
     */
    private var isInitialized = false
    private lateinit var mCardSegregator: FeatureCardBuilderSegregator

    /**
     * Each collection replaces mCardSegregator with a new one over the current builders and
     * segregates them again.
     */
    fun createStartedList(): Flow<FeatureCardList> = flow {
        mCardSegregator = FeatureCardBuilderSegregator(
            mDashboardCardHolder.featureCardBuilders
        )
        mCardSegregator.segregate()
        val setupDetailsData = mCardSegregator.getFeatureCardList(
            SectionTitle(
                mResource.getString(R.string.lets_get_started).uppercase()
            )
        )
        emit(setupDetailsData)
    }

    fun createSubscriptionData(): Flow<SubscriptionBannerCard?> = flow {
        // Emits null when the holder has no subscription builder.
        val subscriptionCard =
            mDashboardCardHolder.subscriptionCardBuilder?.subscriptionBannerCard
        emit(subscriptionCard)
    }

    fun getActivationCard(): Flow<ActivationCard?> = flow {
        // Emits null when no activation builder exists.
        val activationCard = mDashboardCardHolder.activationCardBuilder?.getActivationCard()
        emit(activationCard)
    }

    // Builds, sorts and emits the list
    fun getDiscoverMoreCardList() = flow<DiscoverMoreCardList?> {
        // Reads the segregator created by createStartedList, so collecting this first fails on the
        // uninitialized lateinit.
        val discoverMoreCardList = mCardSegregator.getDiscoverMoreCardList(
            SectionTitle(mResource.getString(R.string.discover_more).uppercase())
        )
        emit(DashboardUtils.sortDiscoverMoreCards(discoverMoreCardList))
    }

    fun getProtectDevicesBanner() = flow<ProtectMoreDeviceCard?> {
        val protectMoreDeviceCard =
            mDashboardCardHolder.protectMoreDeviceCardBuilder?.getProtectMoreDeviceCard()
        // Unlike the subscription and activation flows, this emits nothing when the builder or
        // card is absent, so collectors see an empty flow rather than null.
        protectMoreDeviceCard?.let {
            emit(it)
        }
    }

    fun getProtectionMenuCardList() = flow<ProtectionMenuCardList?> {
        val menuCardList = mCardSegregator.getProtectMenuCardList(
            SectionTitle(mResource.getString(R.string.your_protection_menu).uppercase())
        )
        emit(DashboardUtils.sortProtectionMenuCards(menuCardList))
    }

    fun getUnlockMoreProtectCardList() = flow<UpdateProtectionCardList?> {
        val unlockMoreProtectCards = mCardSegregator.getUpdateProtectionCardList(
            SectionTitle(mResource.getString(R.string.upgrade_your_protection))
        )
        emit(DashboardUtils.sortUpdateProtectionCards(unlockMoreProtectCards))
    }

    fun initialize(resources: Resources) {
        McLog.d(
            "Dashboard.cardMgr",
            "Initialize called isInitialized:" + isInitialized + " : " + this
        )
        // Replaced on every call, even when already initialized, so later titles use the newest
        // Resources.
        this.mResource = resources
        if (isInitialized) {
            return
        }
        val cardBuilders = DashboardCardBuilderCreatorFactory.getDashboardCardBuilderCreator(
            mDashboardContext
        ).createAllCardBuilders()
        mDashboardCardHolder = DashboardCardHolder(cardBuilders)
        // Each builder is initialized once, right after creation and before isInitialized is set.
        for (cardBuilder in mDashboardCardHolder.cardBuilders) {
            cardBuilder.initialize()
        }
        isInitialized = true
    }

    companion object
}
