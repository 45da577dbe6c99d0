/*
 * Draws one entry of a lazy list. The item at the given index is cast to a feature card, and its
 * category details are looked up. Both are then passed to RenderCard along with the activity and
 * navigation controller.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.android.mcafee.dashboard.interfaces.DashboardCommonDetails
import com.android.mcafee.dashboard.model.FeatureCard

private class GetStartedItemContent(
    private val items: List<Any?>,
    private val dashboardCommonDetails: DashboardCommonDetails,
    private val activity: Activity,
    private val navController: NavController,
) {

    /** Content body of each feature card item in list */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Any item that is not a FeatureCard throws ClassCastException here, as does an index
        // outside the list.
        val featureCard = items[index] as FeatureCard
        val categoryData = dashboardCommonDetails.getCategoryDetails(featureCard.category)
        RenderCard(activity, navController, featureCard, categoryData)
    }
}
