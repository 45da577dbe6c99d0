/*
 * Composable lambda that draws the Discover More pager from the current card list and passes along
 * the activity and navigation controller it was built with.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.DiscoverMoreCard

class DiscoverMoreLayoutContent(
    private val activity: Activity,
    private val navController: NavController,
    private val discoverMoreCardList: MutableState<List<DiscoverMoreCard>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading discoverMoreCardList.value inside the composable subscribes it to that state, so
        // assigning a new list recomposes the pager with the new cards.
        DiscoverMoreViewPagerCompose(
            discoverMoreCardList.value,
            activity,
            navController
        )
    }
}
