/*
 * Builds navigation requests from the child users list. Two routes carry no arguments, while the
 * max-limit bottom sheet route goes through a private data class that packs an optional response
 * string into its arguments.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class ChildUsersFragmentDirections private constructor() {
    private data class ActionChildUsersFragmentToChildMaxLimitBottomSheet(
        public val response: String? = null
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_childUsersFragment_to_childMaxLimitBottomSheet

        /**
         * A fresh Bundle is built on every read and always holds the "response" key, which is null
         * when no response was given.
         */
        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("response", this.response)
                return result
            }
    }

    companion object {
        fun actionChildUserFragmentToNewChildUserBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_childUserFragment_to_newChildUserBottomSheet)

        /**
         * The private class is returned typed as NavDirections, so callers see only the action ID
         * and the bundle.
         */
        fun actionChildUsersFragmentToChildMaxLimitBottomSheet(response: String? = null):
                NavDirections = ActionChildUsersFragmentToChildMaxLimitBottomSheet(response)

        fun actionChildUsersFragmentToCoppaFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_childUsersFragment_to_coppaFragment)
    }
}
