/*
 * Callback for dashboard card observers; it receives a card list together with its
 * DashboardCardsListDirty companion.
 */
package com.android.mcafee.dashboard

import com.android.mcafee.dashboard.model.DashboardCardsList
import com.android.mcafee.dashboard.model.DashboardCardsListDirty

interface DashboardCardChangeListener {
    fun onChanged(dashboardCardsList: DashboardCardsList, dashboardCardsListDirty: DashboardCardsListDirty)
}
