package com.android.mcafee.ui.dashboard.settings

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.ui.framework.R

/**
 * The AboutUsFragmentDirections class is used to define the navigation actions and their required arguments.
 */
@StabilityInferred(parameters = 0)
class AboutUsFragmentDirections private constructor() {
    companion object {

        /**
         * Navigate to open licenses fragment
         */
        fun actionAboutUsFragmentToOpenLicensesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_aboutUsFragment_to_openLicensesFragment)
    }
}
