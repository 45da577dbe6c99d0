/*
 * Builds NavDirections for the four navigation actions that leave the my-account screen, pairing
 * each action id with the arguments it needs. The companion factory functions are the only entry
 * points, because the outer constructor and the direction classes that carry arguments are
 * private. Removing a phone number takes no arguments, so it uses a plain action-only direction,
 * while the other three put their nullable strings into a Bundle.
 */
package com.android.mcafee.usermanagement.myaccount

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.usermanagement.R

class MyAccountFragmentDirections private constructor() {
  private data class ActionMyAccountFragmentToAddPhoneNumberBottomSheet(
    public val trigger: String? = null,
    public val screenName: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myAccountFragment_to_addPhoneNumberBottomSheet

    /**
     * A new Bundle is built on every read, and a null trigger or screen name is still stored under
     * its key rather than being left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("trigger", this.trigger)
        result.putString("screen_name", this.screenName)
        return result
      }
  }

  private data class ActionMyAccountFragmentToConfirmRemovePhoneNumberBottomSheet(
    public val PhoneNumber: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myAccountFragment_to_confirmRemovePhoneNumberBottomSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is written as "Phone_number" with this exact casing, so whoever reads the
        // argument must use the same spelling.
        result.putString("Phone_number", this.PhoneNumber)
        return result
      }
  }

  private data class ActionMyAccountFragmentToVerifyPhoneNumberOtpBottomSheet(
    public val trigger: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myAccountFragment_to_verifyPhoneNumberOtpBottomSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Only the trigger is passed to the OTP sheet, and it may be null when the factory is
        // called with no argument.
        result.putString("trigger", this.trigger)
        return result
      }
  }

  public companion object {
    public fun actionMyAccountFragmentToRemovePhoneNumberBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAccountFragment_to_removePhoneNumberBottomSheet)

      public fun actionMyAccountFragmentToAddPhoneNumberBottomSheet(
        trigger: String? = null,
        screenName: String? = null
      ): NavDirections = ActionMyAccountFragmentToAddPhoneNumberBottomSheet(trigger, screenName)

      public
      fun actionMyAccountFragmentToConfirmRemovePhoneNumberBottomSheet(PhoneNumber: String? = null):
        NavDirections = ActionMyAccountFragmentToConfirmRemovePhoneNumberBottomSheet(PhoneNumber)

      public
      fun actionMyAccountFragmentToVerifyPhoneNumberOtpBottomSheet(trigger: String? = null):
        NavDirections = ActionMyAccountFragmentToVerifyPhoneNumberOtpBottomSheet(trigger)
  }
}
