/*
 * Supplies NavDirections for the two actions leaving the Apple ID question: one to the child-added
 * check and one to the create-Apple-ID bottom sheet. Each carries only an action id, with no
 * arguments.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class CheckAppleIdFragmentDirections private constructor() {
    companion object {
        fun actionCheckAppleIdFragmentToCheckChildAddedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_checkAppleIdFragment_to_checkChildAddedFragment)

        fun actionCheckAppleIdFragmentToCreateAppleIdBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_checkAppleIdFragment_to_createAppleIdBottomSheet)
    }
}
