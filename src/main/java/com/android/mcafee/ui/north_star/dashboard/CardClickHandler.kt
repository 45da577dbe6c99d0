/*
 * Sends a card click to that card's own action handler, passing along the activity and navigation
 * controller unchanged.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.FeatureCard

object CardClickHandler : (FeatureCard, Activity, NavController) -> Unit {
    override fun invoke(featureCard: FeatureCard, activity: Activity, navController: NavController) {
        featureCard.cardAction.actionHandler.onHandleAction(activity, navController)
    }
}
