/*
 * Provides factory functions for the two actions leaving the success screen. Each returns an
 * ActionOnlyNavDirections that carries no arguments, and the private constructor limits use to the
 * companion functions.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class ChildLinkDownloadSuccessFragmentDirections private constructor() {
  companion object {
    fun actionChildLinkDownloadSuccessFragmentToChildOsSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_childLinkDownloadSuccessFragment_to_childOsSelectionFragment)

    fun actionChildLinkDownloadSuccessFragmentToCoppaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_childLinkDownloadSuccessFragment_to_coppaFragment)
  }
}
