/*
 * Defines the sheet's single navigation action to the permission slip screen. It packs the
 * optional data and selectedScreenTime strings into a Bundle for the NavController. The
 * constructor is private, so callers get the action only through the companion factory.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

public class ParentScreenTimeBottomSheetDirections private constructor() {
  private data class ActionParentScreenTimeBottomSheetToPermissionSlipFragment(
    public val `data`: String? = null,
    public val selectedScreenTime: String? = null,
  ) : NavDirections {
    /**
     * The NavController uses this id to resolve the permission slip destination from the
     * navigation graph.
     */
    public override val actionId: Int = R.id.action_parentScreenTimeBottomSheet_to_permissionSlipFragment

    /**
     * A new Bundle is built on each access. Its keys must match those read by
     * PermissionSlipFragmentArgs.fromBundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("data", this.`data`)
        result.putString("selected_screen_time", this.selectedScreenTime)
        return result
      }
  }

  public companion object {
    public fun actionParentScreenTimeBottomSheetToPermissionSlipFragment(
      `data`: String? = null,
      selectedScreenTime: String? = null,
    ): NavDirections =
        ActionParentScreenTimeBottomSheetToPermissionSlipFragment(`data`, selectedScreenTime)
  }
}
