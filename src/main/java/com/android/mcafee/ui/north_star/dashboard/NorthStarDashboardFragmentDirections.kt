/*
 * Builds navigation directions for the dashboard fragment's actions. Each factory wraps one
 * resource id from the framework R class in ActionOnlyNavDirections, so none of them carries
 * arguments.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.ui.framework.R

@StabilityInferred(parameters = 0)
public class NorthStarDashboardFragmentDirections private constructor() {
  public companion object {
    public fun actionDashboardFragmentToTrialExpiredFragmentExt1(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_trialExpiredFragment_ext1)

    public fun actionDashboardFragmentToVPNProtectionBottomSheetExt1(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_VPNProtectionBottomSheet_ext1)

    public fun actionDashboardFragmentToVpnUiNavGraphExt1(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_vpn_ui_nav_graph_ext1)

    /**
     * Like the other factories, this one passes an empty argument bundle.
     */
    public fun identityBreachExt1(): NavDirections =
        ActionOnlyNavDirections(R.id.identityBreachExt1)
  }
}
