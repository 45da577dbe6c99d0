/*
 * Builds the argument-free NavDirections for the single action from CreateAppleIdFragment to
 * checkAppleIdFragment.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zenrivio.parental.R

class CreateAppleIdFragmentDirections private constructor() {
  companion object {
    fun actionCreateAppleIdFragmentToCheckAppleIdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_createAppleIdFragment_to_checkAppleIdFragment)
  }
}
