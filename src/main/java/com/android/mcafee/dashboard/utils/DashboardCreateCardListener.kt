/*
 * Lets buildFeatureCard ask a feature whether a fresh card is needed, reach its
 * DashboardFeatureCardBuilder, and create the card for a given action state.
 */
package com.android.mcafee.dashboard.utils

import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState

interface DashboardCreateCardListener {
    fun cardRequiredToCreate(): Boolean
    fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder
    fun createCard(cardActionState: FeatureCardActionState): FeatureCard
}
