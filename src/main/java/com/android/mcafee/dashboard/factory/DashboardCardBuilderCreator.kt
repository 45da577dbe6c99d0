package com.android.mcafee.dashboard.factory

import com.android.mcafee.dashboard.interfaces.DashboardActivationCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardProtectMoreDeviceCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardSubscriptionCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardTitleCardBuilder

/**
 * This class defines all the methods to create concrete builder class object in the dashboard.
 *
 * Concrete implementation will create specific builder object.
 */
interface DashboardCardBuilderCreator {

    /**
     * Name that identifies the concrete card builder creator.
     */
    val name: String

    /**
     * Create Activation card builder.
     *
     * @return An activation card builder.
     */
    fun createActivationCardBuilder(): DashboardActivationCardBuilder

    /**
     * This is the card that represents the dashboard main title card.
     *
     * @return An object for the card that represents the dashboard title.
     */
    fun createDashboardTitleCardBuilder(): DashboardTitleCardBuilder

    /**
     * Create feature card builders.
     *
     * @return A list of feature builders. The implementation can return empty list also.
     */
    fun createFeatureCardBuilder() : List<DashboardFeatureCardBuilder>

    /**
     * Create objects for all card builders in this DashboardBuilderCreator, including the feature card builders
     * collected through the DashboardFeatureCardCreator objects.
     *
     * @return A list that contains all the card builder objects.
     */
    fun createAllCardBuilders() : List<DashboardCardBuilder>

    /**
     * Create the card builder object that represents the protect more devices card.
     *
     * @return A card builder object.
     */
    fun createProtectMoreDeviceCardBuilder() : DashboardProtectMoreDeviceCardBuilder

    /**
     * Create a card builder that represents the subscription feature card.
     *
     * @return A card builder object.
     */
    fun createSubscriptionCardBuilder() : DashboardSubscriptionCardBuilder
}
