/*
 * Builds the navigation action from the add-phone-number sheet to the OTP verification sheet. The
 * companion factory wraps the optional trigger in a private NavDirections. That object supplies
 * the route's action id and a Bundle that carries the trigger.
 */
package com.android.mcafee.usermanagement.myaccount

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.android.mcafee.usermanagement.R

class AddPhoneNumberBottomSheetDirections private constructor() {
  private data class ActionToVerifyPhoneNumberOtp(
    public val trigger: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_addPhoneNumberBottomSheet_to_verifyPhoneNumberOtpBottomSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same "trigger" key that AddPhoneNumberBottomSheetArgs uses, and a new
        // Bundle is built on each read.
        result.putString("trigger", this.trigger)
        return result
      }

    public override fun toString(): String =
        "ActionAddPhoneNumberBottomSheetToVerifyPhoneNumberOtpBottomSheet(trigger=" + trigger + ")"
  }

  companion object {
    @CheckResult
    public fun actionAddPhoneNumberBottomSheetToVerifyPhoneNumberOtpBottomSheet(trigger: String?
        = null): NavDirections = ActionToVerifyPhoneNumberOtp(trigger)
  }
}
