/*
 * Click callback for a Discover More card: when invoked, it hands the activity and navigation
 * controller to the action handler stored on that card's cardAction.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.DiscoverMoreCard

class DiscoverMoreViewPagerCardAction(
    private val pagedData: DiscoverMoreCard,
    private val activity: Activity,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        handleCardAction()
    }

    fun handleCardAction() {
        pagedData.cardAction.actionHandler.onHandleAction(activity, navController)
    }
}
