/*
 * Creates a DashboardFeatureCardBuilder for a given DashboardContext through one factory method.
 */
package com.android.mcafee.dashboard.interfaces

import com.android.mcafee.dashboard.DashboardContext

interface DashboardFeatureCardCreator {
    fun createFeatureCardBuilder (dashboardContext: DashboardContext): DashboardFeatureCardBuilder
}
