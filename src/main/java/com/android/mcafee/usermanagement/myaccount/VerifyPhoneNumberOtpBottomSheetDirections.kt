/*
 * Provides the single navigation action from the OTP verification bottom sheet to the
 * phone-number-added success sheet. The action has no arguments, so only its action id is passed.
 */
package com.android.mcafee.usermanagement.myaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.usermanagement.R

public class VerifyPhoneNumberOtpBottomSheetDirections private constructor() {
  public companion object {
    public fun actionVerifyPhoneNumberOtpBottomSheetToPhoneNumberAddedSuccessBottomSheet():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_verifyPhoneNumberOtpBottomSheet_to_phoneNumberAddedSuccessBottomSheet)
  }
}
