/*
 * Builds the navigation action from the permission slip screen to the parent screen time bottom
 * sheet, carrying two optional time strings as destination arguments.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class PermissionSlipFragmentDirections private constructor() {
  private data class ActionPermissionSlipFragmentToParentScreenTimeBottomSheet(
    public val screenTime: String? = null,
    public val selectedScreenTime: String? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_permissionSlipFragment_to_parentScreenTimeBottomSheet

    /**
     * Builds a new Bundle on each read, and a null string is still stored under its key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("screen_time", this.screenTime)
        result.putString("selected_screen_time", this.selectedScreenTime)
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to get the action, since the data class is private.
     */
    public fun actionPermissionSlipFragmentToParentScreenTimeBottomSheet(screenTime: String? =
        null, selectedScreenTime: String? = null): NavDirections =
        ActionPermissionSlipFragmentToParentScreenTimeBottomSheet(screenTime, selectedScreenTime)
  }
}
