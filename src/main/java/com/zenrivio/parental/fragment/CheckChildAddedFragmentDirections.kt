/*
 * Supplies the single NavDirections from the child-added check to the add-Apple-ID bottom sheet,
 * carrying only the action id and no arguments.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class CheckChildAddedFragmentDirections private constructor() {
    companion object {
        fun actionCheckChildAddedFragmentToAddAppleIdBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_checkChildAddedFragment_to_addAppleIdBottomSheet)
    }
}
