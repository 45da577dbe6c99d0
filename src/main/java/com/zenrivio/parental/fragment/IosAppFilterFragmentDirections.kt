/*
 * Wraps the action from the iOS app filter screen to the iOS edit-filters screen as argument-free
 * NavDirections, reachable only through the companion factory.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class IosAppFilterFragmentDirections private constructor() {
    companion object {
        fun actionIosAppFilterFragmentToIosEditFiltersFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_iosAppFilterFragment_to_iosEditFiltersFragment)
    }
}
