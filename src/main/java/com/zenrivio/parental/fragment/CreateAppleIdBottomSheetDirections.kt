/*
 * Builds the argument-free NavDirections for the sheet's single action to CreateAppleIdFragment.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zenrivio.parental.R

class CreateAppleIdBottomSheetDirections private constructor() {
  companion object {
    fun actionCreateAppleIdBottomSheetToCreateAppleIdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createAppleIdBottomSheet_to_createAppleIdFragment)
  }
}
