/*
 * Supplies NavDirections for the action from the download error screen to the dashboard, carrying
 * only the action id and no arguments.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class ChildLinkDownloadErrorFragmentDirections private constructor() {
    companion object {
        fun actionChildLinkDownloadErrorFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_childLinkDownloadErrorFragment_to_dashboardFragment)
    }
}
