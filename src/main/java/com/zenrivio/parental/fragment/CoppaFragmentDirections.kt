/*
 * Offers the single route out of the consent screen, to child set-up, as an argument-free
 * NavDirections.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class CoppaFragmentDirections private constructor() {
    companion object {
        fun actionCoppaFragmentToChildSetUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_coppaFragment_to_childSetUpFragment)
    }
}
