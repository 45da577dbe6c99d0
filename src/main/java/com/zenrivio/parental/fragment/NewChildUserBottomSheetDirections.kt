/*
 * Exposes the bottom sheet's action to coppaFragment as argument-free NavDirections; the private
 * constructor keeps callers on the companion factory.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class NewChildUserBottomSheetDirections private constructor() {
    companion object {
        fun actionNewChildUserBottomSheetToCoppaFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_newChildUserBottomSheet_to_coppaFragment)
    }
}
