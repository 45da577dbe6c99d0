/*
 * Supplies the single navigation action from the web filters list to the web filter edit screen,
 * as argument-free NavDirections.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class WebFiltersFragmentDirections private constructor() {
  companion object {
    public fun actionWebFilterFragmentToWebEditFiltersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webFilterFragment_to_webEditFiltersFragment)
  }
}
